/*
 * Connects a SearchSFActivity to its views: each field is looked up in the given root and cast to
 * its declared type. The select text, the search button and the right icon all forward taps to the
 * one onViewClicked method, passing the tapped view. Those three clickable views are kept in
 * private fields so that unbind() can detach their listeners. unbind() may run only once, after
 * which the target and these fields are null.
 */
package com.zensabex.ostsz.ui.kf;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zensabex.ostsz.R;
import com.zhy.autolayout.AutoLinearLayout;

public class SearchSFActivity_ViewBinding implements Unbinder {
  private SearchSFActivity target;

  private View view2131296557;

  private View view2131296554;

  private View view2131296780;

  @UiThread
  public SearchSFActivity_ViewBinding(SearchSFActivity target) {
    // Binding an activity by itself searches its whole window, so setContentView must already have
    // run or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchSFActivity_ViewBinding(final SearchSFActivity target, View source) {
    this.target = target;

    View view;
    // An absent view throws IllegalStateException naming the text given here. Views bound before
    // it stay assigned on the target.
    view = Utils.findRequiredView(source, R.id.select, "field 'select' and method 'onViewClicked'");
    target.select = Utils.castView(view, R.id.select, "field 'select'", TextView.class);
    view2131296557 = view;
    // The debouncing listener drops quick repeat taps, so one double tap should not reach
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.installCategory = Utils.findRequiredViewAsType(source, R.id.installCategory, "field 'installCategory'", Spinner.class);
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
    view = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon' and method 'onViewClicked'");
    target.rightIcon = Utils.castView(view, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    view2131296780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", AutoLinearLayout.class);
    target.liftIcon = Utils.findRequiredViewAsType(source, R.id.lift_icon, "field 'liftIcon'", ImageView.class);
    target.titileContent = Utils.findRequiredViewAsType(source, R.id.titileContent, "field 'titileContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchSFActivity target = this.target;
    // Clearing target before the fields makes a second unbind() fail here, instead of on the
    // already-null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.select = null;
    target.installCategory = null;
    target.search = null;
    target.xRecyclerView = null;
    target.rightIcon = null;
    target.background = null;
    target.liftIcon = null;
    target.titileContent = null;

    // Each listener captured the final target, so removing them stops these views from keeping the
    // activity reachable after unbinding.
    view2131296557.setOnClickListener(null);
    view2131296557 = null;
    view2131296554.setOnClickListener(null);
    view2131296554 = null;
    view2131296780.setOnClickListener(null);
    view2131296780 = null;
  }
}
