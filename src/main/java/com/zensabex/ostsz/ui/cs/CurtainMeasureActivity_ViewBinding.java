/*
 * Connects CurtainMeasureActivity's BindView fields to the views of its layout, wires the back
 * icon's click to onViewClicked, and undoes all of this on unbind. The constructor looks up every
 * view under the given source and stores each one in the matching activity field. The
 * single-argument form uses the window's decor view as the source. The right_icon view is kept in
 * a field of its own so unbind can detach its click listener, and unbind clears the target first
 * so a second call is rejected.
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

public class CurtainMeasureActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, which marks the binder as
   * already cleared.
   */
  private CurtainMeasureActivity target;

  /**
   * The right_icon view holding the click listener, kept so unbind can remove that listener.
   */
  private View view2131296780;

  @UiThread
  public CurtainMeasureActivity_ViewBinding(CurtainMeasureActivity target) {
    // Uses the whole window's decor view as the search root, so the activity's content must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CurtainMeasureActivity_ViewBinding(final CurtainMeasureActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if right_icon is absent from the source, naming the field and method
    // in the message, so a layout without it fails at bind time rather than on a later click.
    view = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon' and method 'onViewClicked'");
    target.rightIcon = Utils.castView(view, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    view2131296780 = view;
    // DebouncingOnClickListener ignores repeat clicks arriving in quick succession, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each lookup throws if the id is missing or the view is not of the stated type, so every
    // field below is non-null after construction.
    target.titileContent = Utils.findRequiredViewAsType(source, R.id.titileContent, "field 'titileContent'", TextView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", AutoLinearLayout.class);
    target.roomName = Utils.findRequiredViewAsType(source, R.id.roomName, "field 'roomName'", TextView.class);
    target.projectName = Utils.findRequiredViewAsType(source, R.id.projectName, "field 'projectName'", TextView.class);
    target.category = Utils.findRequiredViewAsType(source, R.id.category, "field 'category'", TextView.class);
    target.installCategory = Utils.findRequiredViewAsType(source, R.id.installCategory, "field 'installCategory'", TextView.class);
    target.material = Utils.findRequiredViewAsType(source, R.id.material, "field 'material'", TextView.class);
    target.curtainBox = Utils.findRequiredViewAsType(source, R.id.curtainBox, "field 'curtainBox'", TextView.class);
    target.curtainLine = Utils.findRequiredViewAsType(source, R.id.curtainLine, "field 'curtainLine'", TextView.class);
    target.hd = Utils.findRequiredViewAsType(source, R.id.hd, "field 'hd'", TextView.class);
    target.sygd = Utils.findRequiredViewAsType(source, R.id.sygd, "field 'sygd'", TextView.class);
    target.ldgd = Utils.findRequiredViewAsType(source, R.id.ldgd, "field 'ldgd'", TextView.class);
    target.kd = Utils.findRequiredViewAsType(source, R.id.kd, "field 'kd'", TextView.class);
    target.kdsm = Utils.findRequiredViewAsType(source, R.id.kdsm, "field 'kdsm'", TextView.class);
    target.gd = Utils.findRequiredViewAsType(source, R.id.gd, "field 'gd'", TextView.class);
    target.gdsm = Utils.findRequiredViewAsType(source, R.id.gdsm, "field 'gdsm'", TextView.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", TextView.class);
    // content is the row that onSuccess fills with photo thumbnails.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", AutoLinearLayout.class);
  }

  /**
   * Releases the activity's view references. This must be called once only, because a second call
   * throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    CurtainMeasureActivity target = this.target;
    // Guards against double unbinding, since the target reference is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields inside the activity would throw NullPointerException.
    target.rightIcon = null;
    target.titileContent = null;
    target.background = null;
    target.roomName = null;
    target.projectName = null;
    target.category = null;
    target.installCategory = null;
    target.material = null;
    target.curtainBox = null;
    target.curtainLine = null;
    target.hd = null;
    target.sygd = null;
    target.ldgd = null;
    target.kd = null;
    target.kdsm = null;
    target.gd = null;
    target.gdsm = null;
    target.note = null;
    target.content = null;

    // Removes the listener so the view no longer holds a callback that reaches the released
    // activity.
    view2131296780.setOnClickListener(null);
    view2131296780 = null;
  }
}
