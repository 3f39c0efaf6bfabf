/*
 * Connects AddOrderActivity's fields to views in its layout and sends clicks on right_icon,
 * factoryName, address, loading and commit to the activity's onViewClicked, which switches on the
 * view id. These five are the same ids that the activity's @OnClick annotation lists. The
 * two-argument constructor does every lookup and keeps each clicked view in a view-numbered field.
 * unbind clears each field and removes each listener, and it can run only once because it nulls
 * target first.
 */
package com.zensabex.ostsz.ui.kf;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensabex.ostsz.R;

public class AddOrderActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between construction and unbind; a null target means the bindings are
   * already cleared.
   */
  private AddOrderActivity target;

  /**
   * Each of these fields keeps a view that got a click listener so unbind can remove it; commit
   * has no field in the activity, so its field here is its only reference.
   */
  private View view2131296780;

  private View view2131296472;

  private View view2131296326;

  private View view2131296662;

  private View view2131296410;

  @UiThread
  public AddOrderActivity_ViewBinding(AddOrderActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOrderActivity_ViewBinding(final AddOrderActivity target, View source) {
    this.target = target;

    View view;
    // right_icon is both a field and a click source, so it is found once as a plain View, then
    // cast for the field and given a listener.
    view = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon' and method 'onViewClicked'");
    target.rightIcon = Utils.castView(view, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    view2131296780 = view;
    // The debouncing listener ignores a rapid repeat tap; each listener forwards the clicked view
    // so that onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Required lookups fail when the id is missing from the layout or has another type; the
    // description string names the field in that error.
    target.orderCate = Utils.findRequiredViewAsType(source, R.id.orderCate, "field 'orderCate'", Spinner.class);
    target.partment = Utils.findRequiredViewAsType(source, R.id.partment, "field 'partment'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.factoryName, "field 'factoryName' and method 'onViewClicked'");
    target.factoryName = Utils.castView(view, R.id.factoryName, "field 'factoryName'", TextView.class);
    view2131296472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ownerName = Utils.findRequiredViewAsType(source, R.id.ownerName, "field 'ownerName'", EditText.class);
    target.ownerPhone = Utils.findRequiredViewAsType(source, R.id.ownerPhone, "field 'ownerPhone'", EditText.class);
    target.projectName = Utils.findRequiredViewAsType(source, R.id.projectName, "field 'projectName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.address, "field 'address' and method 'onViewClicked'");
    target.address = Utils.castView(view, R.id.address, "field 'address'", TextView.class);
    view2131296326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addressDetail = Utils.findRequiredViewAsType(source, R.id.addressDetail, "field 'addressDetail'", EditText.class);
    target.fLPrice = Utils.findRequiredViewAsType(source, R.id.fLPrice, "field 'fLPrice'", EditText.class);
    target.cSPrice = Utils.findRequiredViewAsType(source, R.id.cSPrice, "field 'cSPrice'", EditText.class);
    target.previewLab = Utils.findRequiredViewAsType(source, R.id.previewLab, "field 'previewLab'", TextView.class);
    // sfwebview is bound like the other fields; its content comes only from the activity's
    // loadDataWithBaseURL calls.
    target.sfwebview = Utils.findRequiredViewAsType(source, R.id.sfwebview, "field 'sfwebview'", WebView.class);
    target.editLab = Utils.findRequiredViewAsType(source, R.id.editLab, "field 'editLab'", TextView.class);
    target.sfNote = Utils.findRequiredViewAsType(source, R.id.sfNote, "field 'sfNote'", EditText.class);
    // loading is both a Button field and a click source; a click on it re-renders the note preview
    // in the activity.
    view = Utils.findRequiredView(source, R.id.loading, "field 'loading' and method 'onViewClicked'");
    target.loading = Utils.castView(view, R.id.loading, "field 'loading'", Button.class);
    view2131296662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // commit only gets a listener, so the view kept below is what unbind uses to remove it.
    view = Utils.findRequiredView(source, R.id.commit, "method 'onViewClicked'");
    view2131296410 = view;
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
    AddOrderActivity target = this.target;
    // Guards against a second call: target is cleared just below, so calling twice throws here
    // instead of failing on nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's view references lets the layout be released even if the activity
    // outlives it.
    target.rightIcon = null;
    target.orderCate = null;
    target.partment = null;
    target.factoryName = null;
    target.ownerName = null;
    target.ownerPhone = null;
    target.projectName = null;
    target.address = null;
    target.addressDetail = null;
    target.fLPrice = null;
    target.cSPrice = null;
    target.previewLab = null;
    target.sfwebview = null;
    target.editLab = null;
    target.sfNote = null;
    target.loading = null;

    // Each anonymous listener holds target, so detaching them stops later clicks from reaching the
    // activity.
    view2131296780.setOnClickListener(null);
    view2131296780 = null;
    view2131296472.setOnClickListener(null);
    view2131296472 = null;
    view2131296326.setOnClickListener(null);
    view2131296326 = null;
    view2131296662.setOnClickListener(null);
    view2131296662 = null;
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
  }
}
