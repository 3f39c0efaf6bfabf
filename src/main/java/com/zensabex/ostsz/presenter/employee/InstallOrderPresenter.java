/*
 * Accepts or refuses an installation order for the member whose id the constructor reads by
 * Config.Rule. Accepting goes through the API's commitInfo call tagged CATCH, the same call
 * MeasureOrderPresenter uses to commit; refusing is tagged 1.
 */
package com.zensabex.ostsz.presenter.employee;

import android.content.Context;

import com.zensabex.ostsz.common.Config;
import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.ui.employee.interfaze.InstallUi;
import com.alnemex.basetools.mvp.presenter.BasePresenterCml;
import com.alnemex.basetools.utils.SPtools;

public class InstallOrderPresenter extends BasePresenterCml<InstallUi> {
    public static final int CATCH = 0;
    private String id;
    public InstallOrderPresenter(InstallUi mUI) {
        super(mUI);
        // Rule values other than 0 and 1 leave id null, and that null is sent with both requests.
        switch (Config.Rule){
            case 0:
                id = (String) SPtools.get((Context) mUI,"sf_id","");
                break;
            case 1:
                id = (String) SPtools.get((Context) mUI,"fws_id","");
                break;
        }
    }

    public void catchOrder(String order_id){
        doNetwork(RetrofitUtils.getApi().commitInfo(order_id,id),CATCH);
    }

    public void refuseOrder(String orderId){
        doNetwork(RetrofitUtils.getApi().refuseOrder(orderId,id),1);
    }
}
