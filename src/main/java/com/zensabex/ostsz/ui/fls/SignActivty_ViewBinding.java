/*
 * Ties a SignActivty to its layout. Seventeen views go into the activity's fields, and five of
 * them (the two title icons, issue, commit and image) send clicks through debouncing listeners to
 * the activity's single onViewClicked. Every clickable view here is also stored, so the binding's
 * own references are second handles kept only for unbind. unbind nulls the fields and detaches the
 * listeners once.
 */
package com.zensabex.ostsz.ui.fls;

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

public class SignActivty_ViewBinding implements Unbinder {
  /**
   * Cleared first by unbind; null marks a binding that can no longer be used.
   */
  private SignActivty target;

  private View view2131296780;

  private View view2131296410;

  private View view2131296579;

  private View view2131296644;

  private View view2131296611;

  @UiThread
  public SignActivty_ViewBinding(SignActivty target) {
    // Binding against the decor view means the content layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignActivty_ViewBinding(final SignActivty target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException carrying the quoted description, so the activity
    // fails at bind time rather than with a null field later.
    view = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon' and method 'onViewClicked'");
    target.rightIcon = Utils.castView(view, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    view2131296780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titileContent = Utils.findRequiredViewAsType(source, R.id.titileContent, "field 'titileContent'", TextView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
    target.owner = Utils.findRequiredViewAsType(source, R.id.owner, "field 'owner'", TextView.class);
    target.ownerPhone = Utils.findRequiredViewAsType(source, R.id.ownerPhone, "field 'ownerPhone'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.addressDetail = Utils.findRequiredViewAsType(source, R.id.addressDetail, "field 'addressDetail'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.issue, "field 'issue' and method 'onViewClicked'");
    target.issue = Utils.castView(view, R.id.issue, "field 'issue'", TextView.class);
    // The order in which listeners are attached does not matter for unbind, which reaches each
    // view through its own field.
    view2131296611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // measureContent is looked up by the id measure_content; the field name and the id differ, and
    // the description string uses the field name in any error.
    target.measureContent = Utils.findRequiredViewAsType(source, R.id.measure_content, "field 'measureContent'", TextView.class);
    // The WebView is only stored; this binding sets no client or listener on it.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onViewClicked'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", Button.class);
    view2131296410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // image is cast to ImageView; a layout view of another type makes castView throw.
    view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'onViewClicked'");
    target.image = Utils.castView(view, R.id.image, "field 'image'", ImageView.class);
    view2131296579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", AutoLinearLayout.class);
    target.contentlab = Utils.findRequiredViewAsType(source, R.id.contentlab, "field 'contentlab'", TextView.class);
    target.pricelab = Utils.findRequiredViewAsType(source, R.id.pricelab, "field 'pricelab'", TextView.class);
    // With liftIcon and rightIcon both wired, tapping each before the shared debounce reset runs
    // reaches onViewClicked only once.
    view = Utils.findRequiredView(source, R.id.lift_icon, "field 'liftIcon' and method 'onViewClicked'");
    target.liftIcon = Utils.castView(view, R.id.lift_icon, "field 'liftIcon'", ImageView.class);
    view2131296644 = view;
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
    SignActivty target = this.target;
    // A second unbind throws here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightIcon = null;
    target.titileContent = null;
    target.productName = null;
    target.owner = null;
    target.ownerPhone = null;
    target.address = null;
    target.addressDetail = null;
    target.price = null;
    target.issue = null;
    target.measureContent = null;
    target.webview = null;
    target.commit = null;
    target.image = null;
    target.background = null;
    target.contentlab = null;
    target.pricelab = null;
    target.liftIcon = null;

    // Removing each listener drops the captured activity reference held by the view before the
    // binding forgets it.
    view2131296780.setOnClickListener(null);
    view2131296780 = null;
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
    view2131296579.setOnClickListener(null);
    view2131296579 = null;
    view2131296644.setOnClickListener(null);
    view2131296644 = null;
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
  }
}
