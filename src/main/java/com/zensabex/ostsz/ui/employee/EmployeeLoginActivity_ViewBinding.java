/*
 * Connects an EmployeeLoginActivity layout to the activity. Two EditText fields hold phone number
 * and password, and the activity also gets a title and two header icons. Three further clickable
 * views are bound only to a handler. All five clickable views share one debounced route into
 * onViewClicked(View), and the passed view tells them apart. Each clickable view is kept in a
 * field of this binding, so unbind can remove its listener after nulling the activity's view
 * fields.
 */
package com.zensabex.ostsz.ui.employee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zensabex.ostsz.R;

public class EmployeeLoginActivity_ViewBinding implements Unbinder {
  private EmployeeLoginActivity target;

  /**
   * The lift_icon view, kept only so unbind can detach its listener; the next four fields play the
   * same role for right_icon, commit, forgetPs and regist.
   */
  private View view2131296644;

  private View view2131296780;

  private View view2131296410;

  private View view2131296408;

  private View view2131296541;

  @UiThread
  public EmployeeLoginActivity_ViewBinding(EmployeeLoginActivity target) {
    // Binding through the decor view needs an inflated content view, otherwise findRequiredView
    // throws for the first id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmployeeLoginActivity_ViewBinding(final EmployeeLoginActivity target, View source) {
    this.target = target;

    View view;
    // A missing phoneNum, or a view of another type at that id, makes this throw
    // IllegalStateException at bind time.
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phoneNum, "field 'phoneNum'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    // The description names both the field and the method, so a lookup failure reports everything
    // that depended on the id.
    view = Utils.findRequiredView(source, R.id.lift_icon, "field 'liftIcon' and method 'onViewClicked'");
    target.liftIcon = Utils.castView(view, R.id.lift_icon, "field 'liftIcon'", ImageView.class);
    view2131296644 = view;
    // A second tap before the shared debounce flag resets on the next main-thread pass is ignored,
    // which keeps a double tap from reaching onViewClicked twice.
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
    // forgetPs, commit and regist have no activity field; their view references live only in this
    // binding.
    view = Utils.findRequiredView(source, R.id.commit, "method 'onViewClicked'");
    view2131296410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgetPs, "method 'onViewClicked'");
    view2131296408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regist, "method 'onViewClicked'");
    view2131296541 = view;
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
    EmployeeLoginActivity target = this.target;
    // Throws on a repeated unbind, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNum = null;
    target.password = null;
    target.liftIcon = null;
    target.titileContent = null;
    target.rightIcon = null;

    // The listeners are removed after the activity fields are cleared; each one holds the
    // activity, so removing it drops that reference.
    view2131296644.setOnClickListener(null);
    view2131296644 = null;
    view2131296780.setOnClickListener(null);
    view2131296780 = null;
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
    view2131296408.setOnClickListener(null);
    view2131296408 = null;
    view2131296541.setOnClickListener(null);
    view2131296541 = null;
  }
}
