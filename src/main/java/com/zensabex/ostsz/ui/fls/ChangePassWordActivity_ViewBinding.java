/*
 * Fills ChangePassWordActivity's fields from its layout: the title bar, the userPhone,
 * checkPhoneNum and password text fields, the buttons and the background. Clicks on the back icon,
 * the pullCheckNum button and commit all go to the one onViewClicked, which tells them apart by
 * view id. Lookups happen in layout order, and the first missing or wrongly typed id stops the
 * constructor with an exception, leaving later fields unset. unbind() clears every field and
 * detaches the three listeners, and may run only once.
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

public class ChangePassWordActivity_ViewBinding implements Unbinder {
  private ChangePassWordActivity target;

  private View view2131296780;

  private View view2131296760;

  private View view2131296410;

  @UiThread
  public ChangePassWordActivity_ViewBinding(ChangePassWordActivity target) {
    // Uses the decor view as root, so it must be called after the activity has set its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePassWordActivity_ViewBinding(final ChangePassWordActivity target, View source) {
    this.target = target;

    View view;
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
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.userPhone, "field 'userPhone'", EditText.class);
    target.checkPhoneNum = Utils.findRequiredViewAsType(source, R.id.checkPhoneNum, "field 'checkPhoneNum'", EditText.class);
    // pullCheckNum is both stored and clickable, so its view is found once and then cast, rather
    // than looked up twice.
    view = Utils.findRequiredView(source, R.id.pullCheckNum, "field 'pullCheckNum' and method 'onViewClicked'");
    target.pullCheckNum = Utils.castView(view, R.id.pullCheckNum, "field 'pullCheckNum'", Button.class);
    view2131296760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // background is bound last and only as a field; it takes no clicks.
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePassWordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeat call hits the check above instead of nulling the fields
    // again.
    this.target = null;

    target.rightIcon = null;
    target.titileContent = null;
    target.userPhone = null;
    target.checkPhoneNum = null;
    target.pullCheckNum = null;
    target.password = null;
    target.commit = null;
    target.background = null;

    view2131296780.setOnClickListener(null);
    view2131296780 = null;
    view2131296760.setOnClickListener(null);
    view2131296760 = null;
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
  }
}
