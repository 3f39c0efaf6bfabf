/*
 * Binds HomeActivty's three tab icons, three tab labels and the content frame, and routes clicks
 * on seven views to onViewClicked. HomeActivty's hide() and its tab cases read the bound icon and
 * label fields, so they work only between construction and unbind. In onViewClicked, Guide, home
 * and personal switch the fragment shown in content, while right_icon, lift_icon, addOrder and
 * searchSF start other activities. Each click passes the tapped view, so the switch can use its
 * id.
 */
package com.zensabex.ostsz.ui.kf;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zensabex.ostsz.R;

public class HomeActivty_ViewBinding implements Unbinder {
  private HomeActivty target;

  private View view2131296296;

  private View view2131296780;

  private View view2131296644;

  private View viewAddOrder;

  private View viewSearchSF;

  private View view2131296288;

  private View view2131296513;

  @UiThread
  public HomeActivty_ViewBinding(HomeActivty target) {
    // The decor view covers the whole window, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivty_ViewBinding(final HomeActivty target, View source) {
    this.target = target;

    View view;
    // The seven typed lookups fill the fields read by hide() and logicAfterInitView; a missing id
    // or a wrong widget class throws IllegalStateException here.
    target.homeImg = Utils.findRequiredViewAsType(source, R.id.homeImg, "field 'homeImg'", ImageView.class);
    target.homeTv = Utils.findRequiredViewAsType(source, R.id.homeTv, "field 'homeTv'", TextView.class);
    target.GuideImg = Utils.findRequiredViewAsType(source, R.id.GuideImg, "field 'GuideImg'", ImageView.class);
    target.guideTv = Utils.findRequiredViewAsType(source, R.id.guideTv, "field 'guideTv'", TextView.class);
    target.personalImg = Utils.findRequiredViewAsType(source, R.id.personalImg, "field 'personalImg'", ImageView.class);
    target.personalTv = Utils.findRequiredViewAsType(source, R.id.personalTv, "field 'personalTv'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    // Guide is clickable but has no field; GuideImg, bound above, is a separate view.
    view = Utils.findRequiredView(source, R.id.Guide, "method 'onViewClicked'");
    view2131296296 = view;
    // Debounced: a second tap before the first tap's posted re-enable is dropped, so a fast double
    // tap on a tab does not run two fragment transactions.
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
    view = Utils.findRequiredView(source, R.id.lift_icon, "method 'onViewClicked'");
    view2131296644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addOrder, "method 'onViewClicked'");
    // addOrder and searchSF are held in named fields but are handled exactly like the numbered
    // ones.
    viewAddOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchSF, "method 'onViewClicked'");
    viewSearchSF = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home, "method 'onViewClicked'");
    view2131296288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal, "method 'onViewClicked'");
    view2131296513 = view;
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
    HomeActivty target = this.target;
    // Makes unbind one-shot: a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the tab fields are null, so hide() and onViewClicked must not run after
    // unbind.
    target.homeImg = null;
    target.homeTv = null;
    target.GuideImg = null;
    target.guideTv = null;
    target.personalImg = null;
    target.personalTv = null;
    target.content = null;

    // Detaching each listener drops its captured reference to the activity.
    view2131296296.setOnClickListener(null);
    view2131296296 = null;
    view2131296780.setOnClickListener(null);
    view2131296780 = null;
    view2131296644.setOnClickListener(null);
    view2131296644 = null;
    viewAddOrder.setOnClickListener(null);
    viewAddOrder = null;
    viewSearchSF.setOnClickListener(null);
    viewSearchSF = null;
    view2131296288.setOnClickListener(null);
    view2131296288 = null;
    view2131296513.setOnClickListener(null);
    view2131296513 = null;
  }
}
