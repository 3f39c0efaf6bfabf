/*
 * Presenter that pages through booking orders (code 8) and exception orders (code 26) for the
 * member whose id is read from storage at construction.
 */
package com.zensabex.ostsz.presenter.fls;

import android.text.TextUtils;

import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.ui.fls.HomeFragment;
import com.zensabex.ostsz.ui.fls.interfaze.HomeUi;
import com.alnemex.basetools.mvp.presenter.BasePresenterCml;
import com.alnemex.basetools.utils.SPtools;

public class HomePresenter extends BasePresenterCml<HomeUi> {
    private final String id;

    public HomePresenter(HomeUi mUI) {
        super(mUI);
        // Because of the cast, only a HomeFragment can be passed; any other view throws
        // ClassCastException.
        id = (String) SPtools.get(((HomeFragment) mUI).getContext(), "fls_id", "");
    }

    public void pullBookingOrder(int page) {
        // Skips the request when the id is null or empty.
        if (TextUtils.isEmpty(id))
            return;
        doNetwork(RetrofitUtils.getApi().pullFlsBooking(page, id), 8);
    }
    public void pullExceptionOrder(int page) {
        doNetwork(RetrofitUtils.getApi().pullExceptionOrder(page,id),26);
    }
}
