/*
 * Connects MyScheduleActivty's fields to views found by id under a source view, and routes clicks
 * on right_icon, booking, noFinish and Finish to onViewClicked. The constructor needs the layout
 * already set, because every lookup is required: Utils.findRequiredView and findRequiredViewAsType
 * throw when an id is missing, naming the field or method in the message. unbind reverses this by
 * clearing each bound field and listener, and it may run only once.
 */
package com.zensabex.ostsz.ui.fls;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensabex.ostsz.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.autolayout.AutoLinearLayout;

public class MyScheduleActivty_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind is detected.
   */
  private MyScheduleActivty target;

  /**
   * Views kept only so unbind can remove their click listeners.
   */
  private View rightIconView;
  private View bookingView;
  private View noFinishView;
  private View finishView;

  @UiThread
  public MyScheduleActivty_ViewBinding(MyScheduleActivty target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyScheduleActivty_ViewBinding(final MyScheduleActivty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon' and method 'onViewClicked'");
    target.rightIcon = Utils.castView(view, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    rightIconView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before passing the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.titileContent = Utils.findRequiredViewAsType(source, R.id.titileContent, "field 'titileContent'", TextView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", AutoLinearLayout.class);
    target.bookingNum = Utils.findRequiredViewAsType(source, R.id.bookingNum, "field 'bookingNum'", TextView.class);
    target.bookingFlag = Utils.findRequiredViewAsType(source, R.id.booking_flag, "field 'bookingFlag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.booking, "field 'booking' and method 'onViewClicked'");
    target.booking = Utils.castView(view, R.id.booking, "field 'booking'", LinearLayout.class);
    bookingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.noFinishNum = Utils.findRequiredViewAsType(source, R.id.noFinishNum, "field 'noFinishNum'", TextView.class);
    target.noFinishFlag = Utils.findRequiredViewAsType(source, R.id.noFinishFlag, "field 'noFinishFlag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.noFinish, "field 'noFinish' and method 'onViewClicked'");
    target.noFinish = Utils.castView(view, R.id.noFinish, "field 'noFinish'", LinearLayout.class);
    noFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
    target.liftIcon = Utils.findRequiredViewAsType(source, R.id.lift_icon, "field 'liftIcon'", ImageView.class);
    target.FinishNum = Utils.findRequiredViewAsType(source, R.id.FinishNum, "field 'FinishNum'", TextView.class);
    target.FinishFlag = Utils.findRequiredViewAsType(source, R.id.FinishFlag, "field 'FinishFlag'", TextView.class);
    target.noDate = Utils.findRequiredViewAsType(source, R.id.noDate, "field 'noDate'", ImageView.class);
    // Finish has no field in the activity; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.Finish, "method 'onViewClicked'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyScheduleActivty target = this.target;
    // A second call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightIcon = null;
    target.titileContent = null;
    target.background = null;
    target.bookingNum = null;
    target.bookingFlag = null;
    target.booking = null;
    target.noFinishNum = null;
    target.noFinishFlag = null;
    target.noFinish = null;
    target.xRecyclerView = null;
    target.liftIcon = null;
    target.FinishNum = null;
    target.FinishFlag = null;
    target.noDate = null;

    // Removing the listeners drops the views' references to the activity held through the
    // anonymous listeners.
    rightIconView.setOnClickListener(null);
    rightIconView = null;
    bookingView.setOnClickListener(null);
    bookingView = null;
    noFinishView.setOnClickListener(null);
    noFinishView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
