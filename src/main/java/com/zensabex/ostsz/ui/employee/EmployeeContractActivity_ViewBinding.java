/*
 * Binds a WebView, a right_icon image, a title text view and a background layout from an
 * EmployeeContractActivity layout into the activity's fields, and sends right_icon clicks to its
 * no-argument onViewClicked(). unbind reverses this once: it nulls those fields and removes the
 * one listener.
 */
package com.zensabex.ostsz.ui.employee;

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

public class EmployeeContractActivity_ViewBinding implements Unbinder {
  private EmployeeContractActivity target;

  private View view2131296780;

  @UiThread
  public EmployeeContractActivity_ViewBinding(EmployeeContractActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmployeeContractActivity_ViewBinding(final EmployeeContractActivity target, View source) {
    this.target = target;

    View view;
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon' and method 'onViewClicked'");
    target.rightIcon = Utils.castView(view, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    view2131296780 = view;
    // Debounced, so taps that arrive before the shared flag resets on the next main-thread pass
    // are dropped. No view is passed, since only one view routes here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titileContent = Utils.findRequiredViewAsType(source, R.id.titileContent, "field 'titileContent'", TextView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployeeContractActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.rightIcon = null;
    target.titileContent = null;
    target.background = null;

    // Removing the listener drops its captured reference to the activity.
    view2131296780.setOnClickListener(null);
    view2131296780 = null;
  }
}
