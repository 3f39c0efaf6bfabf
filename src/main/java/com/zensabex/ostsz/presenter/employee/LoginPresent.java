/*
 * Sends a login request with the phone number, password and status value as given, tagging it
 * LOGIN; no stored id or cookie is read or written here.
 */
package com.zensabex.ostsz.presenter.employee;

import com.zensabex.ostsz.common.RetrofitUtils;
import com.alnemex.basetools.mvp.presenter.BasePresenterCml;
import com.alnemex.basetools.mvp.view.BaseUI;

public class LoginPresent extends BasePresenterCml {
    public static final int LOGIN = 0;
    public LoginPresent(BaseUI mUI) {
        super(mUI);
    }

    public void login(String phoneNumStr, String passwordStr, int status) {
        doNetwork(RetrofitUtils.getApi().login(phoneNumStr,passwordStr,status),LOGIN);
    }
}
