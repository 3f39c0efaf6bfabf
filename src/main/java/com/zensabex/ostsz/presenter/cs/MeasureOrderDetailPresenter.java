/*
 * Requests the detail of a single order by order id and a caller-supplied id through
 * pullCsCheckOrderDetail, with tag 0. It issues the same call as InstallOrderDetailPresenter.
 */
package com.zensabex.ostsz.presenter.cs;

import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.ui.cs.interfaze.MeasureOrderDetailUi;
import com.alnemex.basetools.mvp.presenter.BasePresenterCml;

public class MeasureOrderDetailPresenter extends BasePresenterCml<MeasureOrderDetailUi>{
    public MeasureOrderDetailPresenter(MeasureOrderDetailUi mUI) {
        super(mUI);
    }

    public void pullMeasureOrderDetial(String order_id, String id) {
        doNetwork(RetrofitUtils.getApi().pullCsCheckOrderDetail(order_id,id), 0);
    }
}
