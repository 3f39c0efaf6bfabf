/*
 * Ties an UpdateOrderActivity to three clickable views, img, right_icon and commit, routing each
 * click through a debouncing listener to the activity's onViewClicked. Only img is also stored in
 * an activity field, and unbind clears that field and the three listeners once.
 */
package com.zensabex.ostsz.ui.fls;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zensabex.ostsz.R;

public class UpdateOrderActivity_ViewBinding implements Unbinder {
  private UpdateOrderActivity target;

  private View view2131296429;

  private View view2131296780;

  private View view2131296410;

  @UiThread
  public UpdateOrderActivity_ViewBinding(UpdateOrderActivity target) {
    // The decor view is the root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateOrderActivity_ViewBinding(final UpdateOrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onViewClicked'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    view2131296429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // right_icon and commit are click-only; this binding's fields are the only references to them.
    view = Utils.findRequiredView(source, R.id.right_icon, "method 'onViewClicked'");
    view2131296780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit, "method 'onViewClicked'");
    view2131296410 = view;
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
    UpdateOrderActivity target = this.target;
    // A repeated unbind throws here, since target is cleared right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;

    // Each listener holds the activity, so detaching it stops the views from keeping the activity
    // reachable.
    view2131296429.setOnClickListener(null);
    view2131296429 = null;
    view2131296780.setOnClickListener(null);
    view2131296780 = null;
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
  }
}
