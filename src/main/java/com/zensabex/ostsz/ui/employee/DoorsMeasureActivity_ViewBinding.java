/*
 * Binds a DoorsMeasureActivity screen: it fills the activity's view fields by id and forwards
 * clicks on ten views to its single onViewClicked method. Only right_icon, lift_icon and image are
 * both fields and click targets. The six ...Img views are click-only and paired with the field of
 * the same stem, such as roomName and roomNameImg. All lookups happen in the constructor and must
 * all succeed. unbind nulls the fields, detaches every listener, and throws if called a second
 * time.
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

public class DoorsMeasureActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets this to null and uses that null to reject a second call.
   */
  private DoorsMeasureActivity target;

  /**
   * The ten View fields keep every click-wired view so unbind can remove its listener, even for
   * views the activity does not store.
   */
  private View view2131296780;

  private View view2131296644;

  private View view2131296579;

  private View view2131296410;

  private View view2131296547;

  private View view2131296422;

  private View view2131296500;

  private View view2131296377;

  private View view2131296447;

  private View view2131296450;

  @UiThread
  public DoorsMeasureActivity_ViewBinding(DoorsMeasureActivity target) {
    // Looks up ids from the window's decor view, so the activity's content view has to be set
    // before binding or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoorsMeasureActivity_ViewBinding(final DoorsMeasureActivity target, View source) {
    this.target = target;

    View view;
    // right_icon is found once, cast into the rightIcon field, and kept for unbind, because it is
    // both a field and a click target.
    view = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon' and method 'onViewClicked'");
    target.rightIcon = Utils.castView(view, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    view2131296780 = view;
    // The debouncing listener drops a click that arrives while another debounced click is still
    // pending in the same frame, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType throws if the id is absent or of another class; the quoted label
    // identifies the field in that error.
    target.titileContent = Utils.findRequiredViewAsType(source, R.id.titileContent, "field 'titileContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lift_icon, "field 'liftIcon' and method 'onViewClicked'");
    target.liftIcon = Utils.castView(view, R.id.lift_icon, "field 'liftIcon'", ImageView.class);
    view2131296644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // roomName is bound as an EditText, while holename, orientation, doorCategory, isFlatWall and
    // isNormal are bound as TextViews.
    target.roomName = Utils.findRequiredViewAsType(source, R.id.roomName, "field 'roomName'", EditText.class);
    target.holename = Utils.findRequiredViewAsType(source, R.id.holename, "field 'holename'", TextView.class);
    target.orientation = Utils.findRequiredViewAsType(source, R.id.orientation, "field 'orientation'", TextView.class);
    target.doorCategory = Utils.findRequiredViewAsType(source, R.id.doorCategory, "field 'doorCategory'", TextView.class);
    target.isFlatWall = Utils.findRequiredViewAsType(source, R.id.isFlatWall, "field 'isFlatWall'", TextView.class);
    target.isNormal = Utils.findRequiredViewAsType(source, R.id.isNormal, "field 'isNormal'", TextView.class);
    target.kd = Utils.findRequiredViewAsType(source, R.id.kd, "field 'kd'", EditText.class);
    target.gd = Utils.findRequiredViewAsType(source, R.id.gd, "field 'gd'", EditText.class);
    target.hd = Utils.findRequiredViewAsType(source, R.id.hd, "field 'hd'", EditText.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", EditText.class);
    // content is bound as a FluidLayout field and gets no click listener.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FluidLayout.class);
    // image is the one view in the form body that is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'onViewClicked'");
    target.image = Utils.castView(view, R.id.image, "field 'image'", ImageView.class);
    view2131296579 = view;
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
    // Each ...Img view is wired for clicks only, and this View field is its only reference.
    view = Utils.findRequiredView(source, R.id.roomNameImg, "method 'onViewClicked'");
    view2131296547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.holenameImg, "method 'onViewClicked'");
    view2131296422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orientationImg, "method 'onViewClicked'");
    view2131296500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.doorCategoryImg, "method 'onViewClicked'");
    view2131296377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.isFlatWallImg, "method 'onViewClicked'");
    view2131296447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.isNormalImg, "method 'onViewClicked'");
    view2131296450 = view;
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
    DoorsMeasureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the other fields makes any later unbind fail at the check above.
    this.target = null;

    target.rightIcon = null;
    target.titileContent = null;
    target.liftIcon = null;
    target.roomName = null;
    target.holename = null;
    target.orientation = null;
    target.doorCategory = null;
    target.isFlatWall = null;
    target.isNormal = null;
    target.kd = null;
    target.gd = null;
    target.hd = null;
    target.note = null;
    target.content = null;
    target.image = null;

    // Removing each listener releases the anonymous class that captured the activity; nulling the
    // field then releases the view.
    view2131296780.setOnClickListener(null);
    view2131296780 = null;
    view2131296644.setOnClickListener(null);
    view2131296644 = null;
    view2131296579.setOnClickListener(null);
    view2131296579 = null;
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
    view2131296547.setOnClickListener(null);
    view2131296547 = null;
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
    view2131296500.setOnClickListener(null);
    view2131296500 = null;
    view2131296377.setOnClickListener(null);
    view2131296377 = null;
    view2131296447.setOnClickListener(null);
    view2131296447 = null;
    view2131296450.setOnClickListener(null);
    view2131296450 = null;
  }
}
