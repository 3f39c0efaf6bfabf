/*
 * Ties a PersonalCenterFragment to the views under a root view the caller supplies, since, unlike
 * the activity bindings, there is no constructor that finds a window. Nineteen views are stored in
 * the fragment's fields, and twelve views route clicks through debouncing listeners to the
 * fragment's single onViewClicked, which has to branch on the clicked view. Some views are both
 * stored and clickable, while others are only clickable and are kept solely in this binding.
 * unbind reverses all of it once: it nulls the fragment's fields, detaches every listener and
 * drops the binding's own references.
 */
package com.zensabex.ostsz.ui.fls;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zensabex.ostsz.R;
import com.zhy.autolayout.AutoLinearLayout;

public class PersonalCenterFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value means the bindings are gone.
   */
  private PersonalCenterFragment target;

  /**
   * Each of the twelve View fields holds one clickable view so unbind can detach its listener;
   * unbind reads nothing else from them.
   */
  private View view2131296445;

  private View view2131296342;

  private View view2131296743;

  private View view2131296745;

  private View view2131296320;

  private View view2131296341;

  private View view2131296344;

  private View view2131296558;

  private View view2131296561;

  private View view2131296394;

  private View view2131296457;

  private View view2131296410;

  @UiThread
  public PersonalCenterFragment_ViewBinding(final PersonalCenterFragment target, View source) {
    this.target = target;

    View view;
    // castView throws if dismiss is not a TextView, and the description names both the field and
    // the method, so the error shows which binding failed.
    view = Utils.findRequiredView(source, R.id.dismiss, "field 'dismiss' and method 'onViewClicked'");
    target.dismiss = Utils.castView(view, R.id.dismiss, "field 'dismiss'", TextView.class);
    view2131296445 = view;
    // Each listener calls back into the fragment captured as final target, so the views hold the
    // fragment until unbind removes the listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.jf = Utils.findRequiredViewAsType(source, R.id.jf, "field 'jf'", TextView.class);
    // workNum is the one Spinner among these fields; a layout view of another type makes the
    // lookup throw rather than return a wrongly typed view.
    target.workNum = Utils.findRequiredViewAsType(source, R.id.workNum, "field 'workNum'", Spinner.class);
    target.teamNum = Utils.findRequiredViewAsType(source, R.id.teamNum, "field 'teamNum'", TextView.class);
    target.realName = Utils.findRequiredViewAsType(source, R.id.realName, "field 'realName'", TextView.class);
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phoneNum, "field 'phoneNum'", TextView.class);
    target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.bankCard = Utils.findRequiredViewAsType(source, R.id.bankCard, "field 'bankCard'", TextView.class);
    target.serviceCategory = Utils.findRequiredViewAsType(source, R.id.serviceCategory, "field 'serviceCategory'", TextView.class);
    target.serviceArea = Utils.findRequiredViewAsType(source, R.id.serviceArea, "field 'serviceArea'", TextView.class);
    // changeAddress2 is stored and clickable, while changeAddress1 further down is only clickable,
    // so the fragment can read the former's view but not the latter's.
    view = Utils.findRequiredView(source, R.id.changeAddress2, "field 'changeAddress2' and method 'onViewClicked'");
    target.changeAddress2 = Utils.castView(view, R.id.changeAddress2, "field 'changeAddress2'", AutoLinearLayout.class);
    view2131296342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo, "field 'photo' and method 'onViewClicked'");
    target.photo = Utils.castView(view, R.id.photo, "field 'photo'", TextView.class);
    view2131296743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pickPhoto, "field 'pickPhoto' and method 'onViewClicked'");
    target.pickPhoto = Utils.castView(view, R.id.pickPhoto, "field 'pickPhoto'", TextView.class);
    view2131296745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.choicePicture = Utils.findRequiredViewAsType(source, R.id.choicePicture, "field 'choicePicture'", LinearLayout.class);
    // refreshView is stored but gets no listener here; any refresh callback has to be set by the
    // fragment itself.
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", SwipeRefreshLayout.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.thumb = Utils.findRequiredViewAsType(source, R.id.thumb, "field 'thumb'", ImageView.class);
    target.isRealName = Utils.findRequiredViewAsType(source, R.id.isRealName, "field 'isRealName'", TextView.class);
    // From here on the views are click-only: the fragment gets no field, and the binding's
    // reference is the only handle unbind has on them.
    view = Utils.findRequiredView(source, R.id.bankCardClick, "method 'onViewClicked'");
    view2131296320 = view;
    // Debouncing is shared across all listeners of this kind: if photo and then commit are tapped
    // before the main thread has run the reset posted by the first tap, only the photo tap reaches
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.changeAddress1, "method 'onViewClicked'");
    view2131296341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.changePassword, "method 'onViewClicked'");
    view2131296344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.serviceAreaClick, "method 'onViewClicked'");
    view2131296558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.serviceCategoryClick, "method 'onViewClicked'");
    view2131296561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fixThumb, "method 'onViewClicked'");
    view2131296394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jdzc, "method 'onViewClicked'");
    view2131296457 = view;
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
    PersonalCenterFragment target = this.target;
    // A second unbind fails here before touching any fields that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nineteen fields set in the constructor are nulled, so the fragment holds no views once
    // unbind returns and code reading them afterwards gets null.
    target.dismiss = null;
    target.jf = null;
    target.workNum = null;
    target.teamNum = null;
    target.realName = null;
    target.phoneNum = null;
    target.area = null;
    target.address = null;
    target.bankCard = null;
    target.serviceCategory = null;
    target.serviceArea = null;
    target.changeAddress2 = null;
    target.photo = null;
    target.pickPhoto = null;
    target.choicePicture = null;
    target.refreshView = null;
    target.userName = null;
    target.thumb = null;
    target.isRealName = null;

    // Listeners are removed before the references are dropped; reversing the pair for a view would
    // call setOnClickListener on null.
    view2131296445.setOnClickListener(null);
    view2131296445 = null;
    view2131296342.setOnClickListener(null);
    view2131296342 = null;
    view2131296743.setOnClickListener(null);
    view2131296743 = null;
    view2131296745.setOnClickListener(null);
    view2131296745 = null;
    view2131296320.setOnClickListener(null);
    view2131296320 = null;
    view2131296341.setOnClickListener(null);
    view2131296341 = null;
    view2131296344.setOnClickListener(null);
    view2131296344 = null;
    view2131296558.setOnClickListener(null);
    view2131296558 = null;
    view2131296561.setOnClickListener(null);
    view2131296561 = null;
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
    view2131296457.setOnClickListener(null);
    view2131296457 = null;
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
  }
}
