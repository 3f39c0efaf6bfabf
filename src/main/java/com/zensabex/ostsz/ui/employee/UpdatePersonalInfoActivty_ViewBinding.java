/*
 * Wires UpdatePersonalInfoActivty to its layout. The constructor resolves nine required views into
 * target fields and puts a debouncing click listener on five of them (right_icon, address,
 * serviceArea, commit and clean), each forwarding to target.onViewClicked. clean is click-only and
 * is held only in this binder. unbind may run once: it nulls the nine fields and then removes the
 * five listeners.
 */
package com.zensabex.ostsz.ui.employee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.fynn.fluidlayout.FluidLayout;
import com.zensabex.ostsz.R;

public class UpdatePersonalInfoActivty_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by the first unbind, which is how a repeat call is
   * detected.
   */
  private UpdatePersonalInfoActivty target;

  private View view2131296780;

  private View view2131296326;

  private View view2131296817;

  private View view2131296410;

  private View view2131296404;

  @UiThread
  public UpdatePersonalInfoActivty_ViewBinding(UpdatePersonalInfoActivty target) {
    // The decor view covers the whole window, so the content view must be set before this runs, or
    // a required lookup throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePersonalInfoActivty_ViewBinding(final UpdatePersonalInfoActivty target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.right_icon, "field 'right_icon' and method 'onViewClicked'");
    // The target field here is right_icon, not rightIcon, so any error from this lookup names that
    // field.
    target.right_icon = Utils.castView(view, R.id.right_icon, "field 'right_icon'", ImageView.class);
    view2131296780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fluidlayout = Utils.findRequiredViewAsType(source, R.id.fluidlayout, "field 'fluidlayout'", FluidLayout.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", LinearLayout.class);
    target.titileContent = Utils.findRequiredViewAsType(source, R.id.titileContent, "field 'titileContent'", TextView.class);
    // address is a clickable TextView and adress is an EditText, each under its own ID, so the two
    // are not interchangeable.
    view = Utils.findRequiredView(source, R.id.address, "field 'address' and method 'onViewClicked'");
    target.address = Utils.castView(view, R.id.address, "field 'address'", TextView.class);
    view2131296326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // commit is both a Button field and a click source, so one lookup feeds both the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onViewClicked'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", Button.class);
    view2131296410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.telephone = Utils.findRequiredViewAsType(source, R.id.telephone, "field 'telephone'", EditText.class);
    // clean gets only a listener, so the tapped view passed to onViewClicked is the one way to
    // recognise it.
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
    // Throws on a repeat call because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.right_icon = null;
    target.fluidlayout = null;
    target.background = null;
    target.titileContent = null;
    target.address = null;
    target.adress = null;
    target.serviceArea = null;
    target.commit = null;
    target.telephone = null;

    // Each listener captured target, so detaching it keeps the views from holding on to the
    // activity.
    view2131296780.setOnClickListener(null);
    view2131296780 = null;
    view2131296326.setOnClickListener(null);
    view2131296326 = null;
    view2131296817.setOnClickListener(null);
    view2131296817 = null;
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
  }
}
