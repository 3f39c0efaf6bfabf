/*
 * Binds the view fields of a CheckedOrderListActivityB from a source view and sends taps on
 * right_icon to onViewClicked. When no source is given, the window's decor view is searched, so
 * the content view must already be set. A view that is missing or has another type makes
 * construction fail, naming the field. unbind nulls every field and the listener, and it throws if
 * it is called a second time.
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

public class CheckedOrderListActivityB_ViewBinding implements Unbinder {
  private CheckedOrderListActivityB target;

  /**
   * Kept so that unbind can detach the click listener without going through the activity.
   */
  private View rightIconView;

  @UiThread
  public CheckedOrderListActivityB_ViewBinding(CheckedOrderListActivityB target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckedOrderListActivityB_ViewBinding(final CheckedOrderListActivityB target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon' and method 'onViewClicked'");
    target.rightIcon = Utils.castView(view, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    rightIconView = view;
    // Clicks that come while an earlier one is still being handled are dropped, so onViewClicked
    // runs once for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titileContent = Utils.findRequiredViewAsType(source, R.id.titileContent, "field 'titileContent'", TextView.class);
    target.liftIcon = Utils.findRequiredViewAsType(source, R.id.lift_icon, "field 'liftIcon'", ImageView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", AutoLinearLayout.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.searchBar, "field 'searchBar'", AutoLinearLayout.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", Button.class);
    target.noDate = Utils.findRequiredViewAsType(source, R.id.noDate, "field 'noDate'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckedOrderListActivityB target = this.target;
    // Because target is cleared first, a repeated unbind fails here rather than nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightIcon = null;
    target.titileContent = null;
    target.liftIcon = null;
    target.background = null;
    target.xRecyclerView = null;
    target.searchBar = null;
    target.search = null;
    target.noDate = null;

    // Detaching the listener releases its hold on the activity.
    rightIconView.setOnClickListener(null);
    rightIconView = null;
  }
}
