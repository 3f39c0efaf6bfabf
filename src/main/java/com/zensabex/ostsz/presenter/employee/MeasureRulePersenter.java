/*
 * Requests the measuring rules for a space and switches an order to the measuring state, tagged
 * RULE and CHANGE. The constructor reads the member id from preferences according to Config.Rule,
 * and only changeOrderStatus sends it.
 */
package com.zensabex.ostsz.presenter.employee;

import android.content.Context;

import com.zensabex.ostsz.common.Config;
import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.ui.employee.interfaze.MeasureRuleUi;
import com.alnemex.basetools.mvp.presenter.BasePresenterCml;
import com.alnemex.basetools.utils.SPtools;

public class MeasureRulePersenter extends BasePresenterCml<MeasureRuleUi> {
    private String id;

    public static final int  RULE = 0;      //获取空间规则
    public static final int  CHANGE = 1;    //切换订单状态为量房中

    public MeasureRulePersenter(MeasureRuleUi mUI) {
        super(mUI);
        switch (Config.Rule) {
            case 0:
                id = (String) SPtools.get((Context) mUI, "sf_id", "");
                break;
            case 1:
                id = (String) SPtools.get((Context) mUI, "fws_id", "");
                break;
        }
    }

    /**
     * The id parameter shadows the field, so the caller's value is sent here, not the stored
     * member id.
     */
    public void pullRule(String id, String mconfig) {
        doNetwork(RetrofitUtils.getApi().MeasureRule(id,mconfig),RULE);
    }

    public void changeOrderStatus(String order_id){
        // Sends the stored member id along with the order id.
        doNetwork(RetrofitUtils.getApi().changeOrderStatus(id,order_id),CHANGE);
    }
}
