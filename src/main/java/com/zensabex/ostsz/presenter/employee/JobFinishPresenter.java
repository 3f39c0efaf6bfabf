/*
 * Finishes a job by requesting a confirmation code for an order and then changing the order's
 * status with that code; it can also fetch a phone number by id. It reads no stored member id, and
 * its requests are tagged AUTHCODE, CHANGE and 28.
 */
package com.zensabex.ostsz.presenter.employee;

import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.ui.employee.interfaze.JobFinishUi;
import com.alnemex.basetools.mvp.presenter.BasePresenterCml;

public class JobFinishPresenter extends BasePresenterCml<JobFinishUi> {
    public static final int AUTHCODE = 0;
    public static final int CHANGE = 1;
    public JobFinishPresenter(JobFinishUi mUI) {
        super(mUI);
    }

    public void pullAuthCode(String order_id){
        // The second argument is always the string "3", while changeOrderStatus below always sends
        // "1".
        doNetwork(RetrofitUtils.getApi().pullAuthCodeForFinish(order_id,String.valueOf(3)),AUTHCODE);
    }

    public void changeOrderStatus(String order_id,String authCode){
        doNetwork(RetrofitUtils.getApi().changeOrderStatus(order_id,authCode,String.valueOf(1)),CHANGE);
    }

    public void pullPhone(String id){
        doNetwork(RetrofitUtils.getApi().pullPhone(id),28);
    }
}
