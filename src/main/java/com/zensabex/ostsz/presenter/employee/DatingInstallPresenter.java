/*
 * Schedules installation appointments, loads taken-order details and reports failed appointments
 * for the signed-in member, whose id is read once from preferences by Config.Rule and passed with
 * every request through doNetwork.
 */
package com.zensabex.ostsz.presenter.employee;

import android.content.Context;

import com.zensabex.ostsz.common.Config;
import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.ui.employee.interfaze.DatingInstallUi;
import com.alnemex.basetools.mvp.presenter.BasePresenterCml;
import com.alnemex.basetools.utils.SPtools;

public class DatingInstallPresenter extends BasePresenterCml<DatingInstallUi> {
    public static final int DATING = 0;
    public static final int ORDERINFO = 1;
    /**
     * Member id; null when Config.Rule is neither 0 nor 1.
     */
    private String id;
    public DatingInstallPresenter(DatingInstallUi mUI) {
        super(mUI);
        switch (Config.Rule){
            case 0:
                id = (String) SPtools.get((Context) mUI,"sf_id","");
                break;
            case 1:
                id = (String) SPtools.get((Context) mUI,"fws_id","");
                break;
        }
    }

    public void datingInstall(String order_ytime, String partime, String orderId){
        // Arguments are reordered for the API: order id first, then the appointment time and
        // part-time values, then the member id.
        doNetwork(RetrofitUtils.getApi().datingForOrder(orderId,order_ytime,partime,id),DATING);
    }

    public void pullOrderInfo(String id){
        // The parameter id shadows the field, so this.id is needed to send the member id alongside
        // the order id.
        doNetwork(RetrofitUtils.getApi().pullCatchOrderInfo(id,this.id),ORDERINFO);
    }

    public void failDating(String id,String reason){
        // Tagged with the literal 7 rather than a named constant.
        doNetwork(RetrofitUtils.getApi().failDating(id,reason,this.id),7);
    }
}
