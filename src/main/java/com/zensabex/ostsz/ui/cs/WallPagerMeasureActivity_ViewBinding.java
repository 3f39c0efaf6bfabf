/*
 * Connects each @BindView field of WallPagerMeasureActivity to its view under a given root, and
 * sends right_icon clicks to onViewClicked; unbind undoes both. The one-argument constructor
 * searches the window's decor view, so it must run after the content view is set. Every lookup is
 * required, so a missing id or a view of the wrong type throws with a message naming the field.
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

public class WallPagerMeasureActivity_ViewBinding implements Unbinder {
  private WallPagerMeasureActivity target;

  /**
   * The right_icon view is kept here so that unbind can remove its click listener after the
   * target's field has been set to null.
   */
  private View rightIconView;

  @UiThread
  public WallPagerMeasureActivity_ViewBinding(WallPagerMeasureActivity target) {
    // Searching from the decor view covers the whole window, including the title bar that holds
    // right_icon.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WallPagerMeasureActivity_ViewBinding(final WallPagerMeasureActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon' and method 'onViewClicked'");
    target.rightIcon = Utils.castView(view, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    rightIconView = view;
    // The debouncing listener drops rapid repeat clicks, so onViewClicked, and with it finish, is
    // not run twice from one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titileContent = Utils.findRequiredViewAsType(source, R.id.titileContent, "field 'titileContent'", TextView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", AutoLinearLayout.class);
    target.roomName = Utils.findRequiredViewAsType(source, R.id.roomName, "field 'roomName'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.isFit = Utils.findRequiredViewAsType(source, R.id.isFit, "field 'isFit'", TextView.class);
    target.isWaste = Utils.findRequiredViewAsType(source, R.id.isWaste, "field 'isWaste'", TextView.class);
    target.yx = Utils.findRequiredViewAsType(source, R.id.yx, "field 'yx'", TextView.class);
    target.yxbj = Utils.findRequiredViewAsType(source, R.id.yxbj, "field 'yxbj'", TextView.class);
    target.pj = Utils.findRequiredViewAsType(source, R.id.pj, "field 'pj'", TextView.class);
    target.zc = Utils.findRequiredViewAsType(source, R.id.zc, "field 'zc'", TextView.class);
    target.gd = Utils.findRequiredViewAsType(source, R.id.gd, "field 'gd'", TextView.class);
    target.js = Utils.findRequiredViewAsType(source, R.id.js, "field 'js'", TextView.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WallPagerMeasureActivity target = this.target;
    // unbind may run only once. After the first call target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the target's references to views that belong to a layout that may
    // be destroyed.
    target.rightIcon = null;
    target.titileContent = null;
    target.background = null;
    target.roomName = null;
    target.status = null;
    target.isFit = null;
    target.isWaste = null;
    target.yx = null;
    target.yxbj = null;
    target.pj = null;
    target.zc = null;
    target.gd = null;
    target.js = null;
    target.note = null;
    target.content = null;

    // The listener holds the activity through target, so it is detached to release that reference.
    rightIconView.setOnClickListener(null);
    rightIconView = null;
  }
}
