/*
 * Binds FloorMeasureActivity's fields to views located under a source view, and sends taps on the
 * back icon to onViewClicked. The constructor resolves every id and checks each view's type.
 * unbind clears every bound field and the click listener, and it refuses a second call.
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

public class FloorMeasureActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and that null is how a repeated unbind is detected.
   */
  private FloorMeasureActivity target;

  /**
   * Held only so unbind can remove the click listener set in the constructor.
   */
  private View rightIconView;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set,
   * or every required lookup throws.
   */
  @UiThread
  public FloorMeasureActivity_ViewBinding(FloorMeasureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each view lookup throws when the id is missing from source or the view is not of the declared
   * class, so the layout must contain every id listed here.
   */
  @UiThread
  public FloorMeasureActivity_ViewBinding(final FloorMeasureActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so a missing right_icon reports
    // which binding needed it.
    view = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon' and method 'onViewClicked'");
    target.rightIcon = Utils.castView(view, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    rightIconView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap on back finishes the
    // activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.titileContent = Utils.findRequiredViewAsType(source, R.id.titileContent, "field 'titileContent'", TextView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", AutoLinearLayout.class);
    // roomName, floorCategory and installArt are bound by their own ids. Which JSON keys fill them
    // is decided in the activity's onSuccess.
    target.roomName = Utils.findRequiredViewAsType(source, R.id.roomName, "field 'roomName'", TextView.class);
    target.floorCategory = Utils.findRequiredViewAsType(source, R.id.floorCategory, "field 'floorCategory'", TextView.class);
    target.installArt = Utils.findRequiredViewAsType(source, R.id.installArt, "field 'installArt'", TextView.class);
    target.yxbj = Utils.findRequiredViewAsType(source, R.id.yxbj, "field 'yxbj'", TextView.class);
    target.scmj = Utils.findRequiredViewAsType(source, R.id.scmj, "field 'scmj'", TextView.class);
    target.shmj = Utils.findRequiredViewAsType(source, R.id.shmj, "field 'shmj'", TextView.class);
    target.fhmj = Utils.findRequiredViewAsType(source, R.id.fhmj, "field 'fhmj'", TextView.class);
    target.tjx = Utils.findRequiredViewAsType(source, R.id.tjx, "field 'tjx'", TextView.class);
    target.fcm = Utils.findRequiredViewAsType(source, R.id.fcm, "field 'fcm'", TextView.class);
    target.blj = Utils.findRequiredViewAsType(source, R.id.blj, "field 'blj'", TextView.class);
    target.mkt = Utils.findRequiredViewAsType(source, R.id.mkt, "field 'mkt'", TextView.class);
    target.qzk = Utils.findRequiredViewAsType(source, R.id.qzk, "field 'qzk'", TextView.class);
    target.gd = Utils.findRequiredViewAsType(source, R.id.gd, "field 'gd'", TextView.class);
    target.yj = Utils.findRequiredViewAsType(source, R.id.yj, "field 'yj'", TextView.class);
    target.yangj = Utils.findRequiredViewAsType(source, R.id.yangj, "field 'yangj'", TextView.class);
    target.zj = Utils.findRequiredViewAsType(source, R.id.zj, "field 'zj'", TextView.class);
    target.dt = Utils.findRequiredViewAsType(source, R.id.dt, "field 'dt'", TextView.class);
    target.mlg = Utils.findRequiredViewAsType(source, R.id.mlg, "field 'mlg'", TextView.class);
    target.lgd = Utils.findRequiredViewAsType(source, R.id.lgd, "field 'lgd'", TextView.class);
    target.dbd = Utils.findRequiredViewAsType(source, R.id.dbd, "field 'dbd'", TextView.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", TextView.class);
    // content is the row the activity appends photo thumbnails to.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", AutoLinearLayout.class);
  }

  /**
   * Each bound field is set back to null so the activity's views are released.
   */
  @Override
  @CallSuper
  public void unbind() {
    FloorMeasureActivity target = this.target;
    // Throws on a second call, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightIcon = null;
    target.titileContent = null;
    target.background = null;
    target.roomName = null;
    target.floorCategory = null;
    target.installArt = null;
    target.yxbj = null;
    target.scmj = null;
    target.shmj = null;
    target.fhmj = null;
    target.tjx = null;
    target.fcm = null;
    target.blj = null;
    target.mkt = null;
    target.qzk = null;
    target.gd = null;
    target.yj = null;
    target.yangj = null;
    target.zj = null;
    target.dt = null;
    target.mlg = null;
    target.lgd = null;
    target.dbd = null;
    target.note = null;
    target.content = null;

    // Removing the listener keeps later taps from reaching the released activity.
    rightIconView.setOnClickListener(null);
    rightIconView = null;
  }
}
