/*
 * Handles password recovery without any stored member id or cookie: it requests a code for a phone
 * number, tagged 12, and changes the password for an account with the new password given twice,
 * tagged 1.
 */
package com.zensabex.ostsz.presenter.employee;

import com.zensabex.ostsz.common.RetrofitUtils;
import com.alnemex.basetools.mvp.presenter.BasePresenterCml;
import com.alnemex.basetools.mvp.view.BaseUI;

public class ForgetPassPresnter extends BasePresenterCml{
    public ForgetPassPresnter(BaseUI mUI) {
        super(mUI);
    }

    public void pullCode(String phone){
        doNetwork(RetrofitUtils.getApi().pullAuthCode(phone),12);
    }
    public void changePassword(String account,String password,String password_confirm){
        doNetwork(RetrofitUtils.getApi().changePassWordSf(account,password,password_confirm),1);
    }
}
