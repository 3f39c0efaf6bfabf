/*
 * Links CHeckActivity's annotated fields to the views found by id under a root view, and makes
 * taps on right_icon, done and unFinish call its onViewClicked. unbind undoes both, and the object
 * cannot be used again afterward.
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
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CHeckActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  private CHeckActivity target;

  /**
   * These three views are kept only so unbind can detach the click listeners set on them.
   */
  private View view2131296780;
  private View view2131296448;
  private View view2131296912;

  @UiThread
  public CHeckActivity_ViewBinding(CHeckActivity target) {
    // When only the activity is given, views are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CHeckActivity_ViewBinding(final CHeckActivity target, View source) {
    this.target = target;

    View view;
    target.titileContent = Utils.findRequiredViewAsType(source, R.id.titileContent, "field 'titileContent'", TextView.class);
    target.doneFlag = Utils.findRequiredViewAsType(source, R.id.doneFlag, "field 'doneFlag'", TextView.class);
    target.unFinishFlag = Utils.findRequiredViewAsType(source, R.id.unFinishFlag, "field 'unFinishFlag'", TextView.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
    // right_icon is needed both as a field and as a click source, so it is looked up once and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon' and method 'onViewClicked'");
    target.rightIcon = Utils.castView(view, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    view2131296780 = view;
    // DebouncingOnClickListener passes a click to doClick only if no other debounced click was
    // just handled, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.doneNum = Utils.findRequiredViewAsType(source, R.id.doneNum, "field 'doneNum'", TextView.class);
    target.unNum = Utils.findRequiredViewAsType(source, R.id.unNum, "field 'unNum'", TextView.class);
    target.noDate = Utils.findRequiredViewAsType(source, R.id.noDate, "field 'noDate'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.done, "method 'onViewClicked'");
    view2131296448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unFinish, "method 'onViewClicked'");
    view2131296912 = view;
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
    CHeckActivity target = this.target;
    // A second call throws, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the field references and listeners means neither the views nor the activity are
    // held through this binding after unbind.
    target.titileContent = null;
    target.doneFlag = null;
    target.unFinishFlag = null;
    target.xRecyclerView = null;
    target.rightIcon = null;
    target.doneNum = null;
    target.unNum = null;
    target.noDate = null;

    view2131296780.setOnClickListener(null);
    view2131296780 = null;
    view2131296448.setOnClickListener(null);
    view2131296448 = null;
    view2131296912.setOnClickListener(null);
    view2131296912 = null;
  }
}
