/*
 * Binds the views of a ChangeBankInfoActivty layout into the activity's fields, sends clicks on
 * four of them to its onViewClicked, and undoes all of it in unbind. The constructor looks up each
 * id under the source view, casts it to the field's widget type and stores it on the target. For
 * each clickable view it also keeps the raw View in a field of its own so the listener can be
 * removed later. unbind may run only once after binding; a second call throws because target has
 * already been cleared.
 */
package com.zensabex.ostsz.ui.employee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensabex.ostsz.R;

public class ChangeBankInfoActivty_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private ChangeBankInfoActivty target;

  /**
   * These four fields exist so unbind can still reach the clicked views after it has nulled the
   * target's fields.
   */
  private View rightIconView;
  private View pullAuthNumView;
  private View commitView;
  private View zoneView;

  @UiThread
  public ChangeBankInfoActivty_ViewBinding(ChangeBankInfoActivty target) {
    // The window's decor view is the search root, so any id in the activity's whole view hierarchy
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeBankInfoActivty_ViewBinding(final ChangeBankInfoActivty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon' and method 'onViewClicked'");
    target.rightIcon = Utils.castView(view, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    rightIconView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has finished
    // being handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call and is used for the fields
    // that have no click handler.
    target.titileContent = Utils.findRequiredViewAsType(source, R.id.titileContent, "field 'titileContent'", TextView.class);
    target.cardAccount = Utils.findRequiredViewAsType(source, R.id.cardAccount, "field 'cardAccount'", EditText.class);
    target.owner = Utils.findRequiredViewAsType(source, R.id.owner, "field 'owner'", EditText.class);
    target.bank = Utils.findRequiredViewAsType(source, R.id.bank, "field 'bank'", EditText.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.userPhone, "field 'userPhone'", EditText.class);
    target.checkPhoneNum = Utils.findRequiredViewAsType(source, R.id.checkPhoneNum, "field 'checkPhoneNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pullAuthNum, "field 'pullAuthNum' and method 'onViewClicked'");
    target.pullAuthNum = Utils.castView(view, R.id.pullAuthNum, "field 'pullAuthNum'", Button.class);
    pullAuthNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onViewClicked'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", Button.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zone, "field 'zone' and method 'onViewClicked'");
    target.zone = Utils.castView(view, R.id.zone, "field 'zone'", TextView.class);
    zoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bankName, "field 'bankName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeBankInfoActivty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so any later call fails at the check above.
    this.target = null;

    target.rightIcon = null;
    target.titileContent = null;
    target.cardAccount = null;
    target.owner = null;
    target.bank = null;
    target.userPhone = null;
    target.checkPhoneNum = null;
    target.pullAuthNum = null;
    target.background = null;
    target.commit = null;
    target.zone = null;
    target.bankName = null;

    // Removing the listeners drops the anonymous classes' reference to target, so views that
    // outlive the activity do not keep it reachable.
    rightIconView.setOnClickListener(null);
    rightIconView = null;
    pullAuthNumView.setOnClickListener(null);
    pullAuthNumView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    zoneView.setOnClickListener(null);
    zoneView = null;
  }
}
