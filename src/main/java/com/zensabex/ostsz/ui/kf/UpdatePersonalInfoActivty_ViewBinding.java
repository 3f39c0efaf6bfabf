/*
 * Connects UpdatePersonalInfoActivty's view fields to views found by id and routes clicks on
 * right_icon and commit to its onViewClicked; unbind undoes this. The one-argument constructor
 * searches the activity window's decor view. The two clickable views are kept so their listeners
 * can be detached later.
 */
package com.zensabex.ostsz.ui.kf;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensabex.ostsz.R;
import com.zhy.autolayout.AutoLinearLayout;

public class UpdatePersonalInfoActivty_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind throws IllegalStateException.
   */
  private UpdatePersonalInfoActivty target;

  private View rightIconView;

  private View commitView;

  @UiThread
  public UpdatePersonalInfoActivty_ViewBinding(UpdatePersonalInfoActivty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePersonalInfoActivty_ViewBinding(final UpdatePersonalInfoActivty target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is not in the source view; the text names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon' and method 'onViewClicked'");
    target.rightIcon = Utils.castView(view, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    rightIconView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before doClick forwards to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titileContent = Utils.findRequiredViewAsType(source, R.id.titileContent, "field 'titileContent'", TextView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", AutoLinearLayout.class);
    target.owner = Utils.findRequiredViewAsType(source, R.id.owner, "field 'owner'", EditText.class);
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phoneNum, "field 'phoneNum'", EditText.class);
    target.wechat = Utils.findRequiredViewAsType(source, R.id.wechat, "field 'wechat'", EditText.class);
    // commit has no field in the activity, only a click listener.
    view = Utils.findRequiredView(source, R.id.commit, "method 'onViewClicked'");
    commitView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call reaches the exception above.
    this.target = null;

    target.rightIcon = null;
    target.titileContent = null;
    target.background = null;
    target.owner = null;
    target.phoneNum = null;
    target.wechat = null;

    // Detaches both listeners so the views no longer call into the activity.
    rightIconView.setOnClickListener(null);
    rightIconView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
