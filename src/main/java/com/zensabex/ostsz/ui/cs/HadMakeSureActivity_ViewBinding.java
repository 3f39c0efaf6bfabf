/*
 * Connects HadMakeSureActivity to its views. It finds thirteen views by resource id and stores
 * them in the activity's fields. It also attaches click listeners to five views, all of which call
 * the activity's single onViewClicked(View). The view fields of this class keep those five
 * clickable views so unbind() can remove their listeners later. Binding happens once, in a
 * constructor on the UI thread. unbind() reverses it, may run only once, and leaves the activity's
 * bound fields null.
 */
package com.zensabex.ostsz.ui.cs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensabex.ostsz.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class HadMakeSureActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind() sets it to null, which is how a second
     * unbind() call is detected.
     */
    private HadMakeSureActivity target;

    /**
     * These hold the five clickable views only so that unbind() can remove their listeners.
     */
    private View view2131296780;
    private View view2131296363;
    private View view2131296836;
    private View view2131296700;
    private View view2131296335;

    @UiThread
    public HadMakeSureActivity_ViewBinding(HadMakeSureActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity window. The content view must already be set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HadMakeSureActivity_ViewBinding(final HadMakeSureActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException that quotes the description string when
        // the id is not in the hierarchy. A layout missing any of these ids therefore fails here
        // at bind time instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon' and method 'onViewClicked'");
        // castView checks that the found view is an ImageView. The same lookup serves both the
        // rightIcon field and the click listener below.
        target.rightIcon = Utils.castView(view, R.id.right_icon, "field 'rightIcon'", ImageView.class);
        view2131296780 = view;
        // DebouncingOnClickListener ignores further clicks until a runnable it posts to the main
        // thread has run, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titileContent = Utils.findRequiredViewAsType(source, R.id.titileContent, "field 'titileContent'", TextView.class);
        target.bookingNum = Utils.findRequiredViewAsType(source, R.id.bookingNum, "field 'bookingNum'", TextView.class);
        target.bookingFlag = Utils.findRequiredViewAsType(source, R.id.booking_flag, "field 'bookingFlag'", TextView.class);
        target.sighNum = Utils.findRequiredViewAsType(source, R.id.sighNum, "field 'sighNum'", TextView.class);
        target.signFlag = Utils.findRequiredViewAsType(source, R.id.signFlag, "field 'signFlag'", TextView.class);
        target.noFinishNum = Utils.findRequiredViewAsType(source, R.id.noFinishNum, "field 'noFinishNum'", TextView.class);
        target.noFinishFlag = Utils.findRequiredViewAsType(source, R.id.noFinishFlag, "field 'noFinishFlag'", TextView.class);
        target.allNum = Utils.findRequiredViewAsType(source, R.id.allNum, "field 'allNum'", TextView.class);
        target.allFlag = Utils.findRequiredViewAsType(source, R.id.allFlag, "field 'allFlag'", TextView.class);
        target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
        target.backgruond = Utils.findRequiredViewAsType(source, R.id.background, "field 'backgruond'", LinearLayout.class);
        target.noDate = Utils.findRequiredViewAsType(source, R.id.noDate, "field 'noDate'", ImageView.class);
        // The booking, sign, noFinish and all views get only a listener, not a field.
        // onViewClicked receives the clicked view and has to tell these apart itself.
        view = Utils.findRequiredView(source, R.id.booking, "method 'onViewClicked'");
        view2131296363 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sign, "method 'onViewClicked'");
        view2131296836 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.noFinish, "method 'onViewClicked'");
        view2131296700 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.all, "method 'onViewClicked'");
        view2131296335 = view;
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
        // Copies target to a local and clears the field before the null check takes effect on any
        // later call.
        HadMakeSureActivity target = this.target;
        // A second unbind() finds target null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each listener captures target, so nulling the fields and removing the listeners below
        // means the views no longer keep the activity reachable.
        target.rightIcon = null;
        target.titileContent = null;
        target.bookingNum = null;
        target.bookingFlag = null;
        target.sighNum = null;
        target.signFlag = null;
        target.noFinishNum = null;
        target.noFinishFlag = null;
        target.allNum = null;
        target.allFlag = null;
        target.xRecyclerView = null;
        target.backgruond = null;
        target.noDate = null;

        view2131296780.setOnClickListener(null);
        view2131296780 = null;
        view2131296363.setOnClickListener(null);
        view2131296363 = null;
        view2131296836.setOnClickListener(null);
        view2131296836 = null;
        view2131296700.setOnClickListener(null);
        view2131296700 = null;
        view2131296335.setOnClickListener(null);
        view2131296335 = null;
    }
}
