/*
 * Loads the details of an installation order to check, sending the order id and the member id read
 * from preferences in the constructor, keyed by Config.Rule, and tagging the request 0.
 */
package com.zensabex.ostsz.presenter.employee;

import android.content.Context;

import com.zensabex.ostsz.common.Config;
import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.ui.employee.interfaze.EmpInstallCheckUi;
import com.alnemex.basetools.mvp.presenter.BasePresenterCml;
import com.alnemex.basetools.utils.SPtools;

public class EmpInstallCheckOrderPresenter extends BasePresenterCml<EmpInstallCheckUi> {
    private String userId;
    public EmpInstallCheckOrderPresenter(EmpInstallCheckUi mUI) {
        super(mUI);
        // Only Rule 0 and 1 set userId; for other values it stays null and is still sent.
        switch (Config.Rule){
            case 0:
                userId = (String) SPtools.get((Context) mUI,"sf_id","");
                break;
            case 1:
                userId = (String) SPtools.get((Context) mUI,"fws_id","");
                break;
        }
    }

    public void pullOrderInfo(String order_id){
        doNetwork(RetrofitUtils.getApi().pullCheckOrderInfo(order_id,userId),0);
    }
}
