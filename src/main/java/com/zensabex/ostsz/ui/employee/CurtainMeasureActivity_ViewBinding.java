/*
 * Puts CurtainMeasureActivity's measurement form into its fields by id: text and edit fields for
 * room, project, category, install category, box, line and material, several short-named EditText
 * entries, a fluid content layout, the image and a note. Eleven views send debounced clicks to
 * onViewClicked(View), which must branch on view id; eight of them, seven picker icons and commit,
 * have no activity field. Each clicked view is kept here so unbind can detach it. unbind nulls the
 * twenty-one activity fields, then clears the eleven listeners, and throws if it is called again.
 */
package com.zensabex.ostsz.ui.employee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.fynn.fluidlayout.FluidLayout;
import com.zensabex.ostsz.R;
import com.zhy.autolayout.AutoLinearLayout;

public class CurtainMeasureActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which uses it to catch a repeated call.
   */
  private CurtainMeasureActivity target;

  /**
   * Each numbered view field is paired with one listener that the constructor sets and unbind
   * removes.
   */
  private View view2131296780;

  private View view2131296579;

  private View view2131296644;

  private View view2131296547;

  private View view2131296526;

  private View view2131296339;

  private View view2131296435;

  private View view2131296365;

  private View view2131296367;

  private View view2131296478;

  private View view2131296410;

  @UiThread
  public CurtainMeasureActivity_ViewBinding(CurtainMeasureActivity target) {
    // The decor view is the root of every lookup, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CurtainMeasureActivity_ViewBinding(final CurtainMeasureActivity target, View source) {
    this.target = target;

    View view;
    // If several views are missing, the lookup order decides which one the thrown error names.
    target.titileContent = Utils.findRequiredViewAsType(source, R.id.titileContent, "field 'titileContent'", TextView.class);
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
    target.roomName = Utils.findRequiredViewAsType(source, R.id.roomName, "field 'roomName'", EditText.class);
    target.projectName = Utils.findRequiredViewAsType(source, R.id.projectName, "field 'projectName'", EditText.class);
    target.category = Utils.findRequiredViewAsType(source, R.id.category, "field 'category'", EditText.class);
    // These four are bound as TextView, unlike the EditText entries around them; the layout widget
    // must fit that type or the typed lookup throws.
    target.installCategory = Utils.findRequiredViewAsType(source, R.id.installCategory, "field 'installCategory'", TextView.class);
    target.curtainBox = Utils.findRequiredViewAsType(source, R.id.curtainBox, "field 'curtainBox'", TextView.class);
    target.curtainLine = Utils.findRequiredViewAsType(source, R.id.curtainLine, "field 'curtainLine'", TextView.class);
    target.material = Utils.findRequiredViewAsType(source, R.id.material, "field 'material'", TextView.class);
    // Each of these fields must be an EditText in the layout, or the lookup throws and names the
    // field.
    target.hd = Utils.findRequiredViewAsType(source, R.id.hd, "field 'hd'", EditText.class);
    target.sygd = Utils.findRequiredViewAsType(source, R.id.sygd, "field 'sygd'", EditText.class);
    target.ldgd = Utils.findRequiredViewAsType(source, R.id.ldgd, "field 'ldgd'", EditText.class);
    target.kd = Utils.findRequiredViewAsType(source, R.id.kd, "field 'kd'", EditText.class);
    target.kdsm = Utils.findRequiredViewAsType(source, R.id.kdsm, "field 'kdsm'", EditText.class);
    target.gd = Utils.findRequiredViewAsType(source, R.id.gd, "field 'gd'", EditText.class);
    target.gdsm = Utils.findRequiredViewAsType(source, R.id.gdsm, "field 'gdsm'", EditText.class);
    // The lookup throws if the view under this id is not a FluidLayout.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FluidLayout.class);
    // image is both a field and a click source, so it is found untyped, cast, and then given a
    // listener.
    view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'onViewClicked'");
    target.image = Utils.castView(view, R.id.image, "field 'image'", ImageView.class);
    view2131296579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", EditText.class);
    // Here liftIcon has a click handler, while the other screens bind it only as a field.
    view = Utils.findRequiredView(source, R.id.lift_icon, "field 'liftIcon' and method 'onViewClicked'");
    target.liftIcon = Utils.castView(view, R.id.lift_icon, "field 'liftIcon'", ImageView.class);
    view2131296644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The seven picker icons that follow, and commit after them, only take clicks: no activity
    // field holds them, so only this object keeps them for unbind.
    view = Utils.findRequiredView(source, R.id.roomNameImg, "method 'onViewClicked'");
    view2131296547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.projectNameImg, "method 'onViewClicked'");
    view2131296526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.categoryImg, "method 'onViewClicked'");
    view2131296339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.installCategoryImg, "method 'onViewClicked'");
    view2131296435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.curtainBoxImg, "method 'onViewClicked'");
    view2131296365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.curtainLineImg, "method 'onViewClicked'");
    view2131296367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.materialimg, "method 'onViewClicked'");
    view2131296478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Commit uses the same onViewClicked as every other view, so the handler's branch for this id
    // decides what it does.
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
    CurtainMeasureActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views; removing the listeners
    // below drops the views' references to the activity.
    target.titileContent = null;
    target.rightIcon = null;
    target.background = null;
    target.roomName = null;
    target.projectName = null;
    target.category = null;
    target.installCategory = null;
    target.curtainBox = null;
    target.curtainLine = null;
    target.material = null;
    target.hd = null;
    target.sygd = null;
    target.ldgd = null;
    target.kd = null;
    target.kdsm = null;
    target.gd = null;
    target.gdsm = null;
    target.content = null;
    target.image = null;
    target.note = null;
    target.liftIcon = null;

    // All eleven views that got a listener are cleared here, including the eight with no activity
    // field.
    view2131296780.setOnClickListener(null);
    view2131296780 = null;
    view2131296579.setOnClickListener(null);
    view2131296579 = null;
    view2131296644.setOnClickListener(null);
    view2131296644 = null;
    view2131296547.setOnClickListener(null);
    view2131296547 = null;
    view2131296526.setOnClickListener(null);
    view2131296526 = null;
    view2131296339.setOnClickListener(null);
    view2131296339 = null;
    view2131296435.setOnClickListener(null);
    view2131296435 = null;
    view2131296365.setOnClickListener(null);
    view2131296365 = null;
    view2131296367.setOnClickListener(null);
    view2131296367 = null;
    view2131296478.setOnClickListener(null);
    view2131296478 = null;
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
  }
}
