/*
 * Binds RoomCountActivity's fields to views by id and routes taps on right_icon to onViewClicked
 * through a debouncing listener. unbind clears those fields and removes that listener.
 */
package com.zensabex.ostsz.ui.kf;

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
import com.zhy.autolayout.AutoLinearLayout;

public class RoomCountActivity_ViewBinding implements Unbinder {
  private RoomCountActivity target;

  private View rightIconView;

  @UiThread
  public RoomCountActivity_ViewBinding(RoomCountActivity target) {
    // The one-argument form binds against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomCountActivity_ViewBinding(final RoomCountActivity target, View source) {
    this.target = target;

    View view;
    // A required view that is missing from the layout throws here, so the activity never runs with
    // one of these fields unset.
    view = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon' and method 'onViewClicked'");
    target.rightIcon = Utils.castView(view, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    rightIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titileContent = Utils.findRequiredViewAsType(source, R.id.titileContent, "field 'titileContent'", TextView.class);
    target.liftIcon = Utils.findRequiredViewAsType(source, R.id.lift_icon, "field 'liftIcon'", ImageView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", AutoLinearLayout.class);
    target.roomCount = Utils.findRequiredViewAsType(source, R.id.roomCount, "field 'roomCount'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomCountActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightIcon = null;
    target.titileContent = null;
    target.liftIcon = null;
    target.background = null;
    target.roomCount = null;

    // The listener captures the target activity, so it is removed along with the fields.
    rightIconView.setOnClickListener(null);
    rightIconView = null;
  }
}
