/*
 * Sends bank-account updates and bank verification-code requests for the signed-in member. The
 * member id is read once in the constructor from a preference key chosen by Config.Rule, then
 * added to each request, which doNetwork sends tagged UPDTAE or GET_AUTH_CODE.
 */
package com.zensabex.ostsz.presenter.employee;

import android.content.Context;

import com.zensabex.ostsz.common.Config;
import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.ui.employee.interfaze.ChangeBankInfoUi;
import com.alnemex.basetools.mvp.presenter.BasePresenterCml;
import com.alnemex.basetools.utils.SPtools;

public class ChangeBankInfo extends BasePresenterCml<ChangeBankInfoUi> {
    public static final int UPDTAE = 0;
    public static final int GET_AUTH_CODE = 1;

    private String memberId;
    public ChangeBankInfo(ChangeBankInfoUi mUI) {
        super(mUI);
        // Rule 0, 1 and 3 each read a different key; any other Rule leaves memberId null, and that
        // null is passed with every request.
        switch (Config.Rule){
            case 0:
                memberId = (String) SPtools.get((Context) mUI,"sf_id","");
                break;
            case 1:
                memberId = (String) SPtools.get((Context) mUI,"fws_id","");
                break;
            case 3:
                memberId = (String) SPtools.get((Context) mUI,"fls_id","");
                break;
        }
    }

    public void updateBankInfo(String bank_name, String bank_owner, String bank_num,String bank){
        // The member id goes fourth, between bank_num and bank, following the API method's
        // parameter order.
        doNetwork(RetrofitUtils.getApi().updateBankInfo(bank_name,bank_owner,bank_num,memberId,bank),UPDTAE);
    }

    public void pullAuthCode(String phoneString){
        doNetwork(RetrofitUtils.getApi().pullAuthCodeForBank(phoneString,memberId),GET_AUTH_CODE);
    }
}
