/*
 * Connects FixOrderActivity's bound fields and click handler to the views under a given root,
 * using ButterKnife. The constructor looks up each required id and casts it to the field's type.
 * For right_icon and commit, it also installs a DebouncingOnClickListener that forwards to
 * onViewClicked. unbind reverses this once, clearing the fields and the listeners.
 */
package com.zensabex.ostsz.ui.employee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensabex.ostsz.R;
import com.zhy.autolayout.AutoLinearLayout;

public class FixOrderActivity_ViewBinding implements Unbinder {
  private FixOrderActivity target;

  /**
   * Kept so unbind can remove the right_icon listener; view2131296410 does the same for commit.
   */
  private View view2131296780;

  private View view2131296410;

  @UiThread
  public FixOrderActivity_ViewBinding(FixOrderActivity target) {
    // Without an explicit root, the window's decor view is searched, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FixOrderActivity_ViewBinding(final FixOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, instead of leaving the field
    // null.
    view = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon' and method 'onViewClicked'");
    target.rightIcon = Utils.castView(view, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    view2131296780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.titileContent = Utils.findRequiredViewAsType(source, R.id.titileContent, "field 'titileContent'", TextView.class);
    target.tixTime = Utils.findRequiredViewAsType(source, R.id.tixTime, "field 'tixTime'", CheckBox.class);
    target.fixReason = Utils.findRequiredViewAsType(source, R.id.fixReason, "field 'fixReason'", EditText.class);
    target.abandon = Utils.findRequiredViewAsType(source, R.id.abandon, "field 'abandon'", CheckBox.class);
    target.abandonReason = Utils.findRequiredViewAsType(source, R.id.abandonReason, "field 'abandonReason'", EditText.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onViewClicked'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", Button.class);
    view2131296410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FixOrderActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightIcon = null;
    target.titileContent = null;
    target.tixTime = null;
    target.fixReason = null;
    target.abandon = null;
    target.abandonReason = null;
    target.background = null;
    target.commit = null;

    // The listeners are detached so the views no longer reach the activity through their click
    // callbacks.
    view2131296780.setOnClickListener(null);
    view2131296780 = null;
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
  }
}
