/*
 * Wires SearOrderActivity to its layout. Nine views are looked up by ID, cast and stored in target
 * fields, and two of them, right_icon and search, get a debouncing listener that forwards to
 * target.onViewClicked. unbind, valid once, nulls those fields and detaches both listeners.
 */
package com.zensabex.ostsz.ui.employee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zensabex.ostsz.R;
import com.zhy.autolayout.AutoLinearLayout;

public class SearOrderActivity_ViewBinding implements Unbinder {
  private SearOrderActivity target;

  private View view2131296780;

  private View view2131296554;

  @UiThread
  public SearOrderActivity_ViewBinding(SearOrderActivity target) {
    // Reads from the decor view, which needs the content view to be set already, or the required
    // lookups throw IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearOrderActivity_ViewBinding(final SearOrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon' and method 'onViewClicked'");
    target.rightIcon = Utils.castView(view, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    view2131296780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lift_icon is a plain field on this screen, with no click listener.
    target.liftIcon = Utils.findRequiredViewAsType(source, R.id.lift_icon, "field 'liftIcon'", ImageView.class);
    // background is cast to AutoLinearLayout, so the layout must use that class or a subclass
    // under this ID.
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", AutoLinearLayout.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.select = Utils.findRequiredViewAsType(source, R.id.select, "field 'select'", EditText.class);
    // search is a Button field and also a click source, so one lookup serves both the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", Button.class);
    view2131296554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
    target.titileContent = Utils.findRequiredViewAsType(source, R.id.titileContent, "field 'titileContent'", TextView.class);
    // noDate and the other field-only views need no listener, so unbind only nulls them.
    target.noDate = Utils.findRequiredViewAsType(source, R.id.noDate, "field 'noDate'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearOrderActivity target = this.target;
    // A repeat unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightIcon = null;
    target.liftIcon = null;
    target.background = null;
    target.spinner = null;
    target.select = null;
    target.search = null;
    target.xRecyclerView = null;
    target.titileContent = null;
    target.noDate = null;

    // Removing the listeners drops their captured reference to target.
    view2131296780.setOnClickListener(null);
    view2131296780 = null;
    view2131296554.setOnClickListener(null);
    view2131296554 = null;
  }
}
