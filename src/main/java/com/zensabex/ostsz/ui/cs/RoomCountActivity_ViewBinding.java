/*
 * Binds a RoomCountActivity's header views and roomCount layout to its fields, and sends clicks on
 * the right icon to the activity's no-argument onViewClicked. unbind undoes all of it. Each lookup
 * is required, so the layout must contain every id before construction. unbind may run only once.
 */
package com.zensabex.ostsz.ui.cs;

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
    // Searches from the window's decor view, so the activity's whole view tree is searched; the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomCountActivity_ViewBinding(final RoomCountActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon' and method 'onViewClicked'");
    target.rightIcon = Utils.castView(view, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    // Kept so unbind can detach the click listener later, since the activity field alone is
    // cleared there.
    rightIconView = view;
    // The debouncing listener keeps quick repeated taps from each reaching onViewClicked.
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
    // A second unbind fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightIcon = null;
    target.titileContent = null;
    target.liftIcon = null;
    target.background = null;
    target.roomCount = null;

    // Removing the listener drops the anonymous class's reference to the activity, which was
    // captured as a final parameter.
    rightIconView.setOnClickListener(null);
    rightIconView = null;
  }
}
