/*
 * Looks up the views of a DatingInstallActivty screen by id and stores them in that activity's
 * fields. Clicks on four of those views go to the activity's single onViewClicked method, which
 * has to tell them apart by the View it receives. All lookups run once in the two-argument
 * constructor, so every id below must exist under the given root or construction fails. unbind
 * reverses both steps and can succeed only once per instance.
 */
package com.zensabex.ostsz.ui.employee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensabex.ostsz.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Binds DatingInstallActivty's fields and routes the date picker text, commit, issue and the back
 * icon to onViewClicked. unbind() undoes both.
 */
public class DatingInstallActivty_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here is how unbind detects a repeat call.
   */
  private DatingInstallActivty target;

  /**
   * The four View fields keep the clickable views only so unbind can detach their listeners.
   * commit and issue are held nowhere else, because the activity has no field for them.
   */
  private View view2131296620;

  private View view2131296780;

  private View view2131296410;

  private View view2131296611;

  @UiThread
  public DatingInstallActivty_ViewBinding(DatingInstallActivty target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DatingInstallActivty_ViewBinding(final DatingInstallActivty target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", AutoLinearLayout.class);
    target.titileContent = Utils.findRequiredViewAsType(source, R.id.titileContent, "field 'titileContent'", TextView.class);
    target.projectName = Utils.findRequiredViewAsType(source, R.id.projectName, "field 'projectName'", TextView.class);
    target.ownerName = Utils.findRequiredViewAsType(source, R.id.ownerName, "field 'ownerName'", TextView.class);
    target.ownerPhone = Utils.findRequiredViewAsType(source, R.id.ownerPhone, "field 'ownerPhone'", TextView.class);
    target.ownerAddress = Utils.findRequiredViewAsType(source, R.id.ownerAddress, "field 'ownerAddress'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    // yymmdd is both a field and a click target, so the view is found once, cast for the field,
    // and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.yymmdd, "field 'yymmdd' and method 'onViewClicked'");
    target.yymmdd = Utils.castView(view, R.id.yymmdd, "field 'yymmdd'", TextView.class);
    view2131296620 = view;
    // The debouncing listener drops a click that arrives while another debounced click is still
    // pending in the same frame, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", Spinner.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon' and method 'onViewClicked'");
    target.rightIcon = Utils.castView(view, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    view2131296780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderExcipients = Utils.findRequiredViewAsType(source, R.id.order_excipients, "field 'orderExcipients'", TextView.class);
    target.orderExcipientsLl = Utils.findRequiredViewAsType(source, R.id.order_excipients_ll, "field 'orderExcipientsLl'", AutoLinearLayout.class);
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
    DatingInstallActivty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind fails at the check above instead of running
    // again on a stale activity.
    this.target = null;

    target.background = null;
    target.titileContent = null;
    target.projectName = null;
    target.ownerName = null;
    target.ownerPhone = null;
    target.ownerAddress = null;
    target.price = null;
    target.webview = null;
    target.yymmdd = null;
    target.time = null;
    target.date = null;
    target.rightIcon = null;
    target.orderExcipients = null;
    target.orderExcipientsLl = null;

    // Removing each listener drops the anonymous class's reference to the activity; nulling the
    // field then releases the view as well.
    view2131296620.setOnClickListener(null);
    view2131296620 = null;
    view2131296780.setOnClickListener(null);
    view2131296780 = null;
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
  }
}
