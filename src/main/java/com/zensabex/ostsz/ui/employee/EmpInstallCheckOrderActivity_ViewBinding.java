/*
 * Binds EmpInstallCheckOrderActivity's annotated fields to the views of its window, or of a given
 * root view. It also attaches click listeners to the back icon and the install entry, and both
 * forward to the activity's onViewClicked. unbind clears those fields and listeners, and it can
 * run only once.
 */
package com.zensabex.ostsz.ui.employee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensabex.ostsz.R;
import com.zhy.autolayout.AutoLinearLayout;

public class EmpInstallCheckOrderActivity_ViewBinding implements Unbinder {
  private EmpInstallCheckOrderActivity target;

  /**
   * Held only so unbind can detach this listener; view7f0a00d3 plays the same role for the install
   * entry.
   */
  private View view7f0a01a6;

  private View view7f0a00d3;

  @UiThread
  public EmpInstallCheckOrderActivity_ViewBinding(EmpInstallCheckOrderActivity target) {
    // The one-argument form searches the activity's whole decor view. It must therefore run after
    // the content view is set, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmpInstallCheckOrderActivity_ViewBinding(final EmpInstallCheckOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // right_icon is both a field and a click target. It is found once as a plain View, cast for
    // the field, and reused for the listener; a view of the wrong type makes castView throw.
    view = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon' and method 'onViewClicked'");
    target.rightIcon = Utils.castView(view, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    view7f0a01a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each remaining lookup is required and type-checked. A missing id, or a view of another
    // class, throws here, so the layout must contain all of these views.
    target.titileContent = Utils.findRequiredViewAsType(source, R.id.titileContent, "field 'titileContent'", TextView.class);
    target.unFinish = Utils.findRequiredViewAsType(source, R.id.unFinish, "field 'unFinish'", TextView.class);
    target.finish = Utils.findRequiredViewAsType(source, R.id.finish, "field 'finish'", TextView.class);
    target.installProject = Utils.findRequiredViewAsType(source, R.id.installProject, "field 'installProject'", TextView.class);
    target.ownerName = Utils.findRequiredViewAsType(source, R.id.ownerName, "field 'ownerName'", TextView.class);
    target.ownerAddress = Utils.findRequiredViewAsType(source, R.id.ownerAddress, "field 'ownerAddress'", TextView.class);
    target.ownerDetailAddress = Utils.findRequiredViewAsType(source, R.id.ownerDetailAddress, "field 'ownerDetailAddress'", TextView.class);
    target.anzhungPrice = Utils.findRequiredViewAsType(source, R.id.anzhungPrice, "field 'anzhungPrice'", TextView.class);
    target.addFee = Utils.findRequiredViewAsType(source, R.id.addFee, "field 'addFee'", TextView.class);
    target.subFee = Utils.findRequiredViewAsType(source, R.id.subFee, "field 'subFee'", TextView.class);
    target.manageFee = Utils.findRequiredViewAsType(source, R.id.manageFee, "field 'manageFee'", TextView.class);
    target.daigouFLfee = Utils.findRequiredViewAsType(source, R.id.daigouFLfee, "field 'daigouFLfee'", TextView.class);
    target.addDgFlFee = Utils.findRequiredViewAsType(source, R.id.addDgFlFee, "field 'addDgFlFee'", TextView.class);
    target.cijiPrice = Utils.findRequiredViewAsType(source, R.id.cijiPrice, "field 'cijiPrice'", TextView.class);
    target.jf = Utils.findRequiredViewAsType(source, R.id.jf, "field 'jf'", TextView.class);
    target.pause = Utils.findRequiredViewAsType(source, R.id.pause, "field 'pause'", TextView.class);
    target.sum = Utils.findRequiredViewAsType(source, R.id.sum, "field 'sum'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", AutoLinearLayout.class);
    target.installDetail = Utils.findRequiredViewAsType(source, R.id.installDetail, "field 'installDetail'", AutoLinearLayout.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", AutoLinearLayout.class);
    target.fladd = Utils.findRequiredViewAsType(source, R.id.fladd, "field 'fladd'", TextView.class);
    target.flSub = Utils.findRequiredViewAsType(source, R.id.flSub, "field 'flSub'", TextView.class);
    // installClick gets no field because the activity only needs its clicks.
    view = Utils.findRequiredView(source, R.id.installClick, "method 'onViewClicked'");
    view7f0a00d3 = view;
    // Debouncing stops a rapid second tap from reaching onViewClicked, which could otherwise start
    // InstallPictureActivity twice.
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
    EmpInstallCheckOrderActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the view hierarchy from the activity.
    target.rightIcon = null;
    target.titileContent = null;
    target.unFinish = null;
    target.finish = null;
    target.installProject = null;
    target.ownerName = null;
    target.ownerAddress = null;
    target.ownerDetailAddress = null;
    target.anzhungPrice = null;
    target.addFee = null;
    target.subFee = null;
    target.manageFee = null;
    target.daigouFLfee = null;
    target.addDgFlFee = null;
    target.cijiPrice = null;
    target.jf = null;
    target.pause = null;
    target.sum = null;
    target.webview = null;
    target.background = null;
    target.installDetail = null;
    target.status = null;
    target.fladd = null;
    target.flSub = null;

    // Removing the listeners breaks the references that the anonymous listeners hold to the
    // activity.
    view7f0a01a6.setOnClickListener(null);
    view7f0a01a6 = null;
    view7f0a00d3.setOnClickListener(null);
    view7f0a00d3 = null;
  }
}
