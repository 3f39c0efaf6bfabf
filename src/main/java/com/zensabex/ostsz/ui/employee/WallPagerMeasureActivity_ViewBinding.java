/*
 * Wires WallPagerMeasureActivity to its layout. The constructor resolves sixteen required views
 * into target fields, several under IDs that differ from the field names. It attaches a debouncing
 * click listener to eight views, each forwarding to target.onViewClicked. right_icon, lift_icon
 * and image are also fields, while isFitImg, isWasteImg, roomNameImg, commit and statusImg are
 * click-only. unbind may run once: it nulls the sixteen fields and then removes the eight
 * listeners held in this binder.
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

public class WallPagerMeasureActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until the first unbind, after which its null state makes a second unbind throw.
   */
  private WallPagerMeasureActivity target;

  /**
   * These View fields exist only so unbind can clear each listener, including the five clickable
   * views the target has no field for.
   */
  private View view2131296780;

  private View view2131296644;

  private View view2131296579;

  private View view2131296444;

  private View view2131296453;

  private View view2131296547;

  private View view2131296410;

  private View view2131296577;

  @UiThread
  public WallPagerMeasureActivity_ViewBinding(WallPagerMeasureActivity target) {
    // Looks up views from the decor view, so the content view must be set first. Any missing ID
    // throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WallPagerMeasureActivity_ViewBinding(final WallPagerMeasureActivity target, View source) {
    this.target = target;

    View view;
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
    // lift_icon is clickable on this screen, so its view is kept for listener removal as well as
    // cast into liftIcon.
    view = Utils.findRequiredView(source, R.id.lift_icon, "field 'liftIcon' and method 'onViewClicked'");
    target.liftIcon = Utils.castView(view, R.id.lift_icon, "field 'liftIcon'", ImageView.class);
    view2131296644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.roomName = Utils.findRequiredViewAsType(source, R.id.roomName, "field 'roomName'", EditText.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    // From here the ID and the field name differ, as with yx feeding alienInput. The description
    // string names the field, so an error points at alienInput while the layout must carry yx.
    target.alienInput = Utils.findRequiredViewAsType(source, R.id.yx, "field 'alienInput'", EditText.class);
    target.isFit = Utils.findRequiredViewAsType(source, R.id.isFit, "field 'isFit'", TextView.class);
    target.offerInput = Utils.findRequiredViewAsType(source, R.id.yxbj, "field 'offerInput'", EditText.class);
    target.typeInput = Utils.findRequiredViewAsType(source, R.id.pj, "field 'typeInput'", EditText.class);
    target.girthInput = Utils.findRequiredViewAsType(source, R.id.zc, "field 'girthInput'", EditText.class);
    target.heightInput = Utils.findRequiredViewAsType(source, R.id.gd, "field 'heightInput'", EditText.class);
    target.expectInput = Utils.findRequiredViewAsType(source, R.id.js, "field 'expectInput'", EditText.class);
    // isWaste and isFit are plain TextViews. Taps go to the separate isWasteImg and isFitImg views
    // bound below.
    target.isWaste = Utils.findRequiredViewAsType(source, R.id.isWaste, "field 'isWaste'", TextView.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", EditText.class);
    // content is a FluidLayout, bound without a listener.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FluidLayout.class);
    view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'onViewClicked'");
    target.image = Utils.castView(view, R.id.image, "field 'image'", ImageView.class);
    view2131296579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The click-only views from here on have no target field, so onViewClicked can tell them apart
    // only by the tapped view's ID.
    view = Utils.findRequiredView(source, R.id.isFitImg, "method 'onViewClicked'");
    view2131296444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.isWasteImg, "method 'onViewClicked'");
    view2131296453 = view;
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
    view = Utils.findRequiredView(source, R.id.statusImg, "method 'onViewClicked'");
    view2131296577 = view;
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
    WallPagerMeasureActivity target = this.target;
    // The first unbind cleared target, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All sixteen fields are nulled so the activity no longer holds view references after unbind.
    target.rightIcon = null;
    target.titileContent = null;
    target.liftIcon = null;
    target.roomName = null;
    target.status = null;
    target.alienInput = null;
    target.isFit = null;
    target.offerInput = null;
    target.typeInput = null;
    target.girthInput = null;
    target.heightInput = null;
    target.expectInput = null;
    target.isWaste = null;
    target.note = null;
    target.content = null;
    target.image = null;

    // Listeners are removed last. Each one captured target, and leaving one on a view would keep
    // the activity reachable.
    view2131296780.setOnClickListener(null);
    view2131296780 = null;
    view2131296644.setOnClickListener(null);
    view2131296644 = null;
    view2131296579.setOnClickListener(null);
    view2131296579 = null;
    view2131296444.setOnClickListener(null);
    view2131296444 = null;
    view2131296453.setOnClickListener(null);
    view2131296453 = null;
    view2131296547.setOnClickListener(null);
    view2131296547 = null;
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
    view2131296577.setOnClickListener(null);
    view2131296577 = null;
  }
}
