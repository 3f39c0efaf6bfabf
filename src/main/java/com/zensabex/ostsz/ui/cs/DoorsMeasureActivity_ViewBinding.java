/*
 * Connects DoorsMeasureActivity's annotated fields to views found under a source view, and routes
 * the back icon's clicks to onViewClicked. The constructor looks up each id and casts the view to
 * the field's type. unbind reverses this by clearing the fields and the click listener, and a
 * binding can be cleared only once.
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

import com.zensabex.ostsz.R;
import com.zhy.autolayout.AutoLinearLayout;

public class DoorsMeasureActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind is detected.
   */
  private DoorsMeasureActivity target;

  /**
   * Kept so that unbind can detach the click listener installed here.
   */
  private View rightIconView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set or the
   * required lookups fail.
   */
  @UiThread
  public DoorsMeasureActivity_ViewBinding(DoorsMeasureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoorsMeasureActivity_ViewBinding(final DoorsMeasureActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source. The description string names the
    // field and the method in that error.
    view = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon' and method 'onViewClicked'");
    target.rightIcon = Utils.castView(view, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    rightIconView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap on back calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    // Each lookup also casts to the declared type, and it throws if the view is of another class.
    target.titileContent = Utils.findRequiredViewAsType(source, R.id.titileContent, "field 'titileContent'", TextView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", AutoLinearLayout.class);
    target.roomName = Utils.findRequiredViewAsType(source, R.id.roomName, "field 'roomName'", TextView.class);
    target.holename = Utils.findRequiredViewAsType(source, R.id.holename, "field 'holename'", TextView.class);
    target.orientation = Utils.findRequiredViewAsType(source, R.id.orientation, "field 'orientation'", TextView.class);
    target.doorCategory = Utils.findRequiredViewAsType(source, R.id.doorCategory, "field 'doorCategory'", TextView.class);
    target.isFlatWall = Utils.findRequiredViewAsType(source, R.id.isFlatWall, "field 'isFlatWall'", TextView.class);
    target.isNormal = Utils.findRequiredViewAsType(source, R.id.isNormal, "field 'isNormal'", TextView.class);
    target.kd = Utils.findRequiredViewAsType(source, R.id.kd, "field 'kd'", TextView.class);
    target.gd = Utils.findRequiredViewAsType(source, R.id.gd, "field 'gd'", TextView.class);
    target.hd = Utils.findRequiredViewAsType(source, R.id.hd, "field 'hd'", TextView.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoorsMeasureActivity target = this.target;
    // A second call throws because target was already nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightIcon = null;
    target.titileContent = null;
    target.background = null;
    target.roomName = null;
    target.holename = null;
    target.orientation = null;
    target.doorCategory = null;
    target.isFlatWall = null;
    target.isNormal = null;
    target.kd = null;
    target.gd = null;
    target.hd = null;
    target.note = null;
    target.content = null;

    // Detaching the listener stops the view from calling back into the released activity.
    rightIconView.setOnClickListener(null);
    rightIconView = null;
  }
}
