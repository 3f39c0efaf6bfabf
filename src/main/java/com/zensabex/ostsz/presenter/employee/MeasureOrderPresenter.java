/*
 * Accepts or refuses a measuring order for the signed-in member and reports a failed acceptance
 * back to the UI. Unlike the other presenters here that use a member id, it reads that id from
 * preferences on each call, by Config.Rule, rather than once in the constructor. Acceptance is
 * tagged COMMIT, and onFail maps that tag to the UI's commitFail.
 */
package com.zensabex.ostsz.presenter.employee;

import android.content.Context;

import com.zensabex.ostsz.common.Config;
import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.ui.employee.interfaze.MeasureOrderUi;
import com.alnemex.basetools.mvp.presenter.BasePresenterCml;
import com.alnemex.basetools.utils.SPtools;

public class MeasureOrderPresenter extends BasePresenterCml<MeasureOrderUi> {
    public static final int COMMIT = 0;
    public MeasureOrderPresenter(MeasureOrderUi mUI) {
        super(mUI);
    }

    public void commitInfo(String id){
        // Rule values other than 0 and 1 leave memberId null, and the null is sent.
        String memberId = null;
        switch (Config.Rule){
            case 0:{
                memberId = (String) SPtools.get((Context) mUI,"sf_id","");
                break;
            }
            case 1:{
                memberId = (String) SPtools.get((Context) mUI,"fws_id","");
                break;
            }

        }
        doNetwork(RetrofitUtils.getApi().commitInfo(id,memberId),COMMIT);
    }

    @Override
    protected void onFail(int flag) {
        // Base failure handling runs first; the UI callback is added only for the COMMIT tag.
        super.onFail(flag);
        switch (flag){
            case COMMIT:{
                mUI.commitFail();
                break;
            }
        }
    }

    public void refuseOrder(String order_id) {
        String memberId = null;
        switch (Config.Rule){
            case 0:{
                memberId = (String) SPtools.get((Context) mUI,"sf_id","");
                break;
            }
            case 1: {
                memberId = (String) SPtools.get((Context) mUI,"fws_id","");
                break;
            }
        }

        // Tagged 1, so a failed refusal gets only the base onFail handling and never reaches
        // commitFail.
        doNetwork(RetrofitUtils.getApi().refuseOrder(order_id,memberId),1);
    }
}
