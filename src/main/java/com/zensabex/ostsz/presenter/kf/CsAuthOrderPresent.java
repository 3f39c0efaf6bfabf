/*
 * Loads one page of orders to authorize for the signed-in customer-service member, reporting under
 * code 0.
 */
package com.zensabex.ostsz.presenter.kf;

import android.content.Context;

import com.zensabex.ostsz.common.RetrofitUtils;
import com.alnemex.basetools.mvp.presenter.BasePresenterCml;
import com.alnemex.basetools.mvp.view.BaseUI;
import com.alnemex.basetools.utils.SPtools;

public class CsAuthOrderPresent extends BasePresenterCml {
    public CsAuthOrderPresent(BaseUI mUI) {
        super(mUI);
    }

    public void AuthOrder(int page) {
        // Requires a Context UI and sends the page with the stored "kf_id", using "" as the
        // default argument.
        String id = (String) SPtools.get(((Context) mUI), "kf_id", "");
        doNetwork(RetrofitUtils.getApi().AuthOrder(page, id), 0);
    }
}
