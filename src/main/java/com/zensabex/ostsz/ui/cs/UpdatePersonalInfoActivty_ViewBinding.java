/*
 * Connects UpdatePersonalInfoActivty's fields to views in its layout, and routes clicks on the
 * right icon, address and commit views to onViewClicked(View) with the clicked view, so the
 * activity can switch on its id. Every lookup is required, so the layout must contain each id.
 * unbind clears the fields, detaches the three listeners, and may be called once.
 */
package com.zensabex.ostsz.ui.cs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fynn.fluidlayout.FluidLayout;
import com.zensabex.ostsz.R;
import com.zhy.autolayout.AutoLinearLayout;

public class UpdatePersonalInfoActivty_ViewBinding implements Unbinder {
  private UpdatePersonalInfoActivty target;

  private View rightIconView;

  private View addressView;

  private View commitView;

  @UiThread
  public UpdatePersonalInfoActivty_ViewBinding(UpdatePersonalInfoActivty target) {
    // Searches from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePersonalInfoActivty_ViewBinding(final UpdatePersonalInfoActivty target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon' and method 'onViewClicked'");
    target.rightIcon = Utils.castView(view, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    // Kept so unbind can remove this view's click listener.
    rightIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titileContent = Utils.findRequiredViewAsType(source, R.id.titileContent, "field 'titileContent'", TextView.class);
    target.liftIcon = Utils.findRequiredViewAsType(source, R.id.lift_icon, "field 'liftIcon'", ImageView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.address, "field 'address' and method 'onViewClicked'");
    target.address = Utils.castView(view, R.id.address, "field 'address'", TextView.class);
    // Address is both a bound field and a click source, so its view is kept for unbinding too.
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.owner = Utils.findRequiredViewAsType(source, R.id.owner, "field 'owner'", EditText.class);
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phoneNum, "field 'phoneNum'", EditText.class);
    target.fluidlayout = Utils.findRequiredViewAsType(source, R.id.fluidlayout, "field 'fluidlayout'", FluidLayout.class);
    // Commit has no field on the activity; only its click is wired, so this reference alone keeps
    // it reachable for unbind.
    view = Utils.findRequiredView(source, R.id.commit, "method 'onViewClicked'");
    commitView = view;
    // Debounced so quick repeated taps do not each send a commit.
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
    UpdatePersonalInfoActivty target = this.target;
    // A second unbind fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightIcon = null;
    target.titileContent = null;
    target.liftIcon = null;
    target.background = null;
    target.address = null;
    target.owner = null;
    target.phoneNum = null;
    target.fluidlayout = null;

    // Detaching the listeners drops their captured references to the activity.
    rightIconView.setOnClickListener(null);
    rightIconView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
