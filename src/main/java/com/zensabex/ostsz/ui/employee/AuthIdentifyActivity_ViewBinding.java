/*
 * Wires AuthIdentifyActivity's fields to its layout. The constructor looks up each view by id,
 * casts it to the field's type and assigns it, and gives each of the seven clickable views a
 * DebouncingOnClickListener that forwards to onViewClicked. Those seven views are also kept in
 * fields of their own, so unbind can detach the listeners after clearing the activity's
 * references. Each binding serves one activity, and unbind may be called only once.
 */
package com.zensabex.ostsz.ui.employee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensabex.ostsz.R;
import com.zhy.autolayout.AutoLinearLayout;

public class AuthIdentifyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here is how a second unbind call is detected.
   */
  private AuthIdentifyActivity target;

  /**
   * These are held only so that unbind can remove the click listeners set on these views.
   */
  private View rightIconView;
  private View idCardFrontView;
  private View idCardBackView;
  private View commitView;
  private View photoView;
  private View pickPhotoView;
  private View dismissView;

  /**
   * Uses the window's decor view as the root for the id lookups, so every bound id must exist
   * somewhere in the activity's view tree.
   */
  @UiThread
  public AuthIdentifyActivity_ViewBinding(AuthIdentifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthIdentifyActivity_ViewBinding(final AuthIdentifyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent, so a layout missing any
    // bound view fails here rather than with a null later on.
    view = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon' and method 'onViewClicked'");
    // castView reports a type mismatch using the field description.
    target.rightIcon = Utils.castView(view, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    rightIconView = view;
    // The debouncing listener drops clicks that arrive in quick succession before forwarding to
    // onViewClicked; the same pattern repeats for each clickable view below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the type check for views that get no click
    // handler.
    target.titileContent = Utils.findRequiredViewAsType(source, R.id.titileContent, "field 'titileContent'", TextView.class);
    target.idCardNum = Utils.findRequiredViewAsType(source, R.id.idCardNum, "field 'idCardNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.idCardFront, "field 'idCardFront' and method 'onViewClicked'");
    target.idCardFront = Utils.castView(view, R.id.idCardFront, "field 'idCardFront'", ImageView.class);
    idCardFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.idCardBack, "field 'idCardBack' and method 'onViewClicked'");
    target.idCardBack = Utils.castView(view, R.id.idCardBack, "field 'idCardBack'", ImageView.class);
    idCardBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.choicePicture = Utils.findRequiredViewAsType(source, R.id.choicePicture, "field 'choicePicture'", LinearLayout.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onViewClicked'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", Button.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo, "field 'photo' and method 'onViewClicked'");
    target.photo = Utils.castView(view, R.id.photo, "field 'photo'", TextView.class);
    photoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pickPhoto, "field 'pickPhoto' and method 'onViewClicked'");
    target.pickPhoto = Utils.castView(view, R.id.pickPhoto, "field 'pickPhoto'", TextView.class);
    pickPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dismiss, "field 'dismiss' and method 'onViewClicked'");
    target.dismiss = Utils.castView(view, R.id.dismiss, "field 'dismiss'", TextView.class);
    dismissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lab = Utils.findRequiredViewAsType(source, R.id.lab, "field 'lab'", TextView.class);
    target.secondOne = Utils.findRequiredViewAsType(source, R.id.secondOne, "field 'secondOne'", LinearLayout.class);
    target.IdCardBar = Utils.findRequiredViewAsType(source, R.id.IdCardBar, "field 'IdCardBar'", AutoLinearLayout.class);
  }

  /**
   * Clears target first, so a second call hits the null check and throws. It then nulls every
   * bound field and detaches the seven click listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    AuthIdentifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightIcon = null;
    target.titileContent = null;
    target.idCardNum = null;
    target.idCardFront = null;
    target.idCardBack = null;
    target.choicePicture = null;
    target.background = null;
    target.commit = null;
    target.photo = null;
    target.pickPhoto = null;
    target.dismiss = null;
    target.lab = null;
    target.secondOne = null;
    target.IdCardBar = null;

    // The listeners are removed too, since each one holds the activity through its captured
    // target.
    rightIconView.setOnClickListener(null);
    rightIconView = null;
    idCardFrontView.setOnClickListener(null);
    idCardFrontView = null;
    idCardBackView.setOnClickListener(null);
    idCardBackView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    photoView.setOnClickListener(null);
    photoView = null;
    pickPhotoView.setOnClickListener(null);
    pickPhotoView = null;
    dismissView.setOnClickListener(null);
    dismissView = null;
  }
}
