/*
 * Loads one page of orders from pullYcOrder for a kf_id supplied by the caller, rather than read
 * from preferences, reporting under code 0.
 */
package com.zensabex.ostsz.presenter.kf;

import com.zensabex.ostsz.common.RetrofitUtils;
import com.alnemex.basetools.mvp.presenter.BasePresenterCml;
import com.alnemex.basetools.mvp.view.BaseUI;

public class YcPresenter extends BasePresenterCml {
    public YcPresenter(BaseUI mUI) {
        super(mUI);
    }

    public void pullInfo(int page, String kf_id) {
        doNetwork(RetrofitUtils.getApi().pullYcOrder(page,kf_id),0);
    }
}
