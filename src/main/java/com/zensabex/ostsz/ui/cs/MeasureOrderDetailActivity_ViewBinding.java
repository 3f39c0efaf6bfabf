/*
 * Binds the views of MeasureOrderDetailActivity's layout into the activity's fields and routes
 * clicks on three of them to its single onViewClicked(View) handler. Construction does all the
 * lookups at once, and each missing or wrongly typed view fails immediately. unbind() undoes the
 * work: it nulls the fields, detaches the listeners, and can run only once per binding.
 */
package com.zensabex.ostsz.ui.cs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensabex.ostsz.R;
import com.zhy.autolayout.AutoLinearLayout;

public class MeasureOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind(); unbind() uses a null here to detect a second
   * call.
   */
  private MeasureOrderDetailActivity target;

  /**
   * The clickable views are kept so that unbind() can remove their listeners; right_icon is also
   * stored in a field on the activity, while the other two are not.
   */
  private View rightIconView;
  private View toDetailView;
  private View measureClickView;

  @UiThread
  public MeasureOrderDetailActivity_ViewBinding(MeasureOrderDetailActivity target) {
    // Uses the window's decor view as the lookup root, so any id anywhere in the activity's
    // content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeasureOrderDetailActivity_ViewBinding(final MeasureOrderDetailActivity target,
                                                View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the quoted text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon' and method 'onViewClicked'");
    // castView checks the already-found view against ImageView rather than looking it up a second
    // time.
    target.rightIcon = Utils.castView(view, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    rightIconView = view;
    // All three listeners pass the clicked view through, so onViewClicked must tell right_icon,
    // toDetail and measureClick apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining fields are display-only; each lookup both finds and type-checks its view and
    // throws on a missing id or wrong type.
    target.titileContent = Utils.findRequiredViewAsType(source, R.id.titileContent, "field 'titileContent'", TextView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", AutoLinearLayout.class);
    target.unFinish = Utils.findRequiredViewAsType(source, R.id.unFinish, "field 'unFinish'", TextView.class);
    target.finish = Utils.findRequiredViewAsType(source, R.id.finish, "field 'finish'", TextView.class);
    target.measureProject = Utils.findRequiredViewAsType(source, R.id.measureProject, "field 'measureProject'", TextView.class);
    target.ownerName = Utils.findRequiredViewAsType(source, R.id.ownerName, "field 'ownerName'", TextView.class);
    target.ownerPhone = Utils.findRequiredViewAsType(source, R.id.ownerPhone, "field 'ownerPhone'", TextView.class);
    target.ownerAddress = Utils.findRequiredViewAsType(source, R.id.ownerAddress, "field 'ownerAddress'", TextView.class);
    target.ownerDetailAddress = Utils.findRequiredViewAsType(source, R.id.ownerDetailAddress, "field 'ownerDetailAddress'", TextView.class);
    target.measurePrice = Utils.findRequiredViewAsType(source, R.id.measurePrice, "field 'measurePrice'", TextView.class);
    target.addMeasureFee = Utils.findRequiredViewAsType(source, R.id.addMeasureFee, "field 'addMeasureFee'", TextView.class);
    target.subMeasureFee = Utils.findRequiredViewAsType(source, R.id.subMeasureFee, "field 'subMeasureFee'", TextView.class);
    target.addflFee = Utils.findRequiredViewAsType(source, R.id.addflFee, "field 'addflFee'", TextView.class);
    target.subflFee = Utils.findRequiredViewAsType(source, R.id.subflFee, "field 'subflFee'", TextView.class);
    target.flFee = Utils.findRequiredViewAsType(source, R.id.flFee, "field 'flFee'", TextView.class);
    target.sum = Utils.findRequiredViewAsType(source, R.id.sum, "field 'sum'", TextView.class);
    target.statusBar = Utils.findRequiredViewAsType(source, R.id.statusBar, "field 'statusBar'", AutoLinearLayout.class);
    target.finishContent = Utils.findRequiredViewAsType(source, R.id.finishContent, "field 'finishContent'", LinearLayout.class);
    target.workerInfo = Utils.findRequiredViewAsType(source, R.id.workerInfo, "field 'workerInfo'", TextView.class);
    target.workerInfoLL = Utils.findRequiredViewAsType(source, R.id.workerInfoLL, "field 'workerInfoLL'", AutoLinearLayout.class);
    target.pause = Utils.findRequiredViewAsType(source, R.id.pause, "field 'pause'", TextView.class);
    // toDetail and measureClick are bound only for clicks, so the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.toDetail, "method 'onViewClicked'");
    toDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.measureClick, "method 'onViewClicked'");
    measureClickView = view;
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
    MeasureOrderDetailActivity target = this.target;
    // A second unbind() throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before clearing the activity's fields.
    this.target = null;

    target.rightIcon = null;
    target.titileContent = null;
    target.background = null;
    target.unFinish = null;
    target.finish = null;
    target.measureProject = null;
    target.ownerName = null;
    target.ownerPhone = null;
    target.ownerAddress = null;
    target.ownerDetailAddress = null;
    target.measurePrice = null;
    target.addMeasureFee = null;
    target.subMeasureFee = null;
    target.addflFee = null;
    target.subflFee = null;
    target.flFee = null;
    target.sum = null;
    target.statusBar = null;
    target.finishContent = null;
    target.workerInfo = null;
    target.workerInfoLL = null;
    target.pause = null;

    // Removing the listeners stops the anonymous classes, which capture target, from keeping the
    // activity reachable through its views.
    rightIconView.setOnClickListener(null);
    rightIconView = null;
    toDetailView.setOnClickListener(null);
    toDetailView = null;
    measureClickView.setOnClickListener(null);
    measureClickView = null;
  }
}
