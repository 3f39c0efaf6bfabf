/*
 * Handles the customer-service password change: it requests a verification code for a phone, then
 * submits the new password together with that code.
 */
package com.zensabex.ostsz.presenter.cs;

import android.content.Context;

import com.zensabex.ostsz.common.Config;
import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.ui.cs.interfaze.CSChangePassUi;
import com.alnemex.basetools.mvp.presenter.BasePresenterCml;
import com.alnemex.basetools.utils.SPtools;

public class CSChangePassPresenter extends BasePresenterCml<CSChangePassUi>{
    private final String id;
    private final String cookies;

    public CSChangePassPresenter(CSChangePassUi mUI) {
        super(mUI);
        // Both values are read once here, from the keys "cs_id" and "A", and the UI must be a
        // Context.
        id = (String) SPtools.get((Context) mUI,"cs_id","");
        cookies = (String) SPtools.get((Context) mUI,"A","");
    }

    public void pullCheckNum(String phoneString) {
        doNetwork(RetrofitUtils.getApi().pullCheckNumForChangePassWordCS(phoneString), 17);
    }

    public void changePassWord(String phoneStr, String pass, String checkNum_etStr) {
        // Rule 4 picks the Kf call, which takes no phone or cookie, and any other value uses the
        // Cs call. Both calls use tag 13.
        if (Config.Rule == 4) {
            doNetwork(RetrofitUtils.getApi().KfChangePassWord(pass,checkNum_etStr,id),13);
        } else {
            doNetwork(RetrofitUtils.getApi().CsChangePassWord(phoneStr,pass,checkNum_etStr,id,cookies),13);
        }
    }
}
