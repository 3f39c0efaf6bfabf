/*
 * Links a MeasureMissionCompletedActivity layout to the activity. Header icons, a title, an
 * AutoLinearLayout item container, an addClick text, a checkbox, a note input and an area text
 * view become its fields. Five views route debounced clicks into onViewClicked(View), and two of
 * them, commit and issue, have no field in the activity. unbind clears the eight fields, then the
 * five listeners, and throws if run a second time.
 */
package com.zensabex.ostsz.ui.employee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zensabex.ostsz.R;
import com.zhy.autolayout.AutoLinearLayout;

public class MeasureMissionCompletedActivity_ViewBinding implements Unbinder {
  private MeasureMissionCompletedActivity target;

  /**
   * The lift_icon view, kept for unbind; the fields below do the same for right_icon, addClick,
   * commit and issue.
   */
  private View view2131296644;

  private View view2131296780;

  private View view2131296301;

  private View view2131296410;

  private View view2131296611;

  @UiThread
  public MeasureMissionCompletedActivity_ViewBinding(MeasureMissionCompletedActivity target) {
    // Binding through the decor view requires setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeasureMissionCompletedActivity_ViewBinding(final MeasureMissionCompletedActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing lift_icon, or one that is not an ImageView, throws IllegalStateException during
    // binding.
    view = Utils.findRequiredView(source, R.id.lift_icon, "field 'liftIcon' and method 'onViewClicked'");
    target.liftIcon = Utils.castView(view, R.id.lift_icon, "field 'liftIcon'", ImageView.class);
    view2131296644 = view;
    // Clicks that arrive before the shared debounce flag resets on the next main-thread pass are
    // dropped; the view argument identifies which of the five was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titileContent = Utils.findRequiredViewAsType(source, R.id.titileContent, "field 'titileContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon' and method 'onViewClicked'");
    target.rightIcon = Utils.castView(view, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    view2131296780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // item holds an AutoLinearLayout with no listener; only its reference is kept.
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", AutoLinearLayout.class);
    // addClick is a TextView that is both stored in the activity and clickable.
    view = Utils.findRequiredView(source, R.id.addClick, "field 'addClick' and method 'onViewClicked'");
    target.addClick = Utils.castView(view, R.id.addClick, "field 'addClick'", TextView.class);
    view2131296301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", EditText.class);
    // The id eare_zone fills the field eareZone.
    target.eareZone = Utils.findRequiredViewAsType(source, R.id.eare_zone, "field 'eareZone'", TextView.class);
    // commit and issue exist here only as click sources.
    view = Utils.findRequiredView(source, R.id.commit, "method 'onViewClicked'");
    view2131296410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.issue, "method 'onViewClicked'");
    view2131296611 = view;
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
    MeasureMissionCompletedActivity target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liftIcon = null;
    target.titileContent = null;
    target.rightIcon = null;
    target.item = null;
    target.addClick = null;
    target.checkbox = null;
    target.note = null;
    target.eareZone = null;

    // Removing each listener drops the activity reference it captured; the view field is then set
    // to null.
    view2131296644.setOnClickListener(null);
    view2131296644 = null;
    view2131296780.setOnClickListener(null);
    view2131296780 = null;
    view2131296301.setOnClickListener(null);
    view2131296301 = null;
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
  }
}
