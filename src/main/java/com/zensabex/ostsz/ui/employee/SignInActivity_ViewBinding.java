/*
 * Wires SignInActivity to its layout. The constructor looks up nineteen field views by ID, casts
 * each one to its declared type and stores it on the target. It also attaches a debouncing click
 * listener to nine views, which forwards the tapped view to target.onViewClicked. Seven of those
 * nine are also fields, while commit and issue are click-only. Each clickable view is held in a
 * binder field so that unbind, which may run once, can null the target's fields and then detach
 * all nine listeners.
 */
package com.zensabex.ostsz.ui.employee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zensabex.ostsz.R;

public class SignInActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until the first unbind, whose null check relies on it.
   */
  private SignInActivity target;

  /**
   * Each View field below keeps one clickable view, only so unbind can remove its listener.
   */
  private View view2131296780;

  private View view2131296445;

  private View view2131296400;

  private View view2131296579;

  private View view2131296721;

  private View view2131296745;

  private View view2131296743;

  private View view2131296410;

  private View view2131296611;

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target) {
    // Resolves views through the window's decor view, so the content view must be set first. Any
    // missing ID throws IllegalStateException naming the field or method from the description
    // string.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    target.titileContent = Utils.findRequiredViewAsType(source, R.id.titileContent, "field 'titileContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon' and method 'onViewClicked'");
    target.rightIcon = Utils.castView(view, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    view2131296780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.liftIcon = Utils.findRequiredViewAsType(source, R.id.lift_icon, "field 'liftIcon'", ImageView.class);
    // dismiss is a TextView used as a click source, so the field and the listener share one
    // lookup.
    view = Utils.findRequiredView(source, R.id.dismiss, "field 'dismiss' and method 'onViewClicked'");
    target.dismiss = Utils.castView(view, R.id.dismiss, "field 'dismiss'", TextView.class);
    view2131296445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choicePicture, "field 'choicePicture' and method 'onViewClicked'");
    // choicePicture is cast to LinearLayout, so the container itself is the view passed to
    // onViewClicked when it is tapped.
    target.choicePicture = Utils.castView(view, R.id.choicePicture, "field 'choicePicture'", LinearLayout.class);
    view2131296400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'onViewClicked'");
    target.image = Utils.castView(view, R.id.image, "field 'image'", ImageView.class);
    view2131296579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
    target.owner = Utils.findRequiredViewAsType(source, R.id.owner, "field 'owner'", TextView.class);
    // ownerPhone is clickable here, unlike the plain owner and address text fields around it.
    view = Utils.findRequiredView(source, R.id.ownerPhone, "field 'ownerPhone' and method 'onViewClicked'");
    target.ownerPhone = Utils.castView(view, R.id.ownerPhone, "field 'ownerPhone'", TextView.class);
    view2131296721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.addressDetail = Utils.findRequiredViewAsType(source, R.id.addressDetail, "field 'addressDetail'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // webview gets no listener; the binder only stores it and nulls it in unbind.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.contentlab = Utils.findRequiredViewAsType(source, R.id.contentlab, "field 'contentlab'", TextView.class);
    // measure_content is bound here as a TextView field, with no listener.
    target.measureContent = Utils.findRequiredViewAsType(source, R.id.measure_content, "field 'measureContent'", TextView.class);
    target.pricelab = Utils.findRequiredViewAsType(source, R.id.pricelab, "field 'pricelab'", TextView.class);
    // pickPhoto and photo are separate click sources, so onViewClicked receives different views
    // for them and must branch on the ID.
    view = Utils.findRequiredView(source, R.id.pickPhoto, "field 'pickPhoto' and method 'onViewClicked'");
    target.pickPhoto = Utils.castView(view, R.id.pickPhoto, "field 'pickPhoto'", TextView.class);
    view2131296745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo, "field 'photo' and method 'onViewClicked'");
    target.photo = Utils.castView(view, R.id.photo, "field 'photo'", TextView.class);
    view2131296743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // commit and issue have no field. Their views live only in this binder so their listeners can
    // be removed.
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
    SignInActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the order they were bound, so the activity no longer reaches the views
    // after unbind.
    target.titileContent = null;
    target.rightIcon = null;
    target.liftIcon = null;
    target.dismiss = null;
    target.choicePicture = null;
    target.image = null;
    target.productName = null;
    target.owner = null;
    target.ownerPhone = null;
    target.address = null;
    target.addressDetail = null;
    target.price = null;
    target.time = null;
    target.webview = null;
    target.contentlab = null;
    target.measureContent = null;
    target.pricelab = null;
    target.pickPhoto = null;
    target.photo = null;

    // Stripping the listeners is what releases target from the views, since each anonymous
    // listener captured it.
    view2131296780.setOnClickListener(null);
    view2131296780 = null;
    view2131296445.setOnClickListener(null);
    view2131296445 = null;
    view2131296400.setOnClickListener(null);
    view2131296400 = null;
    view2131296579.setOnClickListener(null);
    view2131296579 = null;
    view2131296721.setOnClickListener(null);
    view2131296721 = null;
    view2131296745.setOnClickListener(null);
    view2131296745 = null;
    view2131296743.setOnClickListener(null);
    view2131296743 = null;
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
  }
}
