/*
 * Connects HomeFragment's nine annotated fields to views found under a given root view. It also
 * routes clicks on the bookOrder, checkOrder and exceptionOrder views to the fragment's
 * onViewClicked. The three clickable views are kept in this class's fields so that unbind() can
 * remove their listeners. unbind() also clears the fragment's bound fields and may run only once.
 */
package com.zensabex.ostsz.ui.cs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensabex.ostsz.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It is nulled by unbind(), which marks the binding as cleared.
     */
    private HomeFragment target;

    /**
     * The three clickable views, held only so their listeners can be removed in unbind().
     */
    private View view2131296360;
    private View view2131296395;
    private View view2131296465;

    /**
     * Only this two-argument form exists, so the caller supplies source, the root that holds the
     * fragment's layout. Every id must be found under it, or findRequiredViewAsType throws an
     * IllegalStateException quoting the description string.
     */
    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        target.bookOrderImg = Utils.findRequiredViewAsType(source, R.id.bookOrderImg, "field 'bookOrderImg'", ImageView.class);
        target.bookOrderTv = Utils.findRequiredViewAsType(source, R.id.bookOrderTv, "field 'bookOrderTv'", TextView.class);
        target.checkOrderImg = Utils.findRequiredViewAsType(source, R.id.checkOrderImg, "field 'checkOrderImg'", ImageView.class);
        target.checkOrderTv = Utils.findRequiredViewAsType(source, R.id.checkOrderTv, "field 'checkOrderTv'", TextView.class);
        target.exceptionOrderImg = Utils.findRequiredViewAsType(source, R.id.exceptionOrderImg, "field 'exceptionOrderImg'", ImageView.class);
        target.exceptionOrderTv = Utils.findRequiredViewAsType(source, R.id.exceptionOrderTv, "field 'exceptionOrderTv'", TextView.class);
        // The field and the id differ: makeSureList is bound to R.id.bookingList, so renaming
        // either side means changing this lookup.
        target.makeSureList = Utils.findRequiredViewAsType(source, R.id.bookingList, "field 'makeSureList'", XRecyclerView.class);
        target.exceptionList = Utils.findRequiredViewAsType(source, R.id.exceptionList, "field 'exceptionList'", XRecyclerView.class);
        target.noDate = Utils.findRequiredViewAsType(source, R.id.noDate, "field 'noDate'", ImageView.class);
        // The clickable views are looked up without a type check because only setOnClickListener
        // is needed. Each debouncing listener passes the clicked view, and onViewClicked switches
        // on its id.
        view = Utils.findRequiredView(source, R.id.bookOrder, "method 'onViewClicked'");
        view2131296360 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.checkOrder, "method 'onViewClicked'");
        view2131296395 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.exceptionOrder, "method 'onViewClicked'");
        view2131296465 = view;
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
        HomeFragment target = this.target;
        // Clears target before anything else, so a repeated call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bookOrderImg = null;
        target.bookOrderTv = null;
        target.checkOrderImg = null;
        target.checkOrderTv = null;
        target.exceptionOrderImg = null;
        target.exceptionOrderTv = null;
        target.makeSureList = null;
        target.exceptionList = null;
        target.noDate = null;

        // The listeners capture the fragment, so removing them means the views no longer keep it
        // reachable.
        view2131296360.setOnClickListener(null);
        view2131296360 = null;
        view2131296395.setOnClickListener(null);
        view2131296395 = null;
        view2131296465.setOnClickListener(null);
        view2131296465 = null;
    }
}
