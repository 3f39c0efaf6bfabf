/*
 * Pages through the member's schedule and loads its summary counts. The member id is read once
 * from preferences according to Config.Rule and sent with both calls.
 */
package com.zensabex.ostsz.presenter.employee;

import android.content.Context;

import com.zensabex.ostsz.common.Config;
import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.ui.employee.interfaze.MyScheduleui;
import com.alnemex.basetools.mvp.presenter.BasePresenterCml;
import com.alnemex.basetools.utils.SPtools;

public class MySchedulePresenter extends BasePresenterCml<MyScheduleui> {

    private String memberId;

    public MySchedulePresenter(MyScheduleui mUI) {
        super(mUI);
        switch (Config.Rule){
            case 0:
                memberId = (String) SPtools.get((Context) mUI, "sf_id", "");
                break;
            case 1:
                memberId = (String) SPtools.get((Context) mUI, "fws_id", "");
                break;
        }
    }

    /**
     * The caller supplies the request code, so separate schedule loads can be told apart when
     * their responses or failures come back.
     */
    public void schedule(int page,int status,int flag){
        doNetwork(RetrofitUtils.getApi().scheduleBooking(page, status, memberId), flag);
    }

    /**
     * Failures go through the base handling and then reach the UI with their code.
     */
    @Override
    protected void onFail(int flag) {
        super.onFail(flag);
        mUI.onFail(flag);
    }

    //获取统计数据
    public void pullCount(){doNetwork(RetrofitUtils.getApi().pullCount(memberId),25);}
}
