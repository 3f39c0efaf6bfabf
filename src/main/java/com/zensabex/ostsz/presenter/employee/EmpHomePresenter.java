/*
 * Drives the employee home screen: it fetches pages of booking orders and single order details
 * using the member id read at construction, and forwards type changes and loading requests
 * straight to the UI. Requests from doNetwork are tagged BOOKING or ORDERINFO.
 */
package com.zensabex.ostsz.presenter.employee;

import com.zensabex.ostsz.common.Config;
import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.ui.employee.EmpHomeFragment;
import com.zensabex.ostsz.ui.employee.interfaze.EmpHomeUi;
import com.alnemex.basetools.mvp.presenter.BasePresenterCml;
import com.alnemex.basetools.utils.SPtools;

public class EmpHomePresenter extends BasePresenterCml<EmpHomeUi> {
    public static final int BOOKING = 0;
    public static final int BOOKING_L = 1;
    public static final int CHECKORDER = 2;
    public static final int CHECKORDER_L = 3;
    public static final int EXCEPTION = 4;
    public static final int EXCEPTION_L = 5;
    public static final int SCHEDULE = 6;
    public static final int SCHEDULE_L = 7;
    public static final int ORDERINFO = 8;
    private String member_id;
    public EmpHomePresenter(EmpHomeUi mUI) {
        super(mUI);
        switch (Config.Rule){
            case 0:{
                // The context comes from casting the UI to EmpHomeFragment, so the UI must be that
                // fragment and attached to its host for getContext to return non-null. Rule values
                // other than 0 and 1 leave member_id null.
                member_id = (String) SPtools.get(((EmpHomeFragment)mUI).getContext(),"sf_id","");
                break;
            }
            case 1:{

                member_id = (String) SPtools.get(((EmpHomeFragment)mUI).getContext(),"fws_id","");
                break;
            }
        }

    }

    public void pullBookingOrder(int page){
        // page is passed through unchanged; this class does not track which page was loaded last.
        doNetwork(RetrofitUtils.getApi().pullBookingOrder(member_id,page),BOOKING);
    }

    public void pullOrderInfo(String order_id){
        doNetwork(RetrofitUtils.getApi().pullOrderInfo(order_id,member_id),ORDERINFO);
    }

    public void putType(String type){
        // Pure delegation to the UI; no request is made.
        mUI.putType(type);
    }

    public void load() {
        mUI.showLoading();
    }
}
