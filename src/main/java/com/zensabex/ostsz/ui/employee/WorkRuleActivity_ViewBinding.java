/*
 * Wires WorkRuleActivity's views from its layout into the activity's fields and sends clicks on
 * the back icon and the commit button to the activity's onViewClicked; unbind() reverses both. The
 * constructor must run once the content view is set, because each required lookup throws when the
 * id is missing or its view has another type. The views that carry a listener are also kept in
 * this object so unbind() can detach them after the activity's fields are cleared.
 */
package com.zensabex.ostsz.ui.employee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zensabex.ostsz.R;

public class WorkRuleActivity_ViewBinding implements Unbinder {
  private WorkRuleActivity target;

  private View view2131296780;

  private View view2131296410;

  @UiThread
  public WorkRuleActivity_ViewBinding(WorkRuleActivity target) {
    // Searches the whole window, so every id in the activity layout can be reached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkRuleActivity_ViewBinding(final WorkRuleActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon' and method 'onViewClicked'");
    target.rightIcon = Utils.castView(view, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    view2131296780 = view;
    // The debouncing listener drops rapid repeat taps, so one double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titileContent = Utils.findRequiredViewAsType(source, R.id.titileContent, "field 'titileContent'", TextView.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onViewClicked'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", Button.class);
    view2131296410 = view;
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
    WorkRuleActivity target = this.target;
    // A second unbind() fails here, because target is cleared before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightIcon = null;
    target.titileContent = null;
    target.web = null;
    target.checkbox = null;
    target.commit = null;

    view2131296780.setOnClickListener(null);
    view2131296780 = null;
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
  }
}
