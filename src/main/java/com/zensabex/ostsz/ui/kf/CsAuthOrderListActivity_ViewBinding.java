/*
 * Binds CsAuthOrderListActivity's views from the given root into its fields. It also routes
 * debounced clicks on right_icon to onViewClicked. unbind clears those fields and removes the
 * listener, and it throws if called a second time. This binding has no lift_icon.
 */
package com.zensabex.ostsz.ui.kf;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensabex.ostsz.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.autolayout.AutoLinearLayout;

public class CsAuthOrderListActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which marks the binding as cleared.
   */
  private CsAuthOrderListActivity target;

  /**
   * The right_icon view is held so its click listener can be removed in unbind.
   */
  private View rightIconView;

  @UiThread
  public CsAuthOrderListActivity_ViewBinding(CsAuthOrderListActivity target) {
    // Uses the window's decor view as the root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CsAuthOrderListActivity_ViewBinding(final CsAuthOrderListActivity target, View source) {
    this.target = target;

    View view;
    // This throws if the layout has no right_icon; the string names the field and method that need
    // it.
    view = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon' and method 'onViewClicked'");
    target.rightIcon = Utils.castView(view, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    rightIconView = view;
    // Rapid repeat taps are dropped by the debouncing listener, so onViewClicked runs once per tap
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titileContent = Utils.findRequiredViewAsType(source, R.id.titileContent, "field 'titileContent'", TextView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", AutoLinearLayout.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.searchBar, "field 'searchBar'", AutoLinearLayout.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", Button.class);
    target.noDate = Utils.findRequiredViewAsType(source, R.id.noDate, "field 'noDate'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CsAuthOrderListActivity target = this.target;
    // Guards against unbinding twice; the fields below are already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightIcon = null;
    target.titileContent = null;
    target.background = null;
    target.xRecyclerView = null;
    target.searchBar = null;
    target.search = null;
    target.noDate = null;

    // The listener refers to the target, so it is cleared before the reference is dropped.
    rightIconView.setOnClickListener(null);
    rightIconView = null;
  }
}
