/*
 * Binds PersonalCenterFragment's eight display fields, including its SwipeRefreshLayout, and gives
 * seven click-only views a listener that calls onViewClicked with the tapped view; unbind reverses
 * both. Unlike the activity bindings, it has only the two-argument constructor. The caller
 * therefore supplies the root view to search, which for a fragment is its own inflated view. Until
 * unbind runs, the fragment stays reachable from those views through the listeners, and unbind can
 * run only once per binding because a second call throws.
 */
package com.zensabex.ostsz.ui.cs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zensabex.ostsz.R;

public class PersonalCenterFragment_ViewBinding implements Unbinder {
  private PersonalCenterFragment target;

  /**
   * One field per click-only view, held so unbind can remove its listener.
   */
  private View view2131296394;

  private View view2131296356;

  private View view2131296585;

  private View view2131296561;

  private View view2131296341;

  private View view2131296344;

  private View view2131296410;

  @UiThread
  public PersonalCenterFragment_ViewBinding(final PersonalCenterFragment target, View source) {
    this.target = target;

    View view;
    target.thumb = Utils.findRequiredViewAsType(source, R.id.thumb, "field 'thumb'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.realName = Utils.findRequiredViewAsType(source, R.id.realName, "field 'realName'", TextView.class);
    target.isAuth = Utils.findRequiredViewAsType(source, R.id.isAuth, "field 'isAuth'", TextView.class);
    // phoneNum is a TextView here but an EditText in LoginActivity's binding; castView checks
    // against the type named for this layout.
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phoneNum, "field 'phoneNum'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    // refreshView is typed as SwipeRefreshLayout, so the layout must use that class or a subclass.
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", SwipeRefreshLayout.class);
    target.serviceRange = Utils.findRequiredViewAsType(source, R.id.serviceRange, "field 'serviceRange'", TextView.class);
    // None of the seven click views is a field, so each is found without a cast.
    view = Utils.findRequiredView(source, R.id.fixThumb, "method 'onViewClicked'");
    view2131296394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Found under this fragment's root, so this content is a different view from the FrameLayout
    // that HomeActivty binds under the same id.
    view = Utils.findRequiredView(source, R.id.content, "method 'onViewClicked'");
    view2131296356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.telephone, "method 'onViewClicked'");
    view2131296585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.serviceCategoryClick, "method 'onViewClicked'");
    view2131296561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.changeAddress1, "method 'onViewClicked'");
    view2131296341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.changePassword, "method 'onViewClicked'");
    view2131296344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // Copying and then clearing target makes a second unbind throw instead of acting twice.
    PersonalCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumb = null;
    target.userName = null;
    target.realName = null;
    target.isAuth = null;
    target.phoneNum = null;
    target.address = null;
    target.refreshView = null;
    target.serviceRange = null;

    // Each listener holds the fragment, so detaching them lets the fragment be released even if
    // its views stay alive.
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
    view2131296356.setOnClickListener(null);
    view2131296356 = null;
    view2131296585.setOnClickListener(null);
    view2131296585 = null;
    view2131296561.setOnClickListener(null);
    view2131296561 = null;
    view2131296341.setOnClickListener(null);
    view2131296341 = null;
    view2131296344.setOnClickListener(null);
    view2131296344 = null;
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
  }
}
