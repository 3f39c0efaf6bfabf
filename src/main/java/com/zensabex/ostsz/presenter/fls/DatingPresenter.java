/*
 * Presenter whose two requests go through RetrofitUtils.getApi() and the inherited doNetwork,
 * tagged 1 for scheduling and 0 for the order lookup.
 */
package com.zensabex.ostsz.presenter.fls;

import android.content.Context;

import com.zensabex.ostsz.common.RetrofitUtils;
import com.alnemex.basetools.mvp.presenter.BasePresenterCml;
import com.alnemex.basetools.mvp.view.BaseUI;
import com.alnemex.basetools.utils.SPtools;

public class DatingPresenter extends BasePresenterCml {
    private final String memberId;

    public DatingPresenter(BaseUI mUI) {
        super(mUI);
        // The cast requires the view to be a Context. The id is cached here, so later changes to
        // the stored value go unseen.
        memberId = (String) SPtools.get((Context) mUI, "fls_id", "");
    }

    public void datingInstall(String order_ytime, String partime, String orderId) {
        doNetwork(RetrofitUtils.getApi().flsDating(order_ytime,partime,orderId,memberId),1);
    }

    public void pullOrder(String id) {
        doNetwork(RetrofitUtils.getApi().pullOrderInfoC(id),0);
    }
}
