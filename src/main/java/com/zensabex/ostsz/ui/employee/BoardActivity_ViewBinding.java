/*
 * Puts BoardActivity's right icon, title text, background and list view into its fields, and sends
 * debounced right-icon clicks to the no-argument onViewClicked(). The right icon is also kept here
 * so unbind can remove its listener after nulling the activity's fields; unbind throws if it is
 * called twice.
 */
package com.zensabex.ostsz.ui.employee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zensabex.ostsz.R;
import com.zhy.autolayout.AutoLinearLayout;

public class BoardActivity_ViewBinding implements Unbinder {
  private BoardActivity target;

  private View view2131296780;

  @UiThread
  public BoardActivity_ViewBinding(BoardActivity target) {
    // The decor view is the root of every lookup, so call this only after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BoardActivity_ViewBinding(final BoardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon' and method 'onViewClicked'");
    target.rightIcon = Utils.castView(view, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    view2131296780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titileContent = Utils.findRequiredViewAsType(source, R.id.titileContent, "field 'titileContent'", TextView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", AutoLinearLayout.class);
    // Throws if the view with this id is missing or is not a ListView.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightIcon = null;
    target.titileContent = null;
    target.background = null;
    target.listView = null;

    // Detaching ends the view's reference to the listener, which holds the activity.
    view2131296780.setOnClickListener(null);
    view2131296780 = null;
  }
}
