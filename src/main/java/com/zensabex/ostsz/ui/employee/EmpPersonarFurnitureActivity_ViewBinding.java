/*
 * Binds the views of an EmpPersonarFurnitureActivity layout to its fields through ButterKnife, and
 * sends clicks on four of them to the activity's onViewClicked(View). The constructor looks up
 * each id under a root view and stores the typed view in the activity. It also keeps each
 * clickable view in a field of this binding. unbind later walks those same fields to null the
 * activity's references and remove the listeners. Binding must come after the layout is inflated,
 * and unbind may run only once.
 */
package com.zensabex.ostsz.ui.employee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.alnemex.basetools.widget.AllGridView;
import com.zensabex.ostsz.R;

public class EmpPersonarFurnitureActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null here marks the binding as spent.
   */
  private EmpPersonarFurnitureActivity target;

  /**
   * Holds the hand_draw view so unbind can remove its click listener; the next three fields do the
   * same for panorama, right_icon and commit.
   */
  private View view2131296418;

  private View view2131296506;

  private View view2131296780;

  private View view2131296410;

  @UiThread
  public EmpPersonarFurnitureActivity_ViewBinding(EmpPersonarFurnitureActivity target) {
    // Searches the whole window's decor view, so setContentView must already have run or the first
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmpPersonarFurnitureActivity_ViewBinding(final EmpPersonarFurnitureActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the id is absent, so
    // a layout without hand_draw fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.hand_draw, "field 'handDraw' and method 'onViewClicked'");
    target.handDraw = Utils.castView(view, R.id.hand_draw, "field 'handDraw'", ImageView.class);
    view2131296418 = view;
    // DebouncingOnClickListener drops clicks until its shared flag is reset on the next
    // main-thread pass, so a quick double tap reaches onViewClicked once; the view argument lets
    // the activity tell the four sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.panorama, "field 'panorama' and method 'onViewClicked'");
    target.panorama = Utils.castView(view, R.id.panorama, "field 'panorama'", ImageView.class);
    view2131296506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The AllGridView is only stored and gets no listener, so this binding keeps no view field for
    // it.
    target.Guide = Utils.findRequiredViewAsType(source, R.id.Guide, "field 'Guide'", AllGridView.class);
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
    // commit gets a listener but no activity field; only this binding's view field refers to it.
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
    EmpPersonarFurnitureActivity target = this.target;
    // target is cleared before anything else, so a second unbind call throws here instead of
    // touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.handDraw = null;
    target.panorama = null;
    target.Guide = null;
    target.rightIcon = null;
    target.titileContent = null;

    // Each anonymous listener captured the activity, so setting it to null removes the view's
    // reference to the activity.
    view2131296418.setOnClickListener(null);
    view2131296418 = null;
    view2131296506.setOnClickListener(null);
    view2131296506 = null;
    view2131296780.setOnClickListener(null);
    view2131296780 = null;
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
  }
}
