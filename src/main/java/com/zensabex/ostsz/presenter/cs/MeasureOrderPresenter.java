/*
 * Sends two order actions, confirming an order with tag 1 and filing an issue with a remark under
 * tag 26, each keyed only by order id.
 */
package com.zensabex.ostsz.presenter.cs;

import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.ui.cs.interfaze.MeasureOrderUi;
import com.alnemex.basetools.mvp.presenter.BasePresenterCml;

public class MeasureOrderPresenter extends BasePresenterCml<MeasureOrderUi>{

    public MeasureOrderPresenter(MeasureOrderUi mUI) {
        super(mUI);
    }

    public void commitInfo(String order_id) {
        doNetwork(RetrofitUtils.getApi().CsMakeSureOrder(order_id),1);
    }

    public void commitOrderIssue(String order_id ,String remark) {
        doNetwork(RetrofitUtils.getApi().commitOrderIssue(order_id,remark),26);
    }
}
