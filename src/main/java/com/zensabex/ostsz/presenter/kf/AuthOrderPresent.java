/*
 * Loads an order's details (code 0) and approves it (code 1) for the signed-in customer-service
 * member.
 */
package com.zensabex.ostsz.presenter.kf;

import android.content.Context;

import com.zensabex.ostsz.common.RetrofitUtils;
import com.alnemex.basetools.mvp.presenter.BasePresenterCml;
import com.alnemex.basetools.mvp.view.BaseUI;
import com.alnemex.basetools.utils.SPtools;

public class AuthOrderPresent extends BasePresenterCml {


    public AuthOrderPresent(BaseUI ui) {
        super(ui);
    }

    public void pullOrderInfo(String orderId) {
        doNetwork(RetrofitUtils.getApi().pullOrderInfoB(orderId), 0);
    }

    public void pass(String orderId) {
        // The UI must be a Context for this cast to succeed; the member id is the stored "kf_id",
        // with "" given as the default argument.
        String memberId = (String) SPtools.get(((Context) mUI), "kf_id", "");
        doNetwork(RetrofitUtils.getApi().passOrder(orderId,memberId) , 1);
    }
}
