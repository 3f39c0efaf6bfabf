/*
 * Connects WorkingUpdateActivity to its layout. It looks up each required view under a root view,
 * stores it in the activity's field, and gives the five clickable views debounced listeners that
 * all call onViewClicked. unbind undoes this and can run only once.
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

public class WorkingUpdateActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which nulls it to mark the bindings as cleared.
     */
    private WorkingUpdateActivity target;

    /**
     * These keep the five clickable views so unbind can detach their listeners; issue and commit
     * have no activity field, so they are held only here.
     */
    private View view2131296780;
    private View view2131296583;
    private View view2131296644;
    private View view2131296410;
    private View view2131296611;

    @UiThread
    public WorkingUpdateActivity_ViewBinding(WorkingUpdateActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WorkingUpdateActivity_ViewBinding(final WorkingUpdateActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with an error naming this field and method when the id is absent
        // from the layout.
        view = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon' and method 'onViewClicked'");
        target.rightIcon = Utils.castView(view, R.id.right_icon, "field 'rightIcon'", ImageView.class);
        view2131296780 = view;
        // The debouncing listener drops clicks that arrive before its posted re-enable runs, so a
        // fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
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
        view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onViewClicked'");
        target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
        view2131296583 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lab = Utils.findRequiredViewAsType(source, R.id.lab, "field 'lab'", TextView.class);
        target.imgs = Utils.findRequiredViewAsType(source, R.id.imgs, "field 'imgs'", FluidLayout.class);
        target.commont = Utils.findRequiredViewAsType(source, R.id.commont, "field 'commont'", EditText.class);
        view = Utils.findRequiredView(source, R.id.issue, "method 'onViewClicked'");
        view2131296611 = view;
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

    @CallSuper
    @Override
    public void unbind() {
        WorkingUpdateActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's view fields are null after this and must not be used.
        target.rightIcon = null;
        target.titileContent = null;
        target.liftIcon = null;
        target.img = null;
        target.lab = null;
        target.imgs = null;
        target.commont = null;

        // Each listener is detached before its reference is dropped.
        view2131296780.setOnClickListener(null);
        view2131296780 = null;
        view2131296644.setOnClickListener(null);
        view2131296644 = null;
        view2131296583.setOnClickListener(null);
        view2131296583 = null;
        view2131296611.setOnClickListener(null);
        view2131296611 = null;
        view2131296410.setOnClickListener(null);
        view2131296410 = null;
    }
}
