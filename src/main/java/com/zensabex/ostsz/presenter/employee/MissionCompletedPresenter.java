/*
 * Loads the header data for a finished task, submits the task's notes and fetches the contact
 * phone, using request codes 0, 7 and 28. The member id comes from preferences according to
 * Config.Rule and is sent only with the header request.
 */
package com.zensabex.ostsz.presenter.employee;

import android.content.Context;

import com.zensabex.ostsz.common.Config;
import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.ui.employee.interfaze.MissionCompeletedUi;
import com.alnemex.basetools.mvp.presenter.BasePresenterCml;
import com.alnemex.basetools.utils.SPtools;

public class MissionCompletedPresenter extends BasePresenterCml<MissionCompeletedUi> {

    public String member_id;

    public static final int ROOMINFO = 0;

    public MissionCompletedPresenter(MissionCompeletedUi mUI) {
        super(mUI);
        switch (Config.Rule){
            case 0:
                member_id = (String) SPtools.get((Context) mUI, "sf_id", "");
                break;
            case 1:
                member_id = (String) SPtools.get((Context) mUI, "fws_id", "");
                break;
        }
    }

    /**
     * 获取任务完成任务头部信息
     * @param id
     */
    public void pullRoomNameAndInfo(String id) {
        doNetwork(RetrofitUtils.getApi().pullRoomNameAndInfo(id,member_id),ROOMINFO);
    }

    /**
     * 提交注意事项
     * @param order_id 订单id
     * @param text     注意事项内容
     */
    public void finishJob(String order_id, String text) {
        // Sends no member id; the third argument is always the string "2".
        doNetwork(RetrofitUtils.getApi().finishJob(order_id,text,String.valueOf(2)),7);
    }

    /**
     * Runs the base failure handling first, then passes the code to the UI so it can tell which of
     * the three calls failed.
     */
    @Override
    protected void onFail(int flag) {
        super.onFail(flag);
        mUI.onFail(flag);
    }
    
    //获取联系手机号
    public void pullPhone(String id){doNetwork(RetrofitUtils.getApi().pullPhone(id),28);}
}
