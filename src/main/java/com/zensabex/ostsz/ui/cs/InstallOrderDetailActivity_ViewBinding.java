/*
 * Fills the activity's annotated view fields from a root view and routes clicks on right_icon,
 * installDetail and installClick to its onViewClicked. The three clickable views are also kept
 * here, so that unbind can detach their listeners after nulling every field. unbind works once per
 * binding, because the first call clears target.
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

public class InstallOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  private InstallOrderDetailActivity target;

  /**
   * Held only so that unbind can remove this view's click listener; the activity's own field is
   * nulled separately.
   */
  private View rightIconView;

  private View installDetailView;

  private View installClickView;

  @UiThread
  public InstallOrderDetailActivity_ViewBinding(InstallOrderDetailActivity target) {
    // Lookups start from the window's decor view, so the activity's layout must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InstallOrderDetailActivity_ViewBinding(final InstallOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookup: the description names both the field and the click method, for the error
    // raised when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon' and method 'onViewClicked'");
    target.rightIcon = Utils.castView(view, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    rightIconView = view;
    // The debouncing listener drops rapid repeated clicks, then hands the view to onViewClicked,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one call.
    target.titileContent = Utils.findRequiredViewAsType(source, R.id.titileContent, "field 'titileContent'", TextView.class);
    target.liftIcon = Utils.findRequiredViewAsType(source, R.id.lift_icon, "field 'liftIcon'", ImageView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", AutoLinearLayout.class);
    target.unFinish = Utils.findRequiredViewAsType(source, R.id.unFinish, "field 'unFinish'", TextView.class);
    target.finish = Utils.findRequiredViewAsType(source, R.id.finish, "field 'finish'", TextView.class);
    target.installProject = Utils.findRequiredViewAsType(source, R.id.installProject, "field 'installProject'", TextView.class);
    target.ownerName = Utils.findRequiredViewAsType(source, R.id.ownerName, "field 'ownerName'", TextView.class);
    target.ownerAddress = Utils.findRequiredViewAsType(source, R.id.ownerAddress, "field 'ownerAddress'", TextView.class);
    target.ownerDetailAddress = Utils.findRequiredViewAsType(source, R.id.ownerDetailAddress, "field 'ownerDetailAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.installDetail, "field 'installDetail' and method 'onViewClicked'");
    target.installDetail = Utils.castView(view, R.id.installDetail, "field 'installDetail'", AutoLinearLayout.class);
    installDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addMeasureFee = Utils.findRequiredViewAsType(source, R.id.addMeasureFee, "field 'addMeasureFee'", TextView.class);
    target.subMeasureFee = Utils.findRequiredViewAsType(source, R.id.subMeasureFee, "field 'subMeasureFee'", TextView.class);
    target.installPrice = Utils.findRequiredViewAsType(source, R.id.installPrice, "field 'installPrice'", TextView.class);
    target.addflFee = Utils.findRequiredViewAsType(source, R.id.addflFee, "field 'addflFee'", TextView.class);
    target.subflFee = Utils.findRequiredViewAsType(source, R.id.subflFee, "field 'subflFee'", TextView.class);
    target.flFee = Utils.findRequiredViewAsType(source, R.id.flFee, "field 'flFee'", TextView.class);
    target.sum = Utils.findRequiredViewAsType(source, R.id.sum, "field 'sum'", TextView.class);
    target.statusBar = Utils.findRequiredViewAsType(source, R.id.statusBar, "field 'statusBar'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.installClick, "field 'installClick' and method 'onViewClicked'");
    target.installClick = Utils.castView(view, R.id.installClick, "field 'installClick'", AutoLinearLayout.class);
    installClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.workerInfo = Utils.findRequiredViewAsType(source, R.id.workerInfo, "field 'workerInfo'", TextView.class);
    target.workerInfoLL = Utils.findRequiredViewAsType(source, R.id.workerInfoLL, "field 'workerInfoLL'", AutoLinearLayout.class);
    target.pause = Utils.findRequiredViewAsType(source, R.id.pause, "field 'pause'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstallOrderDetailActivity target = this.target;
    // Calling unbind a second time throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a failure part way through still leaves the binding
    // marked as released.
    this.target = null;

    target.rightIcon = null;
    target.titileContent = null;
    target.liftIcon = null;
    target.background = null;
    target.unFinish = null;
    target.finish = null;
    target.installProject = null;
    target.ownerName = null;
    target.ownerAddress = null;
    target.ownerDetailAddress = null;
    target.installDetail = null;
    target.addMeasureFee = null;
    target.subMeasureFee = null;
    target.installPrice = null;
    target.addflFee = null;
    target.subflFee = null;
    target.flFee = null;
    target.sum = null;
    target.statusBar = null;
    target.installClick = null;
    target.workerInfo = null;
    target.workerInfoLL = null;
    target.pause = null;

    // Removing the listeners stops these views from calling back into an activity whose fields are
    // now null.
    rightIconView.setOnClickListener(null);
    rightIconView = null;
    installDetailView.setOnClickListener(null);
    installDetailView = null;
    installClickView.setOnClickListener(null);
    installClickView = null;
  }
}
