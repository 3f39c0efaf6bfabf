/*
 * Loads taken-order details, books a measuring appointment and reports failed appointments, each
 * sent through doNetwork with the member id read once in the constructor. It calls the same API
 * methods as DatingInstallPresenter but with its own tag values, ORDERINFO being 0 and DATING 1.
 */
package com.zensabex.ostsz.presenter.employee;

import android.content.Context;

import com.zensabex.ostsz.common.Config;
import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.ui.employee.interfaze.DatingMeasureUi;
import com.alnemex.basetools.mvp.presenter.BasePresenterCml;
import com.alnemex.basetools.utils.SPtools;

public class DatingMeasurePresenter extends BasePresenterCml<DatingMeasureUi> {
    public static final int ORDERINFO = 0;
    public static final int DATING = 1;
    private String userId;

    public DatingMeasurePresenter(DatingMeasureUi mUI) {
        super(mUI);
        // Only Rule 0 and 1 set userId; case 1 is last, so it needs no break. Other Rule values
        // leave userId null.
        switch (Config.Rule){
            case 0:
                userId = (String) SPtools.get((Context) mUI,"sf_id","");
                break;
            case 1:
                userId = (String) SPtools.get((Context)mUI,"fws_id","");
        }
    }

    public void pullOrderInfo(String order_id){
        doNetwork(RetrofitUtils.getApi().pullCatchOrderInfo(order_id,userId),ORDERINFO);
    }

    public void datingForOrder(String order_id,String toTime,String toPartTime){
        doNetwork(RetrofitUtils.getApi().datingForOrder(order_id,toTime,toPartTime,userId),DATING);
    }

    public void failDating(String order_id,String reason){
        // Failure reports use the literal tag 7.
        doNetwork(RetrofitUtils.getApi().failDating(order_id,reason,userId),7);
    }
}
