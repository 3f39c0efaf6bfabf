/*
 * Wires MakeSureActivity's annotated fields to views. The constructor looks up each required view
 * id in the source view and casts it into the matching field. It also attaches click listeners to
 * right_icon, commit and loading that forward to onViewClicked. Those three views are kept here so
 * unbind can clear their listeners after nulling every bound field on the activity, and unbind may
 * run only once per binding.
 */
package com.zensabex.ostsz.ui.kf;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensabex.ostsz.R;
import com.zhy.autolayout.AutoLinearLayout;

public class MakeSureActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private MakeSureActivity target;

  /**
   * Held only so unbind can remove the click listeners it attached; the other views get no
   * listener and need no reference here.
   */
  private View rightIconView;
  private View commitView;
  private View loadingView;

  @UiThread
  public MakeSureActivity_ViewBinding(MakeSureActivity target) {
    // The single-argument form binds against the activity window's decor view, so the content view
    // must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MakeSureActivity_ViewBinding(final MakeSureActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description in its message if the id is absent from the
    // source, so a layout missing any of these ids fails here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon' and method 'onViewClicked'");
    target.rightIcon = Utils.castView(view, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    rightIconView = view;
    // ButterKnife's debouncing listener ignores further clicks until a re-enable posted to the
    // main thread runs, so taps arriving in one burst reach onViewClicked only once.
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
    target.priceLab = Utils.findRequiredViewAsType(source, R.id.priceLab, "field 'priceLab'", TextView.class);
    target.contentLab = Utils.findRequiredViewAsType(source, R.id.contentLab, "field 'contentLab'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.measureContent = Utils.findRequiredViewAsType(source, R.id.measure_content, "field 'measureContent'", AutoLinearLayout.class);
    target.sfPrice = Utils.findRequiredViewAsType(source, R.id.sfPrice, "field 'sfPrice'", EditText.class);
    target.sfNote = Utils.findRequiredViewAsType(source, R.id.sfNote, "field 'sfNote'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onViewClicked'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", Button.class);
    commitView = view;
    // Same forwarding as for right_icon; onViewClicked tells the three sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cPrice = Utils.findRequiredViewAsType(source, R.id.cPrice, "field 'cPrice'", TextView.class);
    target.previewLab = Utils.findRequiredViewAsType(source, R.id.previewLab, "field 'previewLab'", TextView.class);
    target.sfwebview = Utils.findRequiredViewAsType(source, R.id.sfwebview, "field 'sfwebview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.loading, "field 'loading' and method 'onViewClicked'");
    target.loading = Utils.castView(view, R.id.loading, "field 'loading'", Button.class);
    loadingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editLab = Utils.findRequiredViewAsType(source, R.id.editLab, "field 'editLab'", TextView.class);
    target.cPriceLab = Utils.findRequiredViewAsType(source, R.id.cPriceLab, "field 'cPriceLab'", TextView.class);
    target.orderExcipients = Utils.findRequiredViewAsType(source, R.id.order_excipients, "field 'orderExcipients'", EditText.class);
    target.flBar = Utils.findRequiredViewAsType(source, R.id.flBar, "field 'flBar'", AutoLinearLayout.class);
    target.flLab = Utils.findRequiredViewAsType(source, R.id.flLab, "field 'flLab'", TextView.class);
    target.workerInfo = Utils.findRequiredViewAsType(source, R.id.workerInfo, "field 'workerInfo'", TextView.class);
    target.workerInfoLL = Utils.findRequiredViewAsType(source, R.id.workerInfoLL, "field 'workerInfoLL'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MakeSureActivity target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree once unbinding is done.
    target.rightIcon = null;
    target.titileContent = null;
    target.background = null;
    target.projectName = null;
    target.ownerName = null;
    target.ownerPhone = null;
    target.ownerAddress = null;
    target.priceLab = null;
    target.contentLab = null;
    target.webview = null;
    target.measureContent = null;
    target.sfPrice = null;
    target.sfNote = null;
    target.commit = null;
    target.cPrice = null;
    target.previewLab = null;
    target.sfwebview = null;
    target.loading = null;
    target.editLab = null;
    target.cPriceLab = null;
    target.orderExcipients = null;
    target.flBar = null;
    target.flLab = null;
    target.workerInfo = null;
    target.workerInfoLL = null;

    // Listeners are removed before the references are dropped, because afterwards there would be
    // no view left to clear them from.
    rightIconView.setOnClickListener(null);
    rightIconView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    loadingView.setOnClickListener(null);
    loadingView = null;
  }
}
