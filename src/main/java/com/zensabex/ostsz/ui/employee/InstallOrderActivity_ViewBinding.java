/*
 * Fills the fields of an InstallOrderActivity with six TextViews for project, owner and fee data,
 * a WebView, a title and a right_icon image. It sends clicks on right_icon, commit and issue to
 * the activity's onViewClicked(View). The three click sources are kept in this binding's own
 * fields. unbind nulls the nine activity fields, then removes and forgets those three listeners.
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

public class InstallOrderActivity_ViewBinding implements Unbinder {
  private InstallOrderActivity target;

  /**
   * The right_icon view, kept for listener removal, as are the commit and issue fields below.
   */
  private View view2131296780;

  private View view2131296410;

  private View view2131296611;

  @UiThread
  public InstallOrderActivity_ViewBinding(InstallOrderActivity target) {
    // Binds against the decor view, so the content view must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InstallOrderActivity_ViewBinding(final InstallOrderActivity target, View source) {
    this.target = target;

    View view;
    // Six plain TextView lookups with no listeners; a missing id or a view of another type throws
    // IllegalStateException.
    target.projectName = Utils.findRequiredViewAsType(source, R.id.projectName, "field 'projectName'", TextView.class);
    target.ownerName = Utils.findRequiredViewAsType(source, R.id.ownerName, "field 'ownerName'", TextView.class);
    target.ownerPhone = Utils.findRequiredViewAsType(source, R.id.ownerPhone, "field 'ownerPhone'", TextView.class);
    target.ownerAddress = Utils.findRequiredViewAsType(source, R.id.ownerAddress, "field 'ownerAddress'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.flFee = Utils.findRequiredViewAsType(source, R.id.flFee, "field 'flFee'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon' and method 'onViewClicked'");
    target.rightIcon = Utils.castView(view, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    view2131296780 = view;
    // Debounced: a repeat tap before the shared flag resets on the next main-thread pass is
    // dropped, and the view argument tells the three click sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titileContent = Utils.findRequiredViewAsType(source, R.id.titileContent, "field 'titileContent'", TextView.class);
    // commit and issue are bound only to the handler, so the activity holds no field for them.
    view = Utils.findRequiredView(source, R.id.commit, "method 'onViewClicked'");
    view2131296410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.issue, "method 'onViewClicked'");
    view2131296611 = view;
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
    InstallOrderActivity target = this.target;
    // A repeated unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.projectName = null;
    target.ownerName = null;
    target.ownerPhone = null;
    target.ownerAddress = null;
    target.price = null;
    target.flFee = null;
    target.webview = null;
    target.rightIcon = null;
    target.titileContent = null;

    // The listeners capture the activity, so clearing them removes that reference from the views.
    view2131296780.setOnClickListener(null);
    view2131296780 = null;
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
  }
}
