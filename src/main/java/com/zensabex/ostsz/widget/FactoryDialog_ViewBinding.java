/*
 * FactoryDialog's constructor reaches this class through ButterKnife.bind(this, inflate). The
 * two-argument constructor is therefore the one used, and source is the inflated dialog_factory
 * layout rather than a window.
 */
package com.zensabex.ostsz.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zensabex.ostsz.R;

/**
 * Binds FactoryDialog's fields from dialog_factory, routes the search button to onSearch and list
 * taps to itemOnClick. unbind() undoes both.
 */
public class FactoryDialog_ViewBinding implements Unbinder {
  private FactoryDialog target;

  private View view2131296554;

  private View view2131296474;

  @UiThread
  public FactoryDialog_ViewBinding(FactoryDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FactoryDialog_ViewBinding(final FactoryDialog target, View source) {
    this.target = target;

    View view;
    // Any missing id here throws IllegalStateException with the quoted description, before the
    // dialog's adapter is set up.
    target.keyword = Utils.findRequiredViewAsType(source, R.id.factoryKeyword, "field 'keyword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.listView, "field 'listView' and method 'itemOnClick'");
    target.listView = Utils.castView(view, R.id.listView, "field 'listView'", ListView.class);
    view2131296474 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.itemOnClick(p0, p1, p2, p3);
      }
    });
    // The search button has no field on the dialog, so view2131296554 is the only reference kept,
    // and it is kept so unbind() can remove the listener.
    view = Utils.findRequiredView(source, R.id.search, "method 'onSearch'");
    view2131296554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onSearch takes no arguments, so the clicked view is discarded.
        target.onSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FactoryDialog target = this.target;
    // A repeated unbind() fails here, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.keyword = null;
    target.listView = null;

    ((AdapterView<?>) view2131296474).setOnItemClickListener(null);
    view2131296474 = null;
    // Both listeners captured target, so clearing them, on the list and the button alike, drops
    // the views' reference to the dialog.
    view2131296554.setOnClickListener(null);
    view2131296554 = null;
  }
}
