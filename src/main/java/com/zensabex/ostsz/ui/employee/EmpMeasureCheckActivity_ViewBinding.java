/*
 * Connects EmpMeasureCheckActivity's annotated fields to views found under a root view, wires
 * three clickable views to onViewClicked, and undoes all of this in unbind. The one-argument
 * constructor uses the activity window's decor view as that root. Each lookup goes through
 * ButterKnife's required-view helpers, which throw when an id is missing or has the wrong type, so
 * the layout must contain every bound id. The clickable views are held in fields only so unbind
 * can detach their listeners.
 */
package com.zensabex.ostsz.ui.employee;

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

public class EmpMeasureCheckActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private EmpMeasureCheckActivity target;

  /**
   * The right_icon view, kept so unbind can clear its listener.
   */
  private View view2131296780;

  /**
   * The contentClick view, kept for listener removal in unbind.
   */
  private View view2131296414;

  /**
   * The measureClick view, kept for listener removal in unbind.
   */
  private View view2131296676;

  @UiThread
  public EmpMeasureCheckActivity_ViewBinding(EmpMeasureCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmpMeasureCheckActivity_ViewBinding(final EmpMeasureCheckActivity target, View source) {
    this.target = target;

    View view;
    // right_icon is both a field and a click target, so one lookup fills the field and also
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon' and method 'onViewClicked'");
    target.rightIcon = Utils.castView(view, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    view2131296780 = view;
    // DebouncingOnClickListener ignores clicks that follow one just handled, so a quick double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titileContent = Utils.findRequiredViewAsType(source, R.id.titileContent, "field 'titileContent'", TextView.class);
    target.liftIcon = Utils.findRequiredViewAsType(source, R.id.lift_icon, "field 'liftIcon'", ImageView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", AutoLinearLayout.class);
    target.unFinish = Utils.findRequiredViewAsType(source, R.id.unFinish, "field 'unFinish'", TextView.class);
    target.finish = Utils.findRequiredViewAsType(source, R.id.finish, "field 'finish'", TextView.class);
    target.measureProject = Utils.findRequiredViewAsType(source, R.id.measureProject, "field 'measureProject'", TextView.class);
    target.ownerName = Utils.findRequiredViewAsType(source, R.id.ownerName, "field 'ownerName'", TextView.class);
    target.ownerAddress = Utils.findRequiredViewAsType(source, R.id.ownerAddress, "field 'ownerAddress'", TextView.class);
    target.ownerDetailAddress = Utils.findRequiredViewAsType(source, R.id.ownerDetailAddress, "field 'ownerDetailAddress'", TextView.class);
    target.measurePrice = Utils.findRequiredViewAsType(source, R.id.measurePrice, "field 'measurePrice'", TextView.class);
    target.measureContent = Utils.findRequiredViewAsType(source, R.id.measureContent, "field 'measureContent'", TextView.class);
    target.measureFee = Utils.findRequiredViewAsType(source, R.id.measureFee, "field 'measureFee'", TextView.class);
    target.addMeasureFee = Utils.findRequiredViewAsType(source, R.id.addMeasureFee, "field 'addMeasureFee'", TextView.class);
    target.subMeasureFee = Utils.findRequiredViewAsType(source, R.id.subMeasureFee, "field 'subMeasureFee'", TextView.class);
    target.manageFee = Utils.findRequiredViewAsType(source, R.id.manageFee, "field 'manageFee'", TextView.class);
    target.redBag = Utils.findRequiredViewAsType(source, R.id.redBag, "field 'redBag'", TextView.class);
    target.jf = Utils.findRequiredViewAsType(source, R.id.jf, "field 'jf'", TextView.class);
    target.sum = Utils.findRequiredViewAsType(source, R.id.sum, "field 'sum'", TextView.class);
    target.pause = Utils.findRequiredViewAsType(source, R.id.pause, "field 'pause'", TextView.class);
    target.fladd = Utils.findRequiredViewAsType(source, R.id.fladd, "field 'fladd'", TextView.class);
    target.flSub = Utils.findRequiredViewAsType(source, R.id.flSub, "field 'flSub'", TextView.class);
    // contentClick and measureClick have no field in the activity. They are found only to attach
    // listeners and are remembered here for unbind.
    view = Utils.findRequiredView(source, R.id.contentClick, "method 'onViewClicked'");
    view2131296414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.measureClick, "method 'onViewClicked'");
    view2131296676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    EmpMeasureCheckActivity target = this.target;
    // Reading and then nulling target makes a repeated call fail with IllegalStateException
    // instead of clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its view tree after unbinding.
    target.rightIcon = null;
    target.titileContent = null;
    target.liftIcon = null;
    target.background = null;
    target.unFinish = null;
    target.finish = null;
    target.measureProject = null;
    target.ownerName = null;
    target.ownerAddress = null;
    target.ownerDetailAddress = null;
    target.measurePrice = null;
    target.measureContent = null;
    target.measureFee = null;
    target.addMeasureFee = null;
    target.subMeasureFee = null;
    target.manageFee = null;
    target.redBag = null;
    target.jf = null;
    target.sum = null;
    target.pause = null;
    target.fladd = null;
    target.flSub = null;

    // Each listener holds target, so the listeners are removed as well as the stored views.
    view2131296780.setOnClickListener(null);
    view2131296780 = null;
    view2131296414.setOnClickListener(null);
    view2131296414 = null;
    view2131296676.setOnClickListener(null);
    view2131296676 = null;
  }
}
