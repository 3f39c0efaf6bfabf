/*
 * Connects FurnitureMeasureActivity's annotated fields to the views found by id under a source
 * view. It also routes clicks on right_icon to onViewClicked through a debouncing listener. unbind
 * nulls every bound field and detaches that listener. It works only once: a second call throws
 * IllegalStateException.
 */
package com.zensabex.ostsz.ui.cs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fynn.fluidlayout.FluidLayout;
import com.zensabex.ostsz.R;
import com.zhy.autolayout.AutoLinearLayout;

public class FurnitureMeasureActivity_ViewBinding implements Unbinder {
  private FurnitureMeasureActivity target;

  /**
   * The clicked view is kept here so unbind can remove its listener later.
   */
  private View view2131296780;

  @UiThread
  public FurnitureMeasureActivity_ViewBinding(FurnitureMeasureActivity target) {
    // Using the window's decor view as the source lets every id be looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FurnitureMeasureActivity_ViewBinding(final FurnitureMeasureActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and the method in that error.
    view = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon' and method 'onViewClicked'");
    target.rightIcon = Utils.castView(view, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    view2131296780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titileContent = Utils.findRequiredViewAsType(source, R.id.titileContent, "field 'titileContent'", TextView.class);
    target.liftIcon = Utils.findRequiredViewAsType(source, R.id.lift_icon, "field 'liftIcon'", ImageView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", AutoLinearLayout.class);
    target.roomName = Utils.findRequiredViewAsType(source, R.id.roomName, "field 'roomName'", TextView.class);
    target.furnitureName = Utils.findRequiredViewAsType(source, R.id.furnitureName, "field 'furnitureName'", TextView.class);
    target.handDraw = Utils.findRequiredViewAsType(source, R.id.hand_draw, "field 'handDraw'", ImageView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", FluidLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FurnitureMeasureActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightIcon = null;
    target.titileContent = null;
    target.liftIcon = null;
    target.background = null;
    target.roomName = null;
    target.furnitureName = null;
    target.handDraw = null;
    target.list = null;

    // Clearing the listener stops the view from keeping a reference back to the activity after
    // unbinding.
    view2131296780.setOnClickListener(null);
    view2131296780 = null;
  }
}
