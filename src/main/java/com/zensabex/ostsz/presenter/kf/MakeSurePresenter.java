/*
 * Loads an order's details (code 0), then submits the price, note and excipients for that same
 * order id (code 1), passing them to the API in the order received.
 */
package com.zensabex.ostsz.presenter.kf;

import com.zensabex.ostsz.common.RetrofitUtils;
import com.alnemex.basetools.mvp.presenter.BasePresenterCml;
import com.alnemex.basetools.mvp.view.BaseUI;

public class MakeSurePresenter extends BasePresenterCml {
    public MakeSurePresenter(BaseUI mUI) {
        super(mUI);
    }

    public void pullOrderInfo(String orderId) {
        doNetwork(RetrofitUtils.getApi().pullOrderInfoB(orderId), 0);
    }

    public void commitInfo(String shifuPrice, String note, String orderId,String order_excipients) {
        doNetwork(RetrofitUtils.getApi().commitSfInfo(shifuPrice, note, orderId,order_excipients), 1);
    }
}
