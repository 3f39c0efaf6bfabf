/*
 * Presenter that requests the rules content through pullFLSRule, passing null as its only
 * argument, with doNetwork code 0.
 */
package com.zensabex.ostsz.presenter.fls;

import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.ui.fls.interfaze.WebUi;
import com.alnemex.basetools.mvp.presenter.BasePresenterCml;

public class WebPresenter extends BasePresenterCml<WebUi>{
    public WebPresenter(WebUi mUI) {
        super(mUI);
    }

    public void pullRule() {
        doNetwork(RetrofitUtils.getApi().pullFLSRule(null),0);
    }
}
