/*
 * Searches the signed-in member's orders by keyword and type, one page at a time, reporting under
 * code 0.
 */
package com.zensabex.ostsz.presenter.kf;

import android.content.Context;

import com.zensabex.ostsz.common.RetrofitUtils;
import com.alnemex.basetools.mvp.presenter.BasePresenterCml;
import com.alnemex.basetools.mvp.view.BaseUI;
import com.alnemex.basetools.utils.SPtools;

public class CsCheckedPresenter extends BasePresenterCml {
    public CsCheckedPresenter(BaseUI mUI) {
        super(mUI);
    }

    public void pullCsOrders(String keyWord, String type, int page) {
        String id = (String) SPtools.get(((Context) mUI), "kf_id", "");
        // The API takes type before keyWord, the reverse of this method's order, followed by page
        // and the stored "kf_id".
        doNetwork(RetrofitUtils.getApi().pullCsOrders(type, keyWord, page, id), 0);
    }
}
