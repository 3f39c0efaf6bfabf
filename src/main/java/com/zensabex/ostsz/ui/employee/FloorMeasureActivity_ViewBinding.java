/*
 * Connects a FloorMeasureActivity to the views of its inflated layout. The constructor looks up
 * each required view by id, stores typed references in the activity's fields, and routes clicks on
 * seven views to the activity's single onViewClicked handler. It must run after the layout is in
 * place. unbind reverses all of it by clearing the activity's view fields and detaching each click
 * listener. The private View fields are the state shared by the two steps; they exist only so
 * unbind can reach the clickable views again.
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

public class FloorMeasureActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bindings; it is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private FloorMeasureActivity target;

  /**
   * Held only so unbind can detach its click listener; the same holds for the other six View
   * fields below.
   */
  private View rightIconView;

  private View liftIconView;

  private View imageView;

  private View commitView;

  private View roomNameImgView;

  private View floorCategoryImgView;

  private View installArtImgView;

  @UiThread
  public FloorMeasureActivity_ViewBinding(FloorMeasureActivity target) {
    // Searches from the window's decor view, so setContentView must already have run; otherwise
    // the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FloorMeasureActivity_ViewBinding(final FloorMeasureActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing, findRequiredView throws an IllegalStateException whose message carries
    // this description, so a layout without right_icon fails here rather than with a later
    // NullPointerException.
    view = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon' and method 'onViewClicked'");
    // castView throws if the view found under this id is not an ImageView.
    target.rightIcon = Utils.castView(view, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    rightIconView = view;
    // The debouncing listener drops clicks that arrive before the re-enable posted by the first
    // click has run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven clickable views lead into this one method; the clicked view p0, and so its id,
        // is the only thing that tells the sources apart.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call, and fails the same ways as
    // the two separate steps above.
    target.titileContent = Utils.findRequiredViewAsType(source, R.id.titileContent, "field 'titileContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lift_icon, "field 'liftIcon' and method 'onViewClicked'");
    target.liftIcon = Utils.castView(view, R.id.lift_icon, "field 'liftIcon'", ImageView.class);
    liftIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", EditText.class);
    view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'onViewClicked'");
    target.image = Utils.castView(view, R.id.image, "field 'image'", ImageView.class);
    imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FluidLayout.class);
    target.roomName = Utils.findRequiredViewAsType(source, R.id.roomName, "field 'roomName'", TextView.class);
    target.floorCategory = Utils.findRequiredViewAsType(source, R.id.floorCategory, "field 'floorCategory'", TextView.class);
    target.installArt = Utils.findRequiredViewAsType(source, R.id.installArt, "field 'installArt'", TextView.class);
    // From here on several ids differ from the fields they fill; the id is what must exist in the
    // layout, while the field name is only what the activity uses.
    target.nowMoney = Utils.findRequiredViewAsType(source, R.id.yxbj, "field 'nowMoney'", EditText.class);
    target.area = Utils.findRequiredViewAsType(source, R.id.scmj, "field 'area'", EditText.class);
    target.nowArea = Utils.findRequiredViewAsType(source, R.id.shmj, "field 'nowArea'", EditText.class);
    target.deArea = Utils.findRequiredViewAsType(source, R.id.fhmj, "field 'deArea'", EditText.class);
    target.anLine = Utils.findRequiredViewAsType(source, R.id.tjx, "field 'anLine'", EditText.class);
    target.membrane = Utils.findRequiredViewAsType(source, R.id.fcm, "field 'membrane'", EditText.class);
    target.blj = Utils.findRequiredViewAsType(source, R.id.blj, "field 'blj'", EditText.class);
    target.cornerBuckle = Utils.findRequiredViewAsType(source, R.id.qzk, "field 'cornerBuckle'", EditText.class);
    target.headNail = Utils.findRequiredViewAsType(source, R.id.gd, "field 'headNail'", EditText.class);
    target.yinAngle = Utils.findRequiredViewAsType(source, R.id.yj, "field 'yinAngle'", EditText.class);
    target.yangAngle = Utils.findRequiredViewAsType(source, R.id.yangj, "field 'yangAngle'", EditText.class);
    target.smooth = Utils.findRequiredViewAsType(source, R.id.zj, "field 'smooth'", EditText.class);
    target.buckle = Utils.findRequiredViewAsType(source, R.id.mkt, "field 'buckle'", EditText.class);
    target.plug = Utils.findRequiredViewAsType(source, R.id.dt, "field 'plug'", EditText.class);
    target.keel = Utils.findRequiredViewAsType(source, R.id.mlg, "field 'keel'", EditText.class);
    target.keelNail = Utils.findRequiredViewAsType(source, R.id.lgd, "field 'keelNail'", EditText.class);
    target.floorNail = Utils.findRequiredViewAsType(source, R.id.dbd, "field 'floorNail'", EditText.class);
    // Views from here on are bound only for clicks; the activity has no field for them, so the
    // private View fields are the only references kept.
    view = Utils.findRequiredView(source, R.id.commit, "method 'onViewClicked'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.roomNameImg, "method 'onViewClicked'");
    roomNameImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.floorCategoryImg, "method 'onViewClicked'");
    floorCategoryImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.installArtImg, "method 'onViewClicked'");
    installArtImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A subclass that overrides unbind must call this method, or the fields and listeners stay
   * bound.
   */
  @Override
  @CallSuper
  public void unbind() {
    FloorMeasureActivity target = this.target;
    // A second call fails fast here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so the binding no longer keeps the activity reachable and the
    // check above trips on any later call.
    this.target = null;

    // Nulling each view field lets the activity drop its view references when it is torn down;
    // reading these fields afterwards gives null.
    target.rightIcon = null;
    target.titileContent = null;
    target.liftIcon = null;
    target.note = null;
    target.image = null;
    target.content = null;
    target.roomName = null;
    target.floorCategory = null;
    target.installArt = null;
    target.nowMoney = null;
    target.area = null;
    target.nowArea = null;
    target.deArea = null;
    target.anLine = null;
    target.membrane = null;
    target.blj = null;
    target.cornerBuckle = null;
    target.headNail = null;
    target.yinAngle = null;
    target.yangAngle = null;
    target.smooth = null;
    target.buckle = null;
    target.plug = null;
    target.keel = null;
    target.keelNail = null;
    target.floorNail = null;

    // Removing the listener drops the anonymous object that captures the target, so a view that
    // outlives this binding no longer keeps the activity alive.
    rightIconView.setOnClickListener(null);
    rightIconView = null;
    liftIconView.setOnClickListener(null);
    liftIconView = null;
    imageView.setOnClickListener(null);
    imageView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    roomNameImgView.setOnClickListener(null);
    roomNameImgView = null;
    floorCategoryImgView.setOnClickListener(null);
    floorCategoryImgView = null;
    installArtImgView.setOnClickListener(null);
    installArtImgView = null;
  }
}
