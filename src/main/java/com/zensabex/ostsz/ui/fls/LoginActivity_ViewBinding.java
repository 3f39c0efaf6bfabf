/*
 * Ties a LoginActivity to its layout's views. The constructor looks up each view under a root,
 * stores the typed ones in the activity's fields, and sends clicks on five views to the activity's
 * single onViewClicked, which must tell them apart by the view it receives. The binding keeps its
 * own reference to each clickable view so unbind can detach those listeners and null the
 * activity's fields, and unbind works only once per binding.
 */
package com.zensabex.ostsz.ui.fls;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zensabex.ostsz.R;
import com.zhy.autolayout.AutoLinearLayout;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131296780;

  private View view2131296644;

  private View view2131296410;

  private View view2131296408;

  private View view2131296541;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run or
    // the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description when the id is
    // absent, and castView throws if the view is not an ImageView, so a mismatched layout fails
    // here rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon' and method 'onViewClicked'");
    target.rightIcon = Utils.castView(view, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    view2131296780 = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread runs the reset
    // posted by the previous one, and that gate is shared by all such listeners, so a quick tap on
    // commit right after rightIcon reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titileContent = Utils.findRequiredViewAsType(source, R.id.titileContent, "field 'titileContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lift_icon, "field 'liftIcon' and method 'onViewClicked'");
    target.liftIcon = Utils.castView(view, R.id.lift_icon, "field 'liftIcon'", ImageView.class);
    view2131296644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", AutoLinearLayout.class);
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phoneNum, "field 'phoneNum'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onViewClicked'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", Button.class);
    view2131296410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // forgetPs and regist are click-only: the activity gets no field for them, and this binding's
    // fields are their only handles.
    view = Utils.findRequiredView(source, R.id.forgetPs, "method 'onViewClicked'");
    view2131296408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regist, "method 'onViewClicked'");
    view2131296541 = view;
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
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any second unbind call fail at the check above.
    this.target = null;

    target.rightIcon = null;
    target.titileContent = null;
    target.liftIcon = null;
    target.background = null;
    target.phoneNum = null;
    target.password = null;
    target.commit = null;

    // Removing each listener drops its captured reference to the activity, so views that outlive
    // the activity do not keep it reachable.
    view2131296780.setOnClickListener(null);
    view2131296780 = null;
    view2131296644.setOnClickListener(null);
    view2131296644 = null;
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
    view2131296408.setOnClickListener(null);
    view2131296408 = null;
    view2131296541.setOnClickListener(null);
    view2131296541 = null;
  }
}
