/*
 * Attaches debounced click listeners to the dzd, ycdd, cs, dsh and csw views inside HomeFragment's
 * view, each calling onViewClicked with the clicked view. No field of the fragment is set. unbind
 * removes the listeners and throws if run twice.
 */
package com.zensabex.ostsz.ui.kf;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zensabex.ostsz.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View view2131296380;

  private View view2131296616;

  private View view2131296360;

  private View view2131296378;

  private View view2131296363;

  /**
   * The fragment passes its own root view as source, so every lookup is limited to that subtree;
   * there is no window-based constructor here.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if source lacks dzd; each lookup below fails the same way.
    view = Utils.findRequiredView(source, R.id.dzd, "method 'onViewClicked'");
    view2131296380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners share one handler, which must tell them apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ycdd, "method 'onViewClicked'");
    view2131296616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cs, "method 'onViewClicked'");
    view2131296360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dsh, "method 'onViewClicked'");
    view2131296378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.csw, "method 'onViewClicked'");
    view2131296363 = view;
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
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // Removing the listeners drops the references they hold to the fragment.
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
    view2131296616.setOnClickListener(null);
    view2131296616 = null;
    view2131296360.setOnClickListener(null);
    view2131296360 = null;
    view2131296378.setOnClickListener(null);
    view2131296378 = null;
    view2131296363.setOnClickListener(null);
    view2131296363 = null;
  }
}
