/*
 * Connects RestRoomMearureActivity's fields to views in its layout by id, wires the back icon to
 * onViewClicked through a debouncing listener, and undoes all of this in unbind.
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

import com.fynn.fluidlayout.FluidLayout;
import com.zensabex.ostsz.R;
import com.zhy.autolayout.AutoLinearLayout;

public class RestRoomMearureActivity_ViewBinding implements Unbinder {
  private RestRoomMearureActivity target;

  /**
   * Keeps the back icon view so unbind can remove its click listener.
   */
  private View view2131296780;

  @UiThread
  public RestRoomMearureActivity_ViewBinding(RestRoomMearureActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RestRoomMearureActivity_ViewBinding(final RestRoomMearureActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so the layout must contain every bound id.
    view = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon' and method 'onViewClicked'");
    target.rightIcon = Utils.castView(view, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    view2131296780 = view;
    // The debouncing listener guards against rapid repeated taps triggering onViewClicked more
    // than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.titileContent = Utils.findRequiredViewAsType(source, R.id.titileContent, "field 'titileContent'", TextView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", AutoLinearLayout.class);
    target.roomName = Utils.findRequiredViewAsType(source, R.id.roomName, "field 'roomName'", TextView.class);
    target.furnitureName = Utils.findRequiredViewAsType(source, R.id.furnitureName, "field 'furnitureName'", TextView.class);
    target.handDraw = Utils.findRequiredViewAsType(source, R.id.hand_draw, "field 'handDraw'", ImageView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", FluidLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RestRoomMearureActivity target = this.target;
    // A second unbind call fails with IllegalStateException, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightIcon = null;
    target.titileContent = null;
    target.background = null;
    target.roomName = null;
    target.furnitureName = null;
    target.handDraw = null;
    target.list = null;

    // Detaching the listener releases the anonymous listener, which holds a reference to target.
    view2131296780.setOnClickListener(null);
    view2131296780 = null;
  }
}
