/*
 * Binds the schedule screen's views and click handlers onto a MyScheduleActivty instance and
 * releases them again through the ButterKnife Unbinder contract. The constructor looks up each
 * required view under a root view and writes it into the activity's fields. It also attaches a
 * click listener to five views, and every listener forwards to target.onViewClicked. unbind must
 * run once, after the constructor. It nulls the activity's view fields and detaches those five
 * listeners, and a second call fails.
 */
package com.zensabex.ostsz.ui.employee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensabex.ostsz.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyScheduleActivty_ViewBinding implements Unbinder {
  private MyScheduleActivty target;

  /**
   * Views that carry a click listener are kept in these fields only so unbind can detach the
   * listener later; the fields are null again after unbind.
   */
  private View view2131296780;

  private View view2131296363;

  private View view2131296836;

  private View view2131296700;

  private View view2131296696;

  @UiThread
  public MyScheduleActivty_ViewBinding(MyScheduleActivty target) {
    // Uses the window's decor view as the root, so each lookup searches the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyScheduleActivty_ViewBinding(final MyScheduleActivty target, View source) {
    this.target = target;

    View view;
    // If no view with this id exists under source, findRequiredView throws, and the quoted
    // description names the field or method in that error.
    view = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon' and method 'onViewClicked'");
    target.rightIcon = Utils.castView(view, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    view2131296780 = view;
    // ButterKnife's debouncing listener drops a second click posted before the first one has been
    // handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titileContent = Utils.findRequiredViewAsType(source, R.id.titileContent, "field 'titileContent'", TextView.class);
    target.bookingNum = Utils.findRequiredViewAsType(source, R.id.bookingNum, "field 'bookingNum'", TextView.class);
    target.bookingFlag = Utils.findRequiredViewAsType(source, R.id.booking_flag, "field 'bookingFlag'", TextView.class);
    target.sighNum = Utils.findRequiredViewAsType(source, R.id.sighNum, "field 'sighNum'", TextView.class);
    target.signFlag = Utils.findRequiredViewAsType(source, R.id.signFlag, "field 'signFlag'", TextView.class);
    target.noFinishNum = Utils.findRequiredViewAsType(source, R.id.noFinishNum, "field 'noFinishNum'", TextView.class);
    target.noFinishFlag = Utils.findRequiredViewAsType(source, R.id.noFinishFlag, "field 'noFinishFlag'", TextView.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
    target.noAuthNum = Utils.findRequiredViewAsType(source, R.id.noAuthNum, "field 'noAuthNum'", TextView.class);
    target.noAuthFlag = Utils.findRequiredViewAsType(source, R.id.noAuthFlag, "field 'noAuthFlag'", TextView.class);
    target.noDate = Utils.findRequiredViewAsType(source, R.id.noDate, "field 'noDate'", ImageView.class);
    // The booking view has no activity field and is looked up only to attach the shared click
    // handler.
    view = Utils.findRequiredView(source, R.id.booking, "method 'onViewClicked'");
    view2131296363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign, "method 'onViewClicked'");
    view2131296836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.noFinish, "method 'onViewClicked'");
    view2131296700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.noAuth, "method 'onViewClicked'");
    view2131296696 = view;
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
    MyScheduleActivty target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the rest marks this binding as spent, even if a later step
    // throws.
    this.target = null;

    target.rightIcon = null;
    target.titileContent = null;
    target.bookingNum = null;
    target.bookingFlag = null;
    target.sighNum = null;
    target.signFlag = null;
    target.noFinishNum = null;
    target.noFinishFlag = null;
    target.xRecyclerView = null;
    target.noAuthNum = null;
    target.noAuthFlag = null;
    target.noDate = null;

    // Detaching each listener drops the anonymous listener objects, which hold the activity, from
    // views that may outlive it.
    view2131296780.setOnClickListener(null);
    view2131296780 = null;
    view2131296363.setOnClickListener(null);
    view2131296363 = null;
    view2131296836.setOnClickListener(null);
    view2131296836 = null;
    view2131296700.setOnClickListener(null);
    view2131296700 = null;
    view2131296696.setOnClickListener(null);
    view2131296696 = null;
  }
}
