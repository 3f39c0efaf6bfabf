/*
 * Fetches one order's detail through pullCsCheckOrderDetail, the same endpoint
 * MeasureOrderDetailPresenter uses, keyed by order id plus a second id, under tag 0.
 */
package com.zensabex.ostsz.presenter.cs;

import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.ui.cs.interfaze.InstallOrderDetailUi;
import com.alnemex.basetools.mvp.presenter.BasePresenterCml;

public class InstallOrderDetailPresenter extends BasePresenterCml<InstallOrderDetailUi>{

    public InstallOrderDetailPresenter(InstallOrderDetailUi mUI) {
        super(mUI);
    }

    public void pullMeasureOrderDetial(String order_id, String id) {
        doNetwork(RetrofitUtils.getApi().pullCsCheckOrderDetail(order_id,id), 0);
    }
}
