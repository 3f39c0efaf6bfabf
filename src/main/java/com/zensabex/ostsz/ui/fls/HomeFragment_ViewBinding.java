/*
 * Wires a HomeFragment to its layout: the constructor looks up twelve views under the given root
 * and stores them in the fragment's fields, then attaches click listeners to four more views that
 * all forward to the fragment's single onViewClicked handler. The four clickable views are kept in
 * fields here only so unbind can detach their listeners later. unbind is meant to run once, after
 * the constructor; it clears the fragment's fields and listeners, and a second call throws.
 */
package com.zensabex.ostsz.ui.fls;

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

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private HomeFragment target;

  /**
   * Kept so unbind can remove the bookOrder listener; the three view fields below hold checkOrder,
   * exceptionOrder and schedule the same way.
   */
  private View view2131296360;

  private View view2131296395;

  private View view2131296465;

  private View view2131296790;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each typed lookup throws if the id is missing under source or the view has a different type,
    // so a layout lacking one of these twelve views fails here rather than later with a null
    // field.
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
    view = Utils.findRequiredView(source, R.id.bookOrder, "method 'onViewClicked'");
    view2131296360 = view;
    // DebouncingOnClickListener drops a click that arrives before clicks are re-enabled on the
    // main thread, so a quick double tap reaches onViewClicked once; the handler gets the clicked
    // view and must tell the four sources apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkOrder, "method 'onViewClicked'");
    view2131296395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exceptionOrder, "method 'onViewClicked'");
    view2131296465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.schedule, "method 'onViewClicked'");
    view2131296790 = view;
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
    HomeFragment target = this.target;
    // Clearing target before the field resets means a second call finds null and throws instead of
    // touching a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Listeners are removed as well as references, so the anonymous listeners, which capture
    // target, stop keeping the fragment reachable from these views.
    view2131296360.setOnClickListener(null);
    view2131296360 = null;
    view2131296395.setOnClickListener(null);
    view2131296395 = null;
    view2131296465.setOnClickListener(null);
    view2131296465 = null;
    view2131296790.setOnClickListener(null);
    view2131296790 = null;
  }
}
