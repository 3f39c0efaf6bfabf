/*
 * Binds CsWCheckedActivity's annotated views by id from a root view and sends right_icon taps to
 * its parameterless onViewClicked. Every lookup is required, so the layout must contain all eight
 * ids, including search and searchBar even though the activity hides them. unbind clears the
 * fields and the one listener, and it can run only once.
 */
package com.zensabex.ostsz.ui.kf;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensabex.ostsz.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.autolayout.AutoLinearLayout;

public class CsWCheckedActivity_ViewBinding implements Unbinder {
  private CsWCheckedActivity target;

  private View rightIconView;

  @UiThread
  public CsWCheckedActivity_ViewBinding(CsWCheckedActivity target) {
    // When no root is given, the activity's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CsWCheckedActivity_ViewBinding(final CsWCheckedActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon' and method 'onViewClicked'");
    target.rightIcon = Utils.castView(view, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    rightIconView = view;
    // The debounced listener drops a rapid repeat tap, and the tapped view passed to doClick is
    // not forwarded.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titileContent = Utils.findRequiredViewAsType(source, R.id.titileContent, "field 'titileContent'", TextView.class);
    target.liftIcon = Utils.findRequiredViewAsType(source, R.id.lift_icon, "field 'liftIcon'", ImageView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", AutoLinearLayout.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
    target.noDate = Utils.findRequiredViewAsType(source, R.id.noDate, "field 'noDate'", ImageView.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.searchBar, "field 'searchBar'", AutoLinearLayout.class);
    // search is bound as a field only, and no click listener is attached to it here.
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CsWCheckedActivity target = this.target;
    // This guards against a second unbind, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightIcon = null;
    target.titileContent = null;
    target.liftIcon = null;
    target.background = null;
    target.xRecyclerView = null;
    target.noDate = null;
    target.searchBar = null;
    target.search = null;

    // right_icon is the only view that had a listener, so it is the only one detached.
    rightIconView.setOnClickListener(null);
    rightIconView = null;
  }
}
