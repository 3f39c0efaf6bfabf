/*
 * Binds the activity's annotated fields to views found by id and routes every click on the seven
 * clickable views to CoatingMeasureActivity.onViewClicked. The constructor looks up each view,
 * checks its type, assigns the field and keeps the clickable views. unbind later clears both the
 * fields and those views' listeners. The binding object owns the target reference, so unbind works
 * once and throws on a second call.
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

public class CoatingMeasureActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards and used as the guard against a second unbind.
     */
    private CoatingMeasureActivity target;

    /**
     * The clickable views are kept only so unbind can remove their listeners.
     */
    private View view2131296780;
    private View view2131296644;
    private View view2131296787;
    private View view2131296410;
    private View view2131296786;
    private View view2131296381;
    private View view2131296822;

    @UiThread
    public CoatingMeasureActivity_ViewBinding(CoatingMeasureActivity target) {
        // Uses the window's decor view as the search root, so the activity layout must already be
        // inflated.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CoatingMeasureActivity_ViewBinding(final CoatingMeasureActivity target, View source) {
        this.target = target;

        View view;
        // The description string goes into the exception thrown when the id is absent; castView
        // likewise checks that the view is an ImageView before assigning it.
        view = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon' and method 'onViewClicked'");
        target.rightIcon = Utils.castView(view, R.id.right_icon, "field 'rightIcon'", ImageView.class);
        view2131296780 = view;
        // A debounced listener, so a rapid second tap is dropped before it reaches onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handling are looked up and type-checked in one call and are not kept
        // for unbind.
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
        view = Utils.findRequiredView(source, R.id.roomPicture, "field 'roomPicture' and method 'onViewClicked'");
        target.roomPicture = Utils.castView(view, R.id.roomPicture, "field 'roomPicture'", ImageView.class);
        view2131296787 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", EditText.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FluidLayout.class);
        target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", AutoLinearLayout.class);
        target.roomName = Utils.findRequiredViewAsType(source, R.id.roomName, "field 'roomName'", EditText.class);
        target.category = Utils.findRequiredViewAsType(source, R.id.category, "field 'category'", TextView.class);
        target.serviceCate = Utils.findRequiredViewAsType(source, R.id.serviceCate, "field 'serviceCate'", EditText.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", EditText.class);
        target.roomCircumference = Utils.findRequiredViewAsType(source, R.id.roomCircumference, "field 'roomCircumference'", EditText.class);
        target.roomHigh = Utils.findRequiredViewAsType(source, R.id.roomHigh, "field 'roomHigh'", EditText.class);
        target.roomWidth = Utils.findRequiredViewAsType(source, R.id.roomWidth, "field 'roomWidth'", EditText.class);
        target.invalidArea = Utils.findRequiredViewAsType(source, R.id.invalidArea, "field 'invalidArea'", EditText.class);
        target.validArea = Utils.findRequiredViewAsType(source, R.id.validArea, "field 'validArea'", EditText.class);
        // The commit button has no field and is bound only for its click.
        view = Utils.findRequiredView(source, R.id.commit, "method 'onViewClicked'");
        view2131296410 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The three picker icons share onViewClicked, which tells them apart by id and opens
        // showDialog with the matching adapter.
        view = Utils.findRequiredView(source, R.id.roomNameImg, "method 'onViewClicked'");
        view2131296786 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.categoryImg, "method 'onViewClicked'");
        view2131296381 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.serviceCateiImg, "method 'onViewClicked'");
        view2131296822 = view;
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
        CoatingMeasureActivity target = this.target;
        // A second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the views are released, so a failure below still leaves the binding
        // marked as unbound.
        this.target = null;

        // Nulls the activity's view fields so they no longer reference the layout after unbinding.
        target.rightIcon = null;
        target.titileContent = null;
        target.liftIcon = null;
        target.roomPicture = null;
        target.note = null;
        target.content = null;
        target.background = null;
        target.roomName = null;
        target.category = null;
        target.serviceCate = null;
        target.status = null;
        target.roomCircumference = null;
        target.roomHigh = null;
        target.roomWidth = null;
        target.invalidArea = null;
        target.validArea = null;

        // Listeners are removed before each stored view reference is dropped, so later taps no
        // longer reach the activity.
        view2131296780.setOnClickListener(null);
        view2131296780 = null;
        view2131296644.setOnClickListener(null);
        view2131296644 = null;
        view2131296787.setOnClickListener(null);
        view2131296787 = null;
        view2131296410.setOnClickListener(null);
        view2131296410 = null;
        view2131296786.setOnClickListener(null);
        view2131296786 = null;
        view2131296381.setOnClickListener(null);
        view2131296381 = null;
        view2131296822.setOnClickListener(null);
        view2131296822 = null;
    }
}
