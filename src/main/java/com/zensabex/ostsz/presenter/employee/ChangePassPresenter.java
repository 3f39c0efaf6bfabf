/*
 * Requests a verification code and changes the password for the signed-in member. The constructor
 * reads the member id and cookie from preferences, keyed by Config.Rule, and both later calls pass
 * them to the API through doNetwork, tagged CHECKNUM or CHANGE.
 */
package com.zensabex.ostsz.presenter.employee;

import android.content.Context;

import com.zensabex.ostsz.common.Config;
import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.ui.employee.interfaze.ChangePassUi;
import com.alnemex.basetools.mvp.presenter.BasePresenterCml;
import com.alnemex.basetools.utils.SPtools;

public class ChangePassPresenter extends BasePresenterCml<ChangePassUi> {
    public static final int CHECKNUM = 0;
    public static final int CHANGE = 1;

    private String memberId;
    private String cookie;

    public ChangePassPresenter(ChangePassUi mUI) {
        super(mUI);
        // Only Rule 0 and 1 are handled here and in the switch below; for any other Rule memberId
        // and cookie stay null. The UI object must be a Context for the casts to succeed.
        switch (Config.Rule){
            case 0:
                memberId = (String) SPtools.get((Context) mUI,"sf_id","");
                break;
            case 1:
                memberId = (String) SPtools.get((Context) mUI,"fws_id","");
                break;
        }
        switch (Config.Rule){
            case 0:
                cookie = (String) SPtools.get((Context) mUI,"B","");
                break;
            case 1:
                cookie = (String) SPtools.get((Context) mUI,"C","");
                break;
        }
    }

    public void pullCheckNum(String phoneString){
        doNetwork(RetrofitUtils.getApi().pullCheckNumForChangePassWord(phoneString,memberId),CHECKNUM);
    }

    public void changePassWord(String phoneStr,String pass,String code){
        // The code obtained after pullCheckNum is supplied by the caller as code; this class keeps
        // no state between the two calls.
        doNetwork(RetrofitUtils.getApi().changePassWord(phoneStr,pass,code,memberId,cookie),CHANGE);
    }
}
