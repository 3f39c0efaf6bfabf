/*
 * Loads order details for checking a measurement by order id alone, with no member id, through the
 * API's pullOrderInfoKf call tagged 0.
 */
package com.zensabex.ostsz.presenter.employee;

import com.zensabex.ostsz.common.RetrofitUtils;
import com.alnemex.basetools.mvp.presenter.BasePresenterCml;
import com.alnemex.basetools.mvp.view.BaseUI;

public class MeasureCheckPresenter extends BasePresenterCml {

    public MeasureCheckPresenter(BaseUI mUI) {
        super(mUI);
    }

    public void pullOrderInfo(String order_id){
        doNetwork(RetrofitUtils.getApi().pullOrderInfoKf(order_id),0);
    }
}
