/*
 * Ties an AuthOrderActivity to its layout. Ten views, nine TextViews and one AutoLinearLayout, are
 * stored in the activity's fields, and five views route clicks through debouncing listeners to the
 * activity's single onViewClicked. Only toData is both stored and clickable; commit, issue,
 * right_icon and toDetail are kept just by this binding. unbind clears both sets once.
 */
package com.zensabex.ostsz.ui.kf;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zensabex.ostsz.R;
import com.zhy.autolayout.AutoLinearLayout;

public class AuthOrderActivity_ViewBinding implements Unbinder {
  private AuthOrderActivity target;

  private View view2131296596;

  private View view2131296410;

  private View view2131296611;

  private View view2131296780;

  private View view2131296597;

  @UiThread
  public AuthOrderActivity_ViewBinding(AuthOrderActivity target) {
    // Binds against the decor view, so the layout must be set on the window first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthOrderActivity_ViewBinding(final AuthOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each typed lookup throws IllegalStateException with its quoted description if the id is
    // absent or the view is not a TextView, so a partial layout fails here.
    target.labProject = Utils.findRequiredViewAsType(source, R.id.labProject, "field 'labProject'", TextView.class);
    target.projectName = Utils.findRequiredViewAsType(source, R.id.projectName, "field 'projectName'", TextView.class);
    target.labPrice = Utils.findRequiredViewAsType(source, R.id.labPrice, "field 'labPrice'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    // toData is cast to AutoLinearLayout, a layout container used here as a click target.
    view = Utils.findRequiredView(source, R.id.toData, "field 'toData' and method 'onViewClicked'");
    target.toData = Utils.castView(view, R.id.toData, "field 'toData'", AutoLinearLayout.class);
    view2131296596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ownerName = Utils.findRequiredViewAsType(source, R.id.ownerName, "field 'ownerName'", TextView.class);
    target.ownerPhone = Utils.findRequiredViewAsType(source, R.id.ownerPhone, "field 'ownerPhone'", TextView.class);
    target.ownerAddress = Utils.findRequiredViewAsType(source, R.id.ownerAddress, "field 'ownerAddress'", TextView.class);
    target.zpcj = Utils.findRequiredViewAsType(source, R.id.zpcj, "field 'zpcj'", TextView.class);
    target.labContent = Utils.findRequiredViewAsType(source, R.id.labContent, "field 'labContent'", TextView.class);
    // The last four views need no field; the shared debounce means a tap on issue just after
    // commit, before the posted reset runs, is dropped.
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
    view = Utils.findRequiredView(source, R.id.right_icon, "method 'onViewClicked'");
    view2131296780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toDetail, "method 'onViewClicked'");
    view2131296597 = view;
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
    AuthOrderActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws rather than repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The ten fields set above are nulled, so the activity keeps no views after unbind.
    target.labProject = null;
    target.projectName = null;
    target.labPrice = null;
    target.price = null;
    target.toData = null;
    target.ownerName = null;
    target.ownerPhone = null;
    target.ownerAddress = null;
    target.zpcj = null;
    target.labContent = null;

    // Listeners are detached before each reference is dropped; each one captured the activity, and
    // leaving one in place would keep the activity reachable from a live view.
    view2131296596.setOnClickListener(null);
    view2131296596 = null;
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
    view2131296780.setOnClickListener(null);
    view2131296780 = null;
    view2131296597.setOnClickListener(null);
    view2131296597 = null;
  }
}
