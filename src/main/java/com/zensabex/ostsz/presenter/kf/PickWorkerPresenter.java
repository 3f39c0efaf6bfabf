/*
 * Supports assigning an order to workers by loading categories and order types, looking up areas
 * and workers, and sending the chosen worker ids.
 */
package com.zensabex.ostsz.presenter.kf;

import com.zensabex.ostsz.common.RetrofitUtils;
import com.alnemex.basetools.mvp.presenter.BasePresenterCml;
import com.alnemex.basetools.mvp.view.BaseUI;

import java.util.List;

public class PickWorkerPresenter extends BasePresenterCml {
    public PickWorkerPresenter(BaseUI mUI) {
        super(mUI);
    }

    public void pullOrderType(String mc_id) {
        doNetwork(RetrofitUtils.getApi().MicType(mc_id), 21);
    }

    public void pushOrder(String orderId, List<String> ids) {
        // The ids are joined with a trailing comma, for example ["3","7"] becomes "3,7,", and an
        // empty list sends "".
        StringBuilder builder = new StringBuilder();
        for (String id : ids) {
            builder.append(id).append(",");
        }
        doNetwork(RetrofitUtils.getApi().pushOrder(orderId, builder.toString()), 1);
    }

    public void searchWorker(String orderId, String mc_id, String account) {
        doNetwork(RetrofitUtils.getApi().searchWorkerForPick(orderId, mc_id, account), 22);
    }

    /**
     * The caller picks the code, so several area lists can be told apart in the view.
     */
    public void pullArea(String area_id, int data, int requestCode) {
        doNetwork(RetrofitUtils.getApi().pullAREA(String.valueOf(area_id), data), requestCode);
    }

    public void getCate() {
        // This uses the same code 21 as pullOrderType, so both replies arrive under one code.
        doNetwork(RetrofitUtils.getApi().getCategory(), 21);
    }
}
