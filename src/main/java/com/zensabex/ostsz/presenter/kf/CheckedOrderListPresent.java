/*
 * Loads one page of checked orders for a group id and the signed-in member, reporting under code
 * 0.
 */
package com.zensabex.ostsz.presenter.kf;

import android.content.Context;

import com.zensabex.ostsz.common.RetrofitUtils;
import com.alnemex.basetools.mvp.presenter.BasePresenterCml;
import com.alnemex.basetools.mvp.view.BaseUI;
import com.alnemex.basetools.utils.SPtools;

public class CheckedOrderListPresent extends BasePresenterCml {
    public CheckedOrderListPresent(BaseUI mUI) {
        super(mUI);
    }

    public void pullCheckedOrder(int howPage, String gid) {
        // The cast needs a Context UI, and the API takes gid first, then the page, then the stored
        // member id.
        String memId = (String) SPtools.get(((Context) mUI), "kf_id", "");
        doNetwork(RetrofitUtils.getApi().pullKfCheckedOrder(gid, howPage, memId), 0);
    }
}
