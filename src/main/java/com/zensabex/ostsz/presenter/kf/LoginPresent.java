/*
 * Sends the customer-service phone and password to the login endpoint, and the view receives the
 * reply under code 15.
 */
package com.zensabex.ostsz.presenter.kf;

import com.zensabex.ostsz.common.RetrofitUtils;
import com.alnemex.basetools.mvp.presenter.BasePresenterCml;
import com.alnemex.basetools.mvp.view.BaseUI;

public class LoginPresent extends BasePresenterCml {
    public LoginPresent(BaseUI ui) {
        super(ui);
    }

    public void login(String phone, String passWord) {
        doNetwork(RetrofitUtils.getApi().KFLogin(phone, passWord), 15);
    }
}
