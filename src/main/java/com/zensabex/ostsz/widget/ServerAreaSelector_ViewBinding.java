/*
 * Binds a ServerAreaSelector's list, commit button and progress bar, sending commit taps to
 * onclick; the list gets no listener from this class. unbind() nulls the three fields and removes
 * the button's listener, and it may run only once.
 */
package com.zensabex.ostsz.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zensabex.ostsz.R;

public class ServerAreaSelector_ViewBinding implements Unbinder {
  private ServerAreaSelector target;

  private View view2131296410;

  @UiThread
  public ServerAreaSelector_ViewBinding(ServerAreaSelector target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServerAreaSelector_ViewBinding(final ServerAreaSelector target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    // onclick takes no arguments, so the tapped view is not passed on. The button is also held in
    // view2131296410 so unbind() can remove its listener after target.commit is nulled.
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onclick'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", Button.class);
    view2131296410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServerAreaSelector target = this.target;
    // Clearing target first makes any second call end here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.commit = null;
    target.progressBar = null;

    // The listener captured target, so removing it stops the button from keeping the selector
    // reachable.
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
  }
}
