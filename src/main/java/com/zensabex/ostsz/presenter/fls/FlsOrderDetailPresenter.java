/*
 * Presenter that fetches one order's details by id through the pullOrderInfoB API call and hands
 * it to the inherited doNetwork with code 0.
 */
package com.zensabex.ostsz.presenter.fls;

import com.zensabex.ostsz.common.RetrofitUtils;
import com.alnemex.basetools.mvp.presenter.BasePresenterCml;
import com.alnemex.basetools.mvp.view.BaseUI;

public class FlsOrderDetailPresenter extends BasePresenterCml{
    public FlsOrderDetailPresenter(BaseUI mUI) {
        super(mUI);
    }

    public void pullOrder(String order_id) {
        doNetwork(RetrofitUtils.getApi().pullOrderInfoB(order_id),0);
    }
}
