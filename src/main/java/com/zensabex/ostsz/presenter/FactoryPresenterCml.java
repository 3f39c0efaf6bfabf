/*
 * Sends a factory query through the shared Retrofit API and hands the call to the base presenter's
 * doNetwork with request tag 22.
 */
package com.zensabex.ostsz.presenter;

import com.zensabex.ostsz.common.RetrofitUtils;
import com.alnemex.basetools.mvp.presenter.BasePresenterCml;
import com.alnemex.basetools.mvp.view.BaseUI;

public class FactoryPresenterCml extends BasePresenterCml {
    public FactoryPresenterCml(BaseUI mUI) {
        super(mUI);
    }

    /**
     * 查询工厂
     */
    public void request(String factory) {
        doNetwork(RetrofitUtils.getApi().requsteFactory(factory),22);
    }
}
