/*
 * Performs FlsOrderDetailActivity's view binding at construction. Ten fields are found and
 * type-checked against the layout, and the back icon and photo views get debounced listeners that
 * are kept for unbind(). Lookup stops with an exception at the first absent or mistyped id.
 * unbind() can be used once, and it clears the fields before detaching the listeners.
 */
package com.zensabex.ostsz.ui.fls;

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

/**
 * Binds FlsOrderDetailActivity's fields and routes the back icon and the photo link to
 * onViewClicked. unbind() undoes both.
 */
public class FlsOrderDetailActivity_ViewBinding implements Unbinder {
  private FlsOrderDetailActivity target;

  private View view2131296780;

  private View view2131296743;

  @UiThread
  public FlsOrderDetailActivity_ViewBinding(FlsOrderDetailActivity target) {
    // The decor view root means the activity's layout must already be attached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlsOrderDetailActivity_ViewBinding(final FlsOrderDetailActivity target, View source) {
    // Kept so unbind() can find the activity; the listeners capture the parameter instead.
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws if it is another type.
    target.rightIcon = Utils.castView(view, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    view2131296780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titileContent = Utils.findRequiredViewAsType(source, R.id.titileContent, "field 'titileContent'", TextView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", AutoLinearLayout.class);
    target.projectName = Utils.findRequiredViewAsType(source, R.id.projectName, "field 'projectName'", TextView.class);
    target.ownerName = Utils.findRequiredViewAsType(source, R.id.ownerName, "field 'ownerName'", TextView.class);
    target.ownerPhone = Utils.findRequiredViewAsType(source, R.id.ownerPhone, "field 'ownerPhone'", TextView.class);
    target.ownerAddress = Utils.findRequiredViewAsType(source, R.id.ownerAddress, "field 'ownerAddress'", TextView.class);
    target.addressDetail = Utils.findRequiredViewAsType(source, R.id.addressDetail, "field 'addressDetail'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    // photo gets a listener but no field; the activity handles it only through onViewClicked.
    view = Utils.findRequiredView(source, R.id.photo, "method 'onViewClicked'");
    view2131296743 = view;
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
    FlsOrderDetailActivity target = this.target;
    // A second unbind() fails here rather than detaching listeners from views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightIcon = null;
    target.titileContent = null;
    target.background = null;
    target.projectName = null;
    target.ownerName = null;
    target.ownerPhone = null;
    target.ownerAddress = null;
    target.addressDetail = null;
    target.price = null;
    target.webview = null;

    // Each listener is set to null before its view reference is dropped, so the view no longer
    // calls back into the released activity.
    view2131296780.setOnClickListener(null);
    view2131296780 = null;
    view2131296743.setOnClickListener(null);
    view2131296743 = null;
  }
}
