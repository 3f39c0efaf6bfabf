/*
 * Requests the customer-service rule content with an empty argument, tagging the call with RULE,
 * which is 0.
 */
package com.zensabex.ostsz.presenter.cs;

import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.ui.cs.interfaze.WebUi;
import com.alnemex.basetools.mvp.presenter.BasePresenterCml;

public class WebPresenter extends BasePresenterCml<WebUi>{
    public static final int RULE = 0;

    public WebPresenter(WebUi mUI) {
        super(mUI);
    }

    public void pullRule() {
        doNetwork(RetrofitUtils.getApi().pullCSRule(""), RULE);
    }
}
