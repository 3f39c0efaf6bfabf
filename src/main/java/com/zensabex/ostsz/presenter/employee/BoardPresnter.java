/*
 * Requests board information for the current app mode, passing 2 when Config.Rule is 2 and 1 for
 * every other Rule, and tags the request 0.
 */
package com.zensabex.ostsz.presenter.employee;

import com.zensabex.ostsz.common.Config;
import com.zensabex.ostsz.common.RetrofitUtils;
import com.alnemex.basetools.mvp.presenter.BasePresenterCml;
import com.alnemex.basetools.mvp.view.BaseUI;

public class BoardPresnter extends BasePresenterCml {
    public BoardPresnter(BaseUI mUI) {
        super(mUI);
    }


    public void pullInfo() {
        int ence = 1;
        if (Config.Rule == 2)
            ence = 2;
        doNetwork(RetrofitUtils.getApi().pullBoardInfo(ence), 0);
    }
}
