/*
 * Ties a RegistActivity to its layout's views. Sixteen views are stored in the activity's fields,
 * and seven send clicks through debouncing listeners to the activity's one onViewClicked, which
 * must branch on the view it receives. clean is the only click-only view; the other six are both
 * stored and clickable. unbind undoes both halves once, and a second call throws.
 */
package com.zensabex.ostsz.ui.fls;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.fynn.fluidlayout.FluidLayout;
import com.zensabex.ostsz.R;
import com.zhy.autolayout.AutoLinearLayout;

public class RegistActivity_ViewBinding implements Unbinder {
  private RegistActivity target;

  private View view2131296780;

  private View view2131296760;

  private View view2131296410;

  private View view2131296419;

  private View view2131296817;

  private View view2131296326;

  private View view2131296404;

  @UiThread
  public RegistActivity_ViewBinding(RegistActivity target) {
    // The decor view is the lookup root, so the content layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistActivity_ViewBinding(final RegistActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException with its quoted description if the id is
    // missing, and castView throws if the type differs, so a mismatch stops binding at the first
    // failing view.
    view = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon' and method 'onViewClicked'");
    target.rightIcon = Utils.castView(view, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    view2131296780 = view;
    // A tap arriving before the posted reset from any earlier debounced click is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", AutoLinearLayout.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.checkPhoneNum = Utils.findRequiredViewAsType(source, R.id.checkPhoneNum, "field 'checkPhoneNum'", EditText.class);
    // pullCheckNum is held as a Button field and is also clickable, so the activity can change the
    // button outside the click handler.
    view = Utils.findRequiredView(source, R.id.pullCheckNum, "field 'pullCheckNum' and method 'onViewClicked'");
    target.pullCheckNum = Utils.castView(view, R.id.pullCheckNum, "field 'pullCheckNum'", Button.class);
    view2131296760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onViewClicked'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", Button.class);
    view2131296410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titileContent = Utils.findRequiredViewAsType(source, R.id.titileContent, "field 'titileContent'", TextView.class);
    target.labCate = Utils.findRequiredViewAsType(source, R.id.labCate, "field 'labCate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.contract, "field 'contract' and method 'onViewClicked'");
    target.contract = Utils.castView(view, R.id.contract, "field 'contract'", TextView.class);
    view2131296419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fluidlayout = Utils.findRequiredViewAsType(source, R.id.fluidlayout, "field 'fluidlayout'", FluidLayout.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.userPhone, "field 'userPhone'", EditText.class);
    // serviceArea here is a clickable TextView; the activity gets both the view and its clicks
    // through the same object.
    view = Utils.findRequiredView(source, R.id.serviceArea, "field 'serviceArea' and method 'onViewClicked'");
    target.serviceArea = Utils.castView(view, R.id.serviceArea, "field 'serviceArea'", TextView.class);
    view2131296817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // isead is a CheckBox to which this binding attaches no listener.
    target.isead = Utils.findRequiredViewAsType(source, R.id.isead, "field 'isead'", CheckBox.class);
    // address is a clickable TextView, while adress on the next bound line is a separate EditText
    // id; swapping the two ids in the layout would make castView or the typed lookup throw.
    view = Utils.findRequiredView(source, R.id.address, "field 'address' and method 'onViewClicked'");
    target.address = Utils.castView(view, R.id.address, "field 'address'", TextView.class);
    view2131296326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.adress = Utils.findRequiredViewAsType(source, R.id.adress, "field 'adress'", EditText.class);
    // clean gets no activity field; only this binding keeps the view, for unbind.
    view = Utils.findRequiredView(source, R.id.clean, "method 'onViewClicked'");
    view2131296404 = view;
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
    RegistActivity target = this.target;
    // Because target is nulled right after this check, a repeated unbind always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sixteen activity fields are nulled, matching those set in the constructor.
    target.rightIcon = null;
    target.background = null;
    target.userName = null;
    target.password = null;
    target.checkPhoneNum = null;
    target.pullCheckNum = null;
    target.commit = null;
    target.titileContent = null;
    target.labCate = null;
    target.contract = null;
    target.fluidlayout = null;
    target.userPhone = null;
    target.serviceArea = null;
    target.isead = null;
    target.address = null;
    target.adress = null;

    // Dropping each listener releases its captured reference to the activity before the binding
    // forgets the view.
    view2131296780.setOnClickListener(null);
    view2131296780 = null;
    view2131296760.setOnClickListener(null);
    view2131296760 = null;
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
    view2131296419.setOnClickListener(null);
    view2131296419 = null;
    view2131296817.setOnClickListener(null);
    view2131296817 = null;
    view2131296326.setOnClickListener(null);
    view2131296326 = null;
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
  }
}
