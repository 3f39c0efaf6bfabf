/*
 * Binds PickWorkerActivty's sf input and workerList, and routes debounced clicks on right_icon,
 * search and push to onViewClicked with the tapped view. unbind clears both fields and detaches
 * the three listeners, and a second call throws.
 */
package com.zensabex.ostsz.ui.kf;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zensabex.ostsz.R;

public class PickWorkerActivty_ViewBinding implements Unbinder {
  private PickWorkerActivty target;

  private View view2131296780;

  private View view2131296554;

  private View view2131296528;

  @UiThread
  public PickWorkerActivty_ViewBinding(PickWorkerActivty target) {
    // Uses the decor view as root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickWorkerActivty_ViewBinding(final PickWorkerActivty target, View source) {
    this.target = target;

    View view;
    // sf must be an EditText here; a view of another class under that id throws.
    target.sf = Utils.findRequiredViewAsType(source, R.id.sf, "field 'sf'", EditText.class);
    // workerList must be an XRecyclerView, or the typed lookup throws.
    target.workerList = Utils.findRequiredViewAsType(source, R.id.workerList, "field 'workerList'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.right_icon, "method 'onViewClicked'");
    view2131296780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners share this handler, which branches on p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "method 'onViewClicked'");
    view2131296554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.push, "method 'onViewClicked'");
    view2131296528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PickWorkerActivty target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sf = null;
    target.workerList = null;

    // Clears each listener's captured reference to the activity.
    view2131296780.setOnClickListener(null);
    view2131296780 = null;
    view2131296554.setOnClickListener(null);
    view2131296554 = null;
    view2131296528.setOnClickListener(null);
    view2131296528 = null;
  }
}
