/*
 * Connects the activity's fields and clicks to its layout. The constructor looks up each required
 * view by id in a source view, which defaults to the window's decor view, and stores the views in
 * the activity's fields. It routes clicks on right_icon, img and commit to onViewClicked through
 * debouncing listeners. Those three views are kept so that unbind can detach their listeners and
 * null every field. unbind works once; a second call throws IllegalStateException.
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

import com.zensabex.ostsz.R;
import com.zhy.autolayout.AutoLinearLayout;

public class AuthIdentifyActivity_ViewBinding implements Unbinder {
  private AuthIdentifyActivity target;

  /**
   * Holds the right_icon view so unbind can remove its click listener. The next two fields do the
   * same for img and commit.
   */
  private View view2131296780;

  private View view2131296583;

  private View view2131296410;

  @UiThread
  public AuthIdentifyActivity_ViewBinding(AuthIdentifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthIdentifyActivity_ViewBinding(final AuthIdentifyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent, so a layout missing
    // any of these views stops binding here.
    view = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon' and method 'onViewClicked'");
    target.rightIcon = Utils.castView(view, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    view2131296780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titileContent = Utils.findRequiredViewAsType(source, R.id.titileContent, "field 'titileContent'", TextView.class);
    target.liftIcon = Utils.findRequiredViewAsType(source, R.id.lift_icon, "field 'liftIcon'", ImageView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onViewClicked'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    view2131296583 = view;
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
    AuthIdentifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call hit the guard above.
    this.target = null;

    target.rightIcon = null;
    target.titileContent = null;
    target.liftIcon = null;
    target.background = null;
    target.img = null;

    view2131296780.setOnClickListener(null);
    view2131296780 = null;
    view2131296583.setOnClickListener(null);
    view2131296583 = null;
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
  }
}
