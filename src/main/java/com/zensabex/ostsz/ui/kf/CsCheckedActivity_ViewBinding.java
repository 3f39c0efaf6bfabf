/*
 * Connects CsCheckedActivity's annotated fields to views found by id under a root view, and sends
 * taps on right_icon and search to its onViewClicked. Every lookup is required, so the layout must
 * already be set and must contain each id, or construction fails. unbind clears the fields and
 * detaches both listeners, and it can run only once.
 */
package com.zensabex.ostsz.ui.kf;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensabex.ostsz.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.autolayout.AutoLinearLayout;

public class CsCheckedActivity_ViewBinding implements Unbinder {
  private CsCheckedActivity target;

  private View rightIconView;

  private View searchView;

  @UiThread
  public CsCheckedActivity_ViewBinding(CsCheckedActivity target) {
    // When no root is given, lookups search the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CsCheckedActivity_ViewBinding(final CsCheckedActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon' and method 'onViewClicked'");
    target.rightIcon = Utils.castView(view, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    rightIconView = view;
    // The listener is debounced, so a rapid repeat tap can be dropped before it reaches
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titileContent = Utils.findRequiredViewAsType(source, R.id.titileContent, "field 'titileContent'", TextView.class);
    target.liftIcon = Utils.findRequiredViewAsType(source, R.id.lift_icon, "field 'liftIcon'", ImageView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", AutoLinearLayout.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.select = Utils.findRequiredViewAsType(source, R.id.select, "field 'select'", EditText.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
    target.noDate = Utils.findRequiredViewAsType(source, R.id.noDate, "field 'noDate'", ImageView.class);
    // search is only a click target with no field holding it, so this class keeps the view
    // reference only to detach its listener in unbind.
    view = Utils.findRequiredView(source, R.id.search, "method 'onViewClicked'");
    searchView = view;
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
    CsCheckedActivity target = this.target;
    // A second unbind fails fast, because the first one sets target to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightIcon = null;
    target.titileContent = null;
    target.liftIcon = null;
    target.background = null;
    target.spinner = null;
    target.select = null;
    target.xRecyclerView = null;
    target.noDate = null;

    // The listeners are detached so these views no longer call back into the activity.
    rightIconView.setOnClickListener(null);
    rightIconView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
