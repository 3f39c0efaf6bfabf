/*
 * Fills seven PersonalCenterFragment fields from the fragment's root view: text views for the
 * user's details, the thumb image and the refresh layout. Clicks on commit, upDate, fixThumb and
 * changePassword go to onViewClicked. HomeActivty forwards photo and refresh results to this
 * fragment, whose handlers may use these fields, and the fields hold views only until unbind
 * clears them.
 */
package com.zensabex.ostsz.ui.kf;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zensabex.ostsz.R;

public class PersonalCenterFragment_ViewBinding implements Unbinder {
  private PersonalCenterFragment target;

  private View view2131296410;

  private View view2131296601;

  private View view2131296394;

  private View view2131296344;

  @UiThread
  public PersonalCenterFragment_ViewBinding(final PersonalCenterFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class throws IllegalStateException naming the field.
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.part = Utils.findRequiredViewAsType(source, R.id.part, "field 'part'", TextView.class);
    target.telephone = Utils.findRequiredViewAsType(source, R.id.telephone, "field 'telephone'", TextView.class);
    target.wechat = Utils.findRequiredViewAsType(source, R.id.wechat, "field 'wechat'", TextView.class);
    target.thumb = Utils.findRequiredViewAsType(source, R.id.thumb, "field 'thumb'", ImageView.class);
    // refreshView must be the support SwipeRefreshLayout; another class under that id fails the
    // type check.
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", SwipeRefreshLayout.class);
    // commit, upDate, fixThumb and changePassword get listeners but no fields.
    view = Utils.findRequiredView(source, R.id.commit, "method 'onViewClicked'");
    view2131296410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Debounced and shared by all four views; the handler must branch on p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upDate, "method 'onViewClicked'");
    view2131296601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fixThumb, "method 'onViewClicked'");
    view2131296394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.changePassword, "method 'onViewClicked'");
    view2131296344 = view;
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
    PersonalCenterFragment target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Code that touches these fields after unbind, such as a late callback, sees null.
    target.userName = null;
    target.name = null;
    target.part = null;
    target.telephone = null;
    target.wechat = null;
    target.thumb = null;
    target.refreshView = null;

    // The listeners are detached so the views stop referencing the fragment.
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
    view2131296601.setOnClickListener(null);
    view2131296601 = null;
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
    view2131296344.setOnClickListener(null);
    view2131296344 = null;
  }
}
