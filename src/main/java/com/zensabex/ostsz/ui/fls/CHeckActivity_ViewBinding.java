/*
 * Wires the annotated view fields and the click handler of CHeckActivity to a view tree, and
 * undoes the wiring in unbind. The constructor looks up each view by id, assigns it to the
 * activity and attaches debounced listeners to right_icon, done and unFinish that all call
 * onViewClicked. unbind may run only once and then detaches everything it set.
 */
package com.zensabex.ostsz.ui.fls;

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
import com.zhy.autolayout.AutoLinearLayout;

public class CHeckActivity_ViewBinding implements Unbinder {
  private CHeckActivity target;

  /**
   * These three views are kept only so unbind can remove the click listeners set on them.
   */
  private View rightIconView;
  private View doneView;
  private View unFinishView;

  @UiThread
  public CHeckActivity_ViewBinding(CHeckActivity target) {
    // Uses the window's decor view as the root, so every bound id must already be in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CHeckActivity_ViewBinding(final CHeckActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in its message.
    target.titileContent = Utils.findRequiredViewAsType(source, R.id.titileContent, "field 'titileContent'", TextView.class);
    target.doneFlag = Utils.findRequiredViewAsType(source, R.id.doneFlag, "field 'doneFlag'", TextView.class);
    target.unFinishFlag = Utils.findRequiredViewAsType(source, R.id.unFinishFlag, "field 'unFinishFlag'", TextView.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon' and method 'onViewClicked'");
    target.rightIcon = Utils.castView(view, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    rightIconView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, then forwards the clicked view to
    // onViewClicked, whose id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", AutoLinearLayout.class);
    target.doneNum = Utils.findRequiredViewAsType(source, R.id.doneNum, "field 'doneNum'", TextView.class);
    target.unNum = Utils.findRequiredViewAsType(source, R.id.unNum, "field 'unNum'", TextView.class);
    target.noDate = Utils.findRequiredViewAsType(source, R.id.noDate, "field 'noDate'", ImageView.class);
    // done and unFinish are bound for clicks only; the activity keeps no field for either view.
    view = Utils.findRequiredView(source, R.id.done, "method 'onViewClicked'");
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.unFinish, "method 'onViewClicked'");
    unFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CHeckActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target is cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views once it is unbound.
    target.titileContent = null;
    target.doneFlag = null;
    target.unFinishFlag = null;
    target.xRecyclerView = null;
    target.rightIcon = null;
    target.background = null;
    target.doneNum = null;
    target.unNum = null;
    target.noDate = null;

    rightIconView.setOnClickListener(null);
    rightIconView = null;
    doneView.setOnClickListener(null);
    doneView = null;
    unFinishView.setOnClickListener(null);
    unFinishView = null;
  }
}
