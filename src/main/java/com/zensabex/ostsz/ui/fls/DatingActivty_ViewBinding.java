/*
 * Reads DatingActivty's views out of the window during construction. It assigns twelve fields in
 * layout order and attaches debounced click listeners to three views, which it also keeps so
 * unbind() can detach them. Any id missing from the layout, or bound to a view of another type,
 * makes the constructor throw an IllegalStateException at that point.
 */
package com.zensabex.ostsz.ui.fls;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensabex.ostsz.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Binds DatingActivty's fields and routes the back icon, the date picker text and commit to
 * onViewClicked. unbind() undoes both.
 */
public class DatingActivty_ViewBinding implements Unbinder {
  private DatingActivty target;

  private View view2131296780;

  private View view2131296620;

  private View view2131296410;

  @UiThread
  public DatingActivty_ViewBinding(DatingActivty target) {
    // Roots every lookup at the decor view, so it must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DatingActivty_ViewBinding(final DatingActivty target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the lookup fails.
    view = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon' and method 'onViewClicked'");
    target.rightIcon = Utils.castView(view, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    view2131296780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titileContent = Utils.findRequiredViewAsType(source, R.id.titileContent, "field 'titileContent'", TextView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", AutoLinearLayout.class);
    target.projectName = Utils.findRequiredViewAsType(source, R.id.projectName, "field 'projectName'", TextView.class);
    target.ownerName = Utils.findRequiredViewAsType(source, R.id.ownerName, "field 'ownerName'", TextView.class);
    target.ownerPhone = Utils.findRequiredViewAsType(source, R.id.ownerPhone, "field 'ownerPhone'", TextView.class);
    target.ownerAddress = Utils.findRequiredViewAsType(source, R.id.ownerAddress, "field 'ownerAddress'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    // yymmdd is both a field and a click target, so the activity can show the picked date on the
    // same view the user tapped.
    view = Utils.findRequiredView(source, R.id.yymmdd, "field 'yymmdd' and method 'onViewClicked'");
    target.yymmdd = Utils.castView(view, R.id.yymmdd, "field 'yymmdd'", TextView.class);
    view2131296620 = view;
    // All three listeners call the same onViewClicked, which switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The spinner is bound as a field only; the activity sets its item listener itself.
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", Spinner.class);
    // commit needs no field, only its listener, because the activity never reads it.
    view = Utils.findRequiredView(source, R.id.commit, "method 'onViewClicked'");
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
    DatingActivty target = this.target;
    // Repeat calls throw, because target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightIcon = null;
    target.titileContent = null;
    target.background = null;
    target.projectName = null;
    target.ownerName = null;
    target.ownerPhone = null;
    target.ownerAddress = null;
    target.price = null;
    target.webview = null;
    target.date = null;
    target.yymmdd = null;
    target.time = null;

    // Removing the listeners drops the references the anonymous listeners hold to the activity.
    view2131296780.setOnClickListener(null);
    view2131296780 = null;
    view2131296620.setOnClickListener(null);
    view2131296620 = null;
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
  }
}
