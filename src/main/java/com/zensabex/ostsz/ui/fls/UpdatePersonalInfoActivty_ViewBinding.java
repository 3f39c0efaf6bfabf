/*
 * Connects the views of an UpdatePersonalInfoActivty layout to that activity's fields and sends
 * clicks on five of those views to its onViewClicked method. The two-argument constructor does
 * every lookup and keeps each clicked view in a view-numbered field. unbind later uses those
 * fields to detach the listeners and clears the activity's fields. unbind can run only once,
 * because it nulls target first and a second call throws.
 */
package com.zensabex.ostsz.ui.fls;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fynn.fluidlayout.FluidLayout;
import com.zensabex.ostsz.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Holds the activity between construction and unbind; a null target means the bindings are already
 * cleared.
 */
public class UpdatePersonalInfoActivty_ViewBinding implements Unbinder {
  private UpdatePersonalInfoActivty target;

  /**
   * Each of these fields keeps a view that got a click listener so unbind can remove it; the clean
   * view has no field in the activity, so its field here is the only reference to it.
   */
  private View view2131296326;

  private View view2131296817;

  private View view2131296780;

  private View view2131296410;

  private View view2131296404;

  @UiThread
  public UpdatePersonalInfoActivty_ViewBinding(UpdatePersonalInfoActivty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePersonalInfoActivty_ViewBinding(final UpdatePersonalInfoActivty target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails when the id is missing from the layout or has another type; the
    // description string is what names the field in that error.
    target.titileContent = Utils.findRequiredViewAsType(source, R.id.titileContent, "field 'titileContent'", TextView.class);
    // address is both a field and a click source, so it is found once as a plain View, then cast
    // for the field and given a listener.
    view = Utils.findRequiredView(source, R.id.address, "field 'address' and method 'onViewClicked'");
    target.address = Utils.castView(view, R.id.address, "field 'address'", TextView.class);
    view2131296326 = view;
    // The debouncing listener ignores a rapid repeat tap; every listener here forwards the clicked
    // view to the same onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // adress is a separate EditText from the address TextView above; each name must match a field
    // in the activity.
    target.adress = Utils.findRequiredViewAsType(source, R.id.adress, "field 'adress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.serviceArea, "field 'serviceArea' and method 'onViewClicked'");
    target.serviceArea = Utils.castView(view, R.id.serviceArea, "field 'serviceArea'", TextView.class);
    view2131296817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fluidlayout = Utils.findRequiredViewAsType(source, R.id.fluidlayout, "field 'fluidlayout'", FluidLayout.class);
    view = Utils.findRequiredView(source, R.id.right_icon, "field 'right_icon' and method 'onViewClicked'");
    target.right_icon = Utils.castView(view, R.id.right_icon, "field 'right_icon'", ImageView.class);
    view2131296780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contact = Utils.findRequiredViewAsType(source, R.id.contact, "field 'contact'", EditText.class);
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phoneNum, "field 'phoneNum'", EditText.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onViewClicked'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", Button.class);
    view2131296410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // clean only gets a listener, so onViewClicked must tell it apart from the other four by the
    // view it receives.
    view = Utils.findRequiredView(source, R.id.clean, "method 'onViewClicked'");
    view2131296404 = view;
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
    UpdatePersonalInfoActivty target = this.target;
    // Guards against a second call: target is cleared just below, so calling twice throws here
    // instead of failing on nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's view references lets the layout be released even if the activity
    // outlives it.
    target.titileContent = null;
    target.address = null;
    target.adress = null;
    target.serviceArea = null;
    target.fluidlayout = null;
    target.right_icon = null;
    target.contact = null;
    target.phoneNum = null;
    target.background = null;
    target.commit = null;

    // Each anonymous listener holds target, so detaching them stops later clicks from reaching the
    // activity.
    view2131296326.setOnClickListener(null);
    view2131296326 = null;
    view2131296817.setOnClickListener(null);
    view2131296817 = null;
    view2131296780.setOnClickListener(null);
    view2131296780 = null;
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
  }
}
