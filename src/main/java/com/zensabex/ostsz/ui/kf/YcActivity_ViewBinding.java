/*
 * Wires YcActivity's annotated view fields and its click handler to views found under a root view,
 * and clears all of them again in unbind.
 */
package com.zensabex.ostsz.ui.kf;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensabex.ostsz.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class YcActivity_ViewBinding implements Unbinder {
  private YcActivity target;

  private View view2131296780;

  @UiThread
  public YcActivity_ViewBinding(YcActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YcActivity_ViewBinding(final YcActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or if the view has a different type.
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
    target.noDate = Utils.findRequiredViewAsType(source, R.id.noDate, "field 'noDate'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.right_icon, "method 'onViewClicked'");
    view2131296780 = view;
    // The debouncing listener drops rapid repeat taps before it calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YcActivity target = this.target;
    // A second unbind throws, because target is set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView = null;
    target.noDate = null;

    view2131296780.setOnClickListener(null);
    view2131296780 = null;
  }
}
