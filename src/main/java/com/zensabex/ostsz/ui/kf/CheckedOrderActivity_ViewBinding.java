/*
 * Connects CheckedOrderActivity's sf, fls, fws and cs views to onViewClicked and its right_icon to
 * onViewClicked1, all through debounced click listeners. No view is stored in the activity's
 * fields. unbind detaches all five listeners and throws if called a second time.
 */
package com.zensabex.ostsz.ui.kf;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zensabex.ostsz.R;

public class CheckedOrderActivity_ViewBinding implements Unbinder {
  private CheckedOrderActivity target;

  private View view2131296564;

  private View view2131296405;

  private View view2131296412;

  private View view2131296360;

  private View view2131296780;

  @UiThread
  public CheckedOrderActivity_ViewBinding(CheckedOrderActivity target) {
    // Searches from the decor view, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckedOrderActivity_ViewBinding(final CheckedOrderActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the layout has no sf view; the four lookups below fail the
    // same way.
    view = Utils.findRequiredView(source, R.id.sf, "method 'onViewClicked'");
    view2131296564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The first four listeners share this handler, which receives the clicked view so it can
        // switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fls, "method 'onViewClicked'");
    view2131296405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fws, "method 'onViewClicked'");
    view2131296412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cs, "method 'onViewClicked'");
    view2131296360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_icon, "method 'onViewClicked1'");
    view2131296780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the others, right_icon's handler takes no argument, so onViewClicked1 never
        // learns which view was tapped.
        target.onViewClicked1();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // With no target fields to clear, unbind only drops the reference and the listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // Removing each listener ends its captured reference to the activity.
    view2131296564.setOnClickListener(null);
    view2131296564 = null;
    view2131296405.setOnClickListener(null);
    view2131296405 = null;
    view2131296412.setOnClickListener(null);
    view2131296412 = null;
    view2131296360.setOnClickListener(null);
    view2131296360 = null;
    view2131296780.setOnClickListener(null);
    view2131296780 = null;
  }
}
