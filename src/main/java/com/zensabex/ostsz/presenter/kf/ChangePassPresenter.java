/*
 * Requests a verification code for a phone number (code 17), then changes the customer-service
 * password using that code (code 13).
 */
package com.zensabex.ostsz.presenter.kf;

import android.content.Context;

import com.zensabex.ostsz.common.RetrofitUtils;
import com.alnemex.basetools.mvp.presenter.BasePresenterCml;
import com.alnemex.basetools.mvp.view.BaseUI;
import com.alnemex.basetools.utils.SPtools;

public class ChangePassPresenter extends BasePresenterCml {
    public ChangePassPresenter(BaseUI mUI) {
        super(mUI);
    }

    public void pullCheckNum(String phoneString) {
        doNetwork(RetrofitUtils.getApi().pullCheckNumForChangePassWordCS(phoneString), 17);
    }

    public void changePassWord(String phoneStr, String pass, String code) {
        // The account sent is the stored "kf_id", and the cast requires the UI to be a Context.
        String id = (String) SPtools.get((Context) mUI, "kf_id", "");
        doNetwork(RetrofitUtils.getApi().updateKfPassword(pass, code,id), 13);
    }
}
