/*
 * Loads a check order's details by id through pullCheckOrderInfo, reporting under code 0.
 */
package com.zensabex.ostsz.presenter.kf;

import com.zensabex.ostsz.common.RetrofitUtils;
import com.alnemex.basetools.mvp.presenter.BasePresenterCml;
import com.alnemex.basetools.mvp.view.BaseUI;

public class MeasureCheckOrderPresent extends BasePresenterCml {
    public MeasureCheckOrderPresent(BaseUI ui) {
        super(ui);
    }

    public void pullOrderInfo(String order_id) {
        // The second argument of pullCheckOrderInfo is always null from this presenter.
        doNetwork(RetrofitUtils.getApi().pullCheckOrderInfo(order_id, null), 0);
    }
}
