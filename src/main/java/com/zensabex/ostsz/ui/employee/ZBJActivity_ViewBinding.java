/*
 * Binds ZBJActivity's title, content and commit views to its fields, and sends clicks on commit
 * and on the right icon to onViewClicked; unbind() clears the fields and detaches both listeners.
 * The right icon gets only a listener and no field, so the activity reaches it only through the
 * clicked view it is handed.
 */
package com.zensabex.ostsz.ui.employee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zensabex.ostsz.R;

public class ZBJActivity_ViewBinding implements Unbinder {
  private ZBJActivity target;

  private View view2131296410;

  private View view2131296780;

  @UiThread
  public ZBJActivity_ViewBinding(ZBJActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZBJActivity_ViewBinding(final ZBJActivity target, View source) {
    this.target = target;

    View view;
    target.titileContent = Utils.findRequiredViewAsType(source, R.id.titileContent, "field 'titileContent'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onViewClicked'");
    // commit is taken as a TextView here, so a Button in the layout also fits, since Button is a
    // TextView subclass.
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
    view2131296410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_icon, "method 'onViewClicked'");
    view2131296780 = view;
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
    ZBJActivity target = this.target;
    // Calling unbind() twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titileContent = null;
    target.content = null;
    target.commit = null;

    // Detaching the listeners drops their references to the activity.
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
    view2131296780.setOnClickListener(null);
    view2131296780 = null;
  }
}
