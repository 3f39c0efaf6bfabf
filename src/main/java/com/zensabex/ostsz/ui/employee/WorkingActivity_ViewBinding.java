/*
 * Connects WorkingActivity to its layout. The constructor looks up each required view by id, casts
 * it into the activity's matching field, and gives the five clickable views a debounced listener
 * that forwards to onViewClicked. It keeps those five views so that unbind can detach their
 * listeners later. unbind nulls the target and every bound field, so calling it a second time
 * throws.
 */
package com.zensabex.ostsz.ui.employee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fynn.fluidlayout.FluidLayout;
import com.zensabex.ostsz.R;

public class WorkingActivity_ViewBinding implements Unbinder {
  private WorkingActivity target;

  private View rightIconView;
  private View liftIconView;
  private View baozhuangView;
  private View peijianView;
  private View commitView;

  @UiThread
  public WorkingActivity_ViewBinding(WorkingActivity target) {
    // With no explicit root, views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkingActivity_ViewBinding(final WorkingActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method. It is used in the error raised when
    // the view is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon' and method 'onViewClicked'");
    target.rightIcon = Utils.castView(view, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    rightIconView = view;
    // The debouncing listener ignores repeated clicks that arrive before the first one is handled,
    // and forwards the rest to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titileContent = Utils.findRequiredViewAsType(source, R.id.titileContent, "field 'titileContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lift_icon, "field 'liftIcon' and method 'onViewClicked'");
    target.liftIcon = Utils.castView(view, R.id.lift_icon, "field 'liftIcon'", ImageView.class);
    liftIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.isbad = Utils.findRequiredViewAsType(source, R.id.isbad, "field 'isbad'", AppCompatSpinner.class);
    view = Utils.findRequiredView(source, R.id.baozhuang, "field 'baozhuang' and method 'onViewClicked'");
    target.baozhuang = Utils.castView(view, R.id.baozhuang, "field 'baozhuang'", ImageView.class);
    baozhuangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.isGood = Utils.findRequiredViewAsType(source, R.id.isGood, "field 'isGood'", AppCompatSpinner.class);
    view = Utils.findRequiredView(source, R.id.peijian, "field 'peijian' and method 'onViewClicked'");
    target.peijian = Utils.castView(view, R.id.peijian, "field 'peijian'", ImageView.class);
    peijianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.isCheck = Utils.findRequiredViewAsType(source, R.id.isCheck, "field 'isCheck'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onViewClicked'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", Button.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baozhuangImgs = Utils.findRequiredViewAsType(source, R.id.baozhuangImgs, "field 'baozhuangImgs'", FluidLayout.class);
    target.peijianImgs = Utils.findRequiredViewAsType(source, R.id.peijianImgs, "field 'peijianImgs'", FluidLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkingActivity target = this.target;
    // target also serves as the bound flag: a null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightIcon = null;
    target.titileContent = null;
    target.liftIcon = null;
    target.isbad = null;
    target.baozhuang = null;
    target.isGood = null;
    target.peijian = null;
    target.isCheck = null;
    target.commit = null;
    target.baozhuangImgs = null;
    target.peijianImgs = null;

    // Clears the listeners on the kept views so they no longer refer to the activity after
    // unbinding.
    rightIconView.setOnClickListener(null);
    rightIconView = null;
    liftIconView.setOnClickListener(null);
    liftIconView = null;
    baozhuangView.setOnClickListener(null);
    baozhuangView = null;
    peijianView.setOnClickListener(null);
    peijianView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
