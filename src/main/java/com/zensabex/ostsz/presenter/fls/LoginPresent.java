/*
 * Presenter that submits a login with phone number, password and the fls flag through the Retrofit
 * API, passing the call to doNetwork with code 15.
 */
package com.zensabex.ostsz.presenter.fls;

import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.ui.fls.interfaze.LoginUi;
import com.alnemex.basetools.mvp.presenter.BasePresenterCml;

public class LoginPresent extends BasePresenterCml<LoginUi> {

    public LoginPresent(LoginUi mUI) {
        super(mUI);
    }

    public void login(String phoneNumStr, String passwordStr,int fls) {
        doNetwork(RetrofitUtils.getApi().login(phoneNumStr,passwordStr,fls), 15);
    }
}
