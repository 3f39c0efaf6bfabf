/*
 * Wires HomeActivity's version label and six clickable views to the activity, and clears them
 * again in unbind. Every click goes to the one onViewClicked(View) handler, which receives the
 * tapped view and so must tell the six apart by its id. The layout must already be inflated when
 * this is built. Each lookup throws if its view is absent, so a layout missing any of these ids
 * fails at bind time rather than at the first click.
 */
package com.zensabex.ostsz.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zensabex.ostsz.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  private View view2131296565;

  private View view2131296413;

  private View view2131296361;

  private View view2131296406;

  private View view2131296340;

  private View view2131296587;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Searching from the window's decor view means the ids may sit anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // The field is written directly from this class, so it must not be private on HomeActivity.
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sfClick, "method 'onViewClicked'");
    view2131296565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fwsClick, "method 'onViewClicked'");
    view2131296413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.csClick, "method 'onViewClicked'");
    view2131296361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flsClick, "method 'onViewClicked'");
    view2131296406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cfClick, "method 'onViewClicked'");
    view2131296340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView, "method 'onViewClicked'");
    view2131296587 = view;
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
    HomeActivity target = this.target;
    // A second unbind reaches this check with target already null and throws, so a double release
    // does not pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.version = null;

    // Removing each listener drops the reference to the activity that the listener captured, so
    // the views no longer keep a finished activity reachable.
    view2131296565.setOnClickListener(null);
    view2131296565 = null;
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
    view2131296406.setOnClickListener(null);
    view2131296406 = null;
    view2131296340.setOnClickListener(null);
    view2131296340 = null;
    view2131296587.setOnClickListener(null);
    view2131296587 = null;
  }
}
