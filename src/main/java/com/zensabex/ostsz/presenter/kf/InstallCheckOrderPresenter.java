/*
 * Loads the details of one order by id through pullOrderInfoB, reporting under code 0, and holds
 * no state of its own.
 */
package com.zensabex.ostsz.presenter.kf;

import com.zensabex.ostsz.common.RetrofitUtils;
import com.alnemex.basetools.mvp.presenter.BasePresenterCml;
import com.alnemex.basetools.mvp.view.BaseUI;

public class InstallCheckOrderPresenter extends BasePresenterCml {

    public InstallCheckOrderPresenter(BaseUI mUI) {
        super(mUI);
    }

    public void pullOrderInfo(String order_id) {
        doNetwork(RetrofitUtils.getApi().pullOrderInfoB(order_id),0);
    }
}
