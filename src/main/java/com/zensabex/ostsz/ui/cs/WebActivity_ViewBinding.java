/*
 * Puts WebActivity's title bar views, background and web view into its fields, and sends
 * right-icon clicks to the no-argument onViewClicked(), so the activity receives no view to check.
 * unbind nulls those fields, removes the one listener and can run only once.
 */
package com.zensabex.ostsz.ui.cs;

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

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  private View view2131296780;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    // Views are searched from the decor view, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    target.liftIcon = Utils.findRequiredViewAsType(source, R.id.lift_icon, "field 'liftIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon' and method 'onViewClicked'");
    target.rightIcon = Utils.castView(view, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    view2131296780 = view;
    // Debounced, so a burst of taps on the right icon calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titileContent = Utils.findRequiredViewAsType(source, R.id.titileContent, "field 'titileContent'", TextView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", AutoLinearLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liftIcon = null;
    target.rightIcon = null;
    target.titileContent = null;
    target.background = null;
    target.webview = null;

    // The listener captures the activity, so it is removed as well.
    view2131296780.setOnClickListener(null);
    view2131296780 = null;
  }
}
