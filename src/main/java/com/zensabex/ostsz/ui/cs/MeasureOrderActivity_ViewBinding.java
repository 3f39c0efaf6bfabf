/*
 * Connects MeasureOrderActivity's fields and click handler to the ids in its layout, and releases
 * them again. The constructor looks each id up under the source view and stores the typed view in
 * the activity's package-private field. For the four clickable ids it also keeps the view and
 * routes its clicks to onViewClicked. unbind clears those fields and listeners, and works only
 * once.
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

public class MeasureOrderActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a second unbind call uses that to detect bindings that are
   * already cleared.
   */
  private MeasureOrderActivity target;

  /**
   * These views are kept only so that unbind can remove their listeners. measure_content has no
   * field in the activity, so this class is the only place that holds it.
   */
  private View rightIconView;
  private View commitView;
  private View issueView;
  private View measureContentView;

  @UiThread
  public MeasureOrderActivity_ViewBinding(MeasureOrderActivity target) {
    // Using the window's decor view as the root lets every id in the activity's hierarchy be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeasureOrderActivity_ViewBinding(final MeasureOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon' and method 'onViewClicked'");
    target.rightIcon = Utils.castView(view, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    rightIconView = view;
    // Butter Knife's debouncing listener drops a click that arrives before the previous one has
    // been handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titileContent = Utils.findRequiredViewAsType(source, R.id.titileContent, "field 'titileContent'", TextView.class);
    target.projectName = Utils.findRequiredViewAsType(source, R.id.projectName, "field 'projectName'", TextView.class);
    target.ownerName = Utils.findRequiredViewAsType(source, R.id.ownerName, "field 'ownerName'", TextView.class);
    target.ownerPhone = Utils.findRequiredViewAsType(source, R.id.ownerPhone, "field 'ownerPhone'", TextView.class);
    target.ownerAddress = Utils.findRequiredViewAsType(source, R.id.ownerAddress, "field 'ownerAddress'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onViewClicked'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", Button.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.issue, "field 'issue' and method 'onViewClicked'");
    target.issue = Utils.castView(view, R.id.issue, "field 'issue'", TextView.class);
    issueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flprice = Utils.findRequiredViewAsType(source, R.id.flprice, "field 'flprice'", TextView.class);
    // This view is bound only for its click, because no activity field exists for it.
    view = Utils.findRequiredView(source, R.id.measure_content, "method 'onViewClicked'");
    measureContentView = view;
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
    MeasureOrderActivity target = this.target;
    // Keeping target in a local variable lets the fields below be cleared after the instance
    // reference is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightIcon = null;
    target.titileContent = null;
    target.projectName = null;
    target.ownerName = null;
    target.ownerPhone = null;
    target.ownerAddress = null;
    target.price = null;
    target.webview = null;
    target.commit = null;
    target.background = null;
    target.issue = null;
    target.flprice = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which in turn
    // reference the activity.
    rightIconView.setOnClickListener(null);
    rightIconView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    issueView.setOnClickListener(null);
    issueView = null;
    measureContentView.setOnClickListener(null);
    measureContentView = null;
  }
}
