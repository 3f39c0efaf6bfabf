/*
 * Connects ChangeBankInfoActivty's view fields and click handling to its layout. The constructor
 * finds each view by id under the source view, casts it to the field's type and assigns it. It
 * also gives the back icon, the code button and the commit view debouncing listeners that all call
 * onViewClicked. Those three views are kept in fields so that unbind can detach their listeners
 * and null the activity's view fields.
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

public class ChangeBankInfoActivty_ViewBinding implements Unbinder {
  private ChangeBankInfoActivty target;

  private View view2131296780;

  private View view2131296759;

  private View view2131296410;

  @UiThread
  public ChangeBankInfoActivty_ViewBinding(ChangeBankInfoActivty target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeBankInfoActivty_ViewBinding(final ChangeBankInfoActivty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the string names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon' and method 'onViewClicked'");
    target.rightIcon = Utils.castView(view, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    view2131296780 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has finished
    // being handled, so a quick double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titileContent = Utils.findRequiredViewAsType(source, R.id.titileContent, "field 'titileContent'", TextView.class);
    target.cardAccount = Utils.findRequiredViewAsType(source, R.id.cardAccount, "field 'cardAccount'", EditText.class);
    target.owner = Utils.findRequiredViewAsType(source, R.id.owner, "field 'owner'", EditText.class);
    target.bank = Utils.findRequiredViewAsType(source, R.id.bank, "field 'bank'", EditText.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.userPhone, "field 'userPhone'", EditText.class);
    target.checkPhoneNum = Utils.findRequiredViewAsType(source, R.id.checkPhoneNum, "field 'checkPhoneNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pullAuthNum, "field 'pullAuthNum' and method 'onViewClicked'");
    // castView checks that the found view is a Button and fails with the given description if it
    // is not.
    target.pullAuthNum = Utils.castView(view, R.id.pullAuthNum, "field 'pullAuthNum'", Button.class);
    view2131296759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The commit view has a listener but no field on the activity, so it is stored only here.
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
    ChangeBankInfoActivty target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightIcon = null;
    target.titileContent = null;
    target.cardAccount = null;
    target.owner = null;
    target.bank = null;
    target.userPhone = null;
    target.checkPhoneNum = null;
    target.pullAuthNum = null;

    // Listeners are removed so the views no longer hold a reference back to the activity through
    // them.
    view2131296780.setOnClickListener(null);
    view2131296780 = null;
    view2131296759.setOnClickListener(null);
    view2131296759 = null;
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
  }
}
