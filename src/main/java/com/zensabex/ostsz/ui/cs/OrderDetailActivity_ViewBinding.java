/*
 * Binds the views of OrderDetailActivity's layout to its fields and sends clicks on right_icon to
 * its no-argument onViewClicked(). All lookups happen in the constructor and fail fast on a
 * missing or mismatched view. unbind() reverses this exactly once: it nulls every field and
 * detaches the single listener.
 */
package com.zensabex.ostsz.ui.cs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensabex.ostsz.R;
import com.zhy.autolayout.AutoLinearLayout;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a repeated unbind is detected.
   */
  private OrderDetailActivity target;

  /**
   * Only right_icon gets a listener, so it is the only view the binding has to remember for
   * cleanup.
   */
  private View rightIconView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Binds against the decor view, which contains the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Looked up once, then both cast for the field and given the click listener.
    view = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon' and method 'onViewClicked'");
    target.rightIcon = Utils.castView(view, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    rightIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no arguments, so the clicked view is dropped here.
        target.onViewClicked();
      }
    });
    target.titileContent = Utils.findRequiredViewAsType(source, R.id.titileContent, "field 'titileContent'", TextView.class);
    // liftIcon is bound but the activity never uses it; the lookup still throws if lift_icon is
    // missing from the layout.
    target.liftIcon = Utils.findRequiredViewAsType(source, R.id.lift_icon, "field 'liftIcon'", ImageView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", AutoLinearLayout.class);
    target.projectName = Utils.findRequiredViewAsType(source, R.id.projectName, "field 'projectName'", TextView.class);
    target.ownerName = Utils.findRequiredViewAsType(source, R.id.ownerName, "field 'ownerName'", TextView.class);
    target.ownerPhone = Utils.findRequiredViewAsType(source, R.id.ownerPhone, "field 'ownerPhone'", TextView.class);
    target.ownerAddress = Utils.findRequiredViewAsType(source, R.id.ownerAddress, "field 'ownerAddress'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    // The WebView must exist in the layout, because the activity loads HTML into it as soon as the
    // view is initialised.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", Button.class);
    target.issue = Utils.findRequiredViewAsType(source, R.id.issue, "field 'issue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // Calling unbind() twice raises an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets later code detect a torn-down screen by finding null views.
    target.rightIcon = null;
    target.titileContent = null;
    target.liftIcon = null;
    target.background = null;
    target.projectName = null;
    target.ownerName = null;
    target.ownerPhone = null;
    target.ownerAddress = null;
    target.price = null;
    target.webview = null;
    target.commit = null;
    target.issue = null;

    // Detaching the listener releases the captured activity reference held by the anonymous class.
    rightIconView.setOnClickListener(null);
    rightIconView = null;
  }
}
