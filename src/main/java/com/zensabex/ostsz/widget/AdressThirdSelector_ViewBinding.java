/*
 * Binds an AdressThirdSelector to the same layout ids as the address picker: province, city,
 * county and street labels with their line views, a choice list and a progress bar. Taps on the
 * four labels reach onViewClicked with the tapped label. List taps reach itemOnClick with all four
 * item-click arguments passed through. The constructor fills the target's fields and remembers the
 * five views that got listeners; unbind() empties those fields, removes the listeners and can run
 * only once per binding.
 */
package com.zensabex.ostsz.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zensabex.ostsz.R;

public class AdressThirdSelector_ViewBinding implements Unbinder {
  private AdressThirdSelector target;

  private View view2131296586;

  private View view2131296588;

  private View view2131296589;

  private View view2131296590;

  private View view2131296474;

  @UiThread
  public AdressThirdSelector_ViewBinding(AdressThirdSelector target) {
    // Without an explicit root, the target's window decor is searched, which needs the content
    // view already in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdressThirdSelector_ViewBinding(final AdressThirdSelector target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this text, if the id is not in the
    // layout; castView does the same for a wrong type.
    view = Utils.findRequiredView(source, R.id.textProvince, "field 'textProvince' and method 'onViewClicked'");
    target.textProvince = Utils.castView(view, R.id.textProvince, "field 'textProvince'", TextView.class);
    view2131296586 = view;
    // The debouncing listener swallows rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineProvince = Utils.findRequiredViewAsType(source, R.id.lineProvince, "field 'lineProvince'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textViewCity, "field 'textViewCity' and method 'onViewClicked'");
    target.textViewCity = Utils.castView(view, R.id.textViewCity, "field 'textViewCity'", TextView.class);
    view2131296588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineCity = Utils.findRequiredViewAsType(source, R.id.lineCity, "field 'lineCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textViewCounty, "field 'textViewCounty' and method 'onViewClicked'");
    target.textViewCounty = Utils.castView(view, R.id.textViewCounty, "field 'textViewCounty'", TextView.class);
    view2131296589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineCounty = Utils.findRequiredViewAsType(source, R.id.lineCounty, "field 'lineCounty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textViewStreet, "field 'textViewStreet' and method 'onViewClicked'");
    target.textViewStreet = Utils.castView(view, R.id.textViewStreet, "field 'textViewStreet'", TextView.class);
    view2131296590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineStreet = Utils.findRequiredViewAsType(source, R.id.lineStreet, "field 'lineStreet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.listView, "field 'listView' and method 'itemOnClick'");
    target.listView = Utils.castView(view, R.id.listView, "field 'listView'", ListView.class);
    // Row taps are forwarded unchanged, with p2 as the position and p3 as the adapter's row id.
    // The AdapterView cast is needed because item-click listeners live there, not on View.
    view2131296474 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.itemOnClick(p0, p1, p2, p3);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdressThirdSelector target = this.target;
    // Reading target into a local and nulling the field first turns any repeat call into this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textProvince = null;
    target.lineProvince = null;
    target.textViewCity = null;
    target.lineCity = null;
    target.textViewCounty = null;
    target.lineCounty = null;
    target.textViewStreet = null;
    target.lineStreet = null;
    target.listView = null;
    target.progressBar = null;

    // Dropping the listeners, which hold the final target, keeps the views from retaining the
    // selector once bindings are cleared. The list's item listener is cleared through the same
    // AdapterView cast used to set it.
    view2131296586.setOnClickListener(null);
    view2131296586 = null;
    view2131296588.setOnClickListener(null);
    view2131296588 = null;
    view2131296589.setOnClickListener(null);
    view2131296589 = null;
    view2131296590.setOnClickListener(null);
    view2131296590 = null;
    ((AdapterView<?>) view2131296474).setOnItemClickListener(null);
    view2131296474 = null;
  }
}
