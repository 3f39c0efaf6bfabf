/*
 * Wires CheckOrderActivity's views: the title icon, three flag TextViews, the XRecyclerView, the
 * background, the title text and the empty-list image. It also wires three clickable areas:
 * booking, noFinish and allOrder. Every click, the title icon's included, goes to
 * onViewClicked(View), which receives the tapped view. The clickable areas have no fields of their
 * own, so the activity reaches them only through that view argument. unbind clears the eight
 * fields and four listeners, and throws on a second call.
 */
package com.zensabex.ostsz.ui.cs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zensabex.ostsz.R;
import com.zhy.autolayout.AutoLinearLayout;

public class CheckOrderActivity_ViewBinding implements Unbinder {
  private CheckOrderActivity target;

  private View view2131296780;

  private View view2131296329;

  private View view2131296491;

  private View view2131296312;

  @UiThread
  public CheckOrderActivity_ViewBinding(CheckOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckOrderActivity_ViewBinding(final CheckOrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon' and method 'onViewClicked'");
    target.rightIcon = Utils.castView(view, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    view2131296780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field names and id names differ here: count is the booking_flag view, and uncount is the
    // noFinishFlag view.
    target.count = Utils.findRequiredViewAsType(source, R.id.booking_flag, "field 'count'", TextView.class);
    // The allOrder field holds the allOrderFlag TextView, not the clickable R.id.allOrder view
    // bound further down, so code that uses the field touches only the flag.
    target.allOrder = Utils.findRequiredViewAsType(source, R.id.allOrderFlag, "field 'allOrder'", TextView.class);
    target.uncount = Utils.findRequiredViewAsType(source, R.id.noFinishFlag, "field 'uncount'", TextView.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", AutoLinearLayout.class);
    target.titileContent = Utils.findRequiredViewAsType(source, R.id.titileContent, "field 'titileContent'", TextView.class);
    // noDate must exist in the layout even when the list has rows, since every required lookup
    // throws on a missing id.
    target.noDate = Utils.findRequiredViewAsType(source, R.id.noDate, "field 'noDate'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.booking, "method 'onViewClicked'");
    view2131296329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.noFinish, "method 'onViewClicked'");
    view2131296491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the clickable allOrder area. Its view is kept only in view2131296312, so that unbind
    // can remove its listener.
    view = Utils.findRequiredView(source, R.id.allOrder, "method 'onViewClicked'");
    view2131296312 = view;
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
    CheckOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightIcon = null;
    target.count = null;
    target.allOrder = null;
    target.uncount = null;
    target.xRecyclerView = null;
    target.background = null;
    target.titileContent = null;
    target.noDate = null;

    // Listeners are removed after the fields are nulled. Each removal drops the activity reference
    // captured by its anonymous listener.
    view2131296780.setOnClickListener(null);
    view2131296780 = null;
    view2131296329.setOnClickListener(null);
    view2131296329 = null;
    view2131296491.setOnClickListener(null);
    view2131296491 = null;
    view2131296312.setOnClickListener(null);
    view2131296312 = null;
  }
}
