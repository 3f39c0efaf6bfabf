/*
 * Presenter that pages through the member's orders filtered by status and fetches order counts,
 * using the member id cached at construction.
 */
package com.zensabex.ostsz.presenter.fls;

import android.content.Context;

import com.zensabex.ostsz.common.RetrofitUtils;
import com.alnemex.basetools.mvp.presenter.BasePresenterCml;
import com.alnemex.basetools.mvp.view.BaseUI;
import com.alnemex.basetools.utils.SPtools;

public class SchedulePresenter extends BasePresenterCml {
    private final String memberId;

    public SchedulePresenter(BaseUI mUI) {
        super(mUI);
        memberId = (String) SPtools.get((Context) mUI, "fls_id", "");
    }

    public void pullOders(int page,int status) {
        // status also serves as the doNetwork code, so each status's results arrive tagged with
        // that status value.
        doNetwork(RetrofitUtils.getApi().pullOrderInfoFls(page,status,memberId),status);
    }

    public void pullCount() {
        doNetwork(RetrofitUtils.getApi().pullCountFl(memberId),25);
    }
}
