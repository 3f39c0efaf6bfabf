/*
 * Searches orders by account and id for the signed-in customer-service member, reporting under
 * code 22.
 */
package com.zensabex.ostsz.presenter.kf;

import android.content.Context;

import com.zensabex.ostsz.common.RetrofitUtils;
import com.alnemex.basetools.mvp.presenter.BasePresenterCml;
import com.alnemex.basetools.mvp.view.BaseUI;
import com.alnemex.basetools.utils.SPtools;

public class SearchOrderPresenter extends BasePresenterCml {
    public SearchOrderPresenter(BaseUI mUI) {
        super(mUI);
    }

    public void searchOrder(String account, String id) {
        // This needs a Context UI, and the stored "kf_id" is sent as the third API argument.
        String kfId = (String) SPtools.get(((Context)mUI), "kf_id", "");
        doNetwork(RetrofitUtils.getApi().searchOrder(account, id, kfId), 22);
    }
}
