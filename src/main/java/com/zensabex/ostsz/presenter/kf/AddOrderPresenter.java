/*
 * Handles the order form's network calls, each passed to doNetwork with its own code so the view
 * can tell replies apart: categories come back under 16, submitting a new or edited order under 1,
 * and loading an existing order under 0.
 */
package com.zensabex.ostsz.presenter.kf;

import android.text.TextUtils;

import com.zensabex.ostsz.common.RetrofitUtils;
import com.alnemex.basetools.mvp.presenter.BasePresenterCml;
import com.alnemex.basetools.mvp.view.BaseUI;

public class AddOrderPresenter extends BasePresenterCml {
    public AddOrderPresenter(BaseUI mUI) {
        super(mUI);
    }

    public void getCategory() {
        doNetwork(RetrofitUtils.getApi().getCategory(), 16);
    }

    public void addNewOrder(String owerName, String ophone, String pjName, String addDetail, String manufactor_name, String flPrice, String cSprice, String note, String valueStr, String apply_worker_id, String section_id, String province, String city, String county, String street, String oldAdress, String orderId) {
        // A null or empty orderId becomes "", so the API always receives a string.
        if (TextUtils.isEmpty(orderId)) {
            orderId = "";
        }
        // manufactor_name is sent after street here, not in its place in this method's parameter
        // list.
        doNetwork(RetrofitUtils.getApi().addNewOrder(owerName, ophone, pjName, addDetail, flPrice, cSprice, note, valueStr, apply_worker_id, section_id, province, city, county, street, manufactor_name, oldAdress, orderId), 1);
    }

    public void pullOrderInfo(String id) {
        doNetwork(RetrofitUtils.getApi().pullOrderInfoB(id), 0);
    }
}
