/*
 * Binds the views of CoatingMeasureActivity's layout to its fields, sends taps on right_icon and
 * titileContent to its onViewClicked method, and undoes both in unbind. The one-argument
 * constructor passes the window's decor view to the two-argument one, which does the work, so the
 * activity's layout must already be set. Each required lookup throws an exception naming the field
 * when a view is absent or has another type. The two clickable views are also kept in fields of
 * this object so unbind can detach their listeners.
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

public class CoatingMeasureActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind, so a second unbind finds null here and throws.
   */
  private CoatingMeasureActivity target;

  /**
   * Holds the right_icon view only so unbind can remove the listener set on it.
   */
  private View view2131296780;

  /**
   * Holds the titileContent view for the same reason.
   */
  private View view2131296593;

  @UiThread
  public CoatingMeasureActivity_ViewBinding(CoatingMeasureActivity target) {
    // Searches the whole window, so every id below must be in the layout the activity has set by
    // now.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoatingMeasureActivity_ViewBinding(final CoatingMeasureActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click source is found once and then cast; castView throws
    // if right_icon is not an ImageView.
    view = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon' and method 'onViewClicked'");
    target.rightIcon = Utils.castView(view, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    view2131296780 = view;
    // The listener captures target, so the view keeps the activity reachable until unbind clears
    // it; each tap passes the clicked view on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.titileContent, "field 'titileContent' and method 'onViewClicked'");
    target.titileContent = Utils.castView(view, R.id.titileContent, "field 'titileContent'", TextView.class);
    view2131296593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views need no listener, so each is found and type-checked in one call. If any
    // lookup throws, fields assigned above stay set.
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", AutoLinearLayout.class);
    target.roomName = Utils.findRequiredViewAsType(source, R.id.roomName, "field 'roomName'", TextView.class);
    target.category = Utils.findRequiredViewAsType(source, R.id.category, "field 'category'", TextView.class);
    target.serviceCate = Utils.findRequiredViewAsType(source, R.id.serviceCate, "field 'serviceCate'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", TextView.class);
    target.roomCircumference = Utils.findRequiredViewAsType(source, R.id.roomCircumference, "field 'roomCircumference'", TextView.class);
    target.roomWidth = Utils.findRequiredViewAsType(source, R.id.roomWidth, "field 'roomWidth'", TextView.class);
    target.roomHigh = Utils.findRequiredViewAsType(source, R.id.roomHigh, "field 'roomHigh'", TextView.class);
    target.invalidArea = Utils.findRequiredViewAsType(source, R.id.invalidArea, "field 'invalidArea'", TextView.class);
    target.validArea = Utils.findRequiredViewAsType(source, R.id.validArea, "field 'validArea'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before clearing the field, so the nulling below still reaches the
    // activity.
    CoatingMeasureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightIcon = null;
    target.titileContent = null;
    target.background = null;
    target.roomName = null;
    target.category = null;
    target.serviceCate = null;
    target.status = null;
    target.note = null;
    target.roomCircumference = null;
    target.roomWidth = null;
    target.roomHigh = null;
    target.invalidArea = null;
    target.validArea = null;
    target.content = null;

    // Detaching the listeners ends the views' hold on the activity through the captured target.
    view2131296780.setOnClickListener(null);
    view2131296780 = null;
    view2131296593.setOnClickListener(null);
    view2131296593 = null;
  }
}
