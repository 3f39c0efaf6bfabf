/*
 * Presenter for order actions. catchOrder sends the order id and the current member id with code
 * 1. issue sends the same ids to the refuseOrder endpoint with code 26.
 */
package com.zensabex.ostsz.presenter.fls;

import android.content.Context;

import com.zensabex.ostsz.common.RetrofitUtils;
import com.alnemex.basetools.mvp.presenter.BasePresenterCml;
import com.alnemex.basetools.mvp.view.BaseUI;
import com.alnemex.basetools.utils.SPtools;

public class MakeSurePresenter extends BasePresenterCml{
    public MakeSurePresenter(BaseUI mUI) {
        super(mUI);
    }

    public void catchOrder(String order_id) {//抢单
        // The member id is read again on every call rather than cached. The cast requires the view
        // to be a Context.
        String memberId = (String) SPtools.get((Context) mUI, "fls_id", "");
        doNetwork(RetrofitUtils.getApi().catchOrder(order_id,memberId),1);
    }

    public void issue(String order_id) {//挂单
        String memberId = (String) SPtools.get((Context) mUI, "fls_id", "");
        doNetwork(RetrofitUtils.getApi().refuseOrder(order_id,memberId),26);
    }
}
