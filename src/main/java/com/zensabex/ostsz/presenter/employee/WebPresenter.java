/*
 * Requests pullRule with an empty string argument and hands the call to doNetwork under the RULE
 * code.
 */
package com.zensabex.ostsz.presenter.employee;

import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.ui.employee.interfaze.WebUi;
import com.alnemex.basetools.mvp.presenter.BasePresenterCml;

public class WebPresenter extends BasePresenterCml<WebUi> {
    public static final int RULE = 0;
    public WebPresenter(WebUi mUI) {
        super(mUI);
    }

    public void pullRule() {
        doNetwork(RetrofitUtils.getApi().pullRule(""),RULE);
    }
}
