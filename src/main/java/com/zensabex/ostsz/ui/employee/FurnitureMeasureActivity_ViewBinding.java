/*
 * Hooks a FurnitureMeasureActivity layout up to the activity. Room and furniture name inputs, a
 * FluidLayout list, a title and three image views go into its fields. Six views in total send
 * debounced clicks to onViewClicked(View). Views that only carry a click, namely the two name
 * images and commit, are reachable only through this binding's fields. unbind clears the
 * activity's fields, then removes every listener, and refuses a second call.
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

public class FurnitureMeasureActivity_ViewBinding implements Unbinder {
  private FurnitureMeasureActivity target;

  /**
   * The hand_draw view, held so its listener can be removed; the next five fields cover
   * right_icon, imageClick, furnitureNameImg, roomNameImg and commit.
   */
  private View view2131296418;

  private View view2131296780;

  private View view2131296428;

  private View view2131296411;

  private View view2131296547;

  private View view2131296410;

  @UiThread
  public FurnitureMeasureActivity_ViewBinding(FurnitureMeasureActivity target) {
    // Looks views up under the window's decor view, which needs setContentView to have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FurnitureMeasureActivity_ViewBinding(final FurnitureMeasureActivity target, View source) {
    this.target = target;

    View view;
    // A missing roomName, or a view at that id that is not an EditText, throws
    // IllegalStateException.
    target.roomName = Utils.findRequiredViewAsType(source, R.id.roomName, "field 'roomName'", EditText.class);
    target.furnitureName = Utils.findRequiredViewAsType(source, R.id.furnitureName, "field 'furnitureName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.hand_draw, "field 'handDraw' and method 'onViewClicked'");
    target.handDraw = Utils.castView(view, R.id.hand_draw, "field 'handDraw'", ImageView.class);
    view2131296418 = view;
    // The debounced listener ignores taps until its shared flag resets on the next main-thread
    // pass; the clicked view goes on to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // list is a FluidLayout stored without a listener.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", FluidLayout.class);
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
    // The id imageClick fills the field addImg; because the names differ, a layout rename must
    // follow the id, not the field name.
    view = Utils.findRequiredView(source, R.id.imageClick, "field 'addImg' and method 'onViewClicked'");
    target.addImg = Utils.castView(view, R.id.imageClick, "field 'addImg'", ImageView.class);
    view2131296428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // furnitureNameImg and roomNameImg have listeners but no activity field.
    view = Utils.findRequiredView(source, R.id.furnitureNameImg, "method 'onViewClicked'");
    view2131296411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.roomNameImg, "method 'onViewClicked'");
    view2131296547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    FurnitureMeasureActivity target = this.target;
    // Throws if unbind already ran, since the first run set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roomName = null;
    target.furnitureName = null;
    target.handDraw = null;
    target.list = null;
    target.rightIcon = null;
    target.titileContent = null;
    target.addImg = null;

    // Removing the listeners drops their captured activity reference; the view fields are nulled
    // right after.
    view2131296418.setOnClickListener(null);
    view2131296418 = null;
    view2131296780.setOnClickListener(null);
    view2131296780 = null;
    view2131296428.setOnClickListener(null);
    view2131296428 = null;
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
    view2131296547.setOnClickListener(null);
    view2131296547 = null;
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
  }
}
