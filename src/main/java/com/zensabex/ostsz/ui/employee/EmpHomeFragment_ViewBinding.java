/*
 * Looks up EmpHomeFragment's views under a supplied root view, stores them in the fragment's
 * fields, and attaches click listeners to four containers. Each of those listeners calls the
 * fragment's onViewClicked with the tapped view, so the fragment must tell the four clicks apart
 * by view id. The constructor does every lookup and all the wiring at once. unbind undoes it by
 * clearing the same fields and listeners, and it can run only once per instance.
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

public class EmpHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private EmpHomeFragment target;

  /**
   * Kept only so unbind can detach the listener; the other three View fields below serve the same
   * purpose.
   */
  private View view7f0a00a6;

  private View view7f0a015b;

  private View view7f0a00a5;

  private View view7f0a01bc;

  @UiThread
  public EmpHomeFragment_ViewBinding(final EmpHomeFragment target, View source) {
    this.target = target;

    View view;
    target.bookOrderImg = Utils.findRequiredViewAsType(source, R.id.bookOrderImg, "field 'bookOrderImg'", ImageView.class);
    target.bookOrderTv = Utils.findRequiredViewAsType(source, R.id.bookOrderTv, "field 'bookOrderTv'", TextView.class);
    target.checkOrderImg = Utils.findRequiredViewAsType(source, R.id.checkOrderImg, "field 'checkOrderImg'", ImageView.class);
    target.checkOrderTv = Utils.findRequiredViewAsType(source, R.id.checkOrderTv, "field 'checkOrderTv'", TextView.class);
    target.exceptionOrderImg = Utils.findRequiredViewAsType(source, R.id.exceptionOrderImg, "field 'exceptionOrderImg'", ImageView.class);
    target.exceptionOrderTv = Utils.findRequiredViewAsType(source, R.id.exceptionOrderTv, "field 'exceptionOrderTv'", TextView.class);
    target.scheduleImg = Utils.findRequiredViewAsType(source, R.id.scheduleImg, "field 'scheduleImg'", ImageView.class);
    target.scheduleTv = Utils.findRequiredViewAsType(source, R.id.scheduleTv, "field 'scheduleTv'", TextView.class);
    target.bookingList = Utils.findRequiredViewAsType(source, R.id.bookingList, "field 'bookingList'", XRecyclerView.class);
    target.checkList = Utils.findRequiredViewAsType(source, R.id.checkList, "field 'checkList'", XRecyclerView.class);
    target.exceptionList = Utils.findRequiredViewAsType(source, R.id.exceptionList, "field 'exceptionList'", XRecyclerView.class);
    target.noDate = Utils.findRequiredViewAsType(source, R.id.noDate, "field 'noDate'", ImageView.class);
    // The four clickable containers are looked up as plain Views and not stored in fragment
    // fields, because the fragment only receives their clicks.
    view = Utils.findRequiredView(source, R.id.bookOrder, "method 'onViewClicked'");
    view7f0a00a6 = view;
    // DebouncingOnClickListener ignores further clicks until the first one has been handled, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkOrder, "method 'onViewClicked'");
    view7f0a015b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exceptionOrder, "method 'onViewClicked'");
    view7f0a00a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.schedule, "method 'onViewClicked'");
    view7f0a01bc = view;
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
    EmpHomeFragment target = this.target;
    // A second call fails here, so unbind cannot be repeated on the same instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the view tree, so the views can be
    // collected even while the fragment instance lives on.
    target.bookOrderImg = null;
    target.bookOrderTv = null;
    target.checkOrderImg = null;
    target.checkOrderTv = null;
    target.exceptionOrderImg = null;
    target.exceptionOrderTv = null;
    target.scheduleImg = null;
    target.scheduleTv = null;
    target.bookingList = null;
    target.checkList = null;
    target.exceptionList = null;
    target.noDate = null;

    // Removing each listener breaks the link from the view back to the fragment, which the
    // anonymous listener captured as target.
    view7f0a00a6.setOnClickListener(null);
    view7f0a00a6 = null;
    view7f0a015b.setOnClickListener(null);
    view7f0a015b = null;
    view7f0a00a5.setOnClickListener(null);
    view7f0a00a5 = null;
    view7f0a01bc.setOnClickListener(null);
    view7f0a01bc = null;
  }
}
