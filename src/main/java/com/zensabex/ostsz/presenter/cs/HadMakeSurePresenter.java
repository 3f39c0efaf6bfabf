/*
 * Loads pages of the member's orders by status, lets the caller choose the request tag, and passes
 * failures on to the UI.
 */
package com.zensabex.ostsz.presenter.cs;

import android.content.Context;

import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.ui.cs.interfaze.HadMakeSureUi;
import com.alnemex.basetools.mvp.presenter.BasePresenterCml;
import com.alnemex.basetools.utils.SPtools;

public class HadMakeSurePresenter extends BasePresenterCml<HadMakeSureUi>{
    private final String id;

    public HadMakeSurePresenter(HadMakeSureUi mUI) {
        super(mUI);
        id = (String) SPtools.get((Context) mUI,"cs_id","");
    }

    public void schedule(int page,int status,int method) {
        // The method argument is used as the tag in place of a fixed number.
        doNetwork(RetrofitUtils.getApi().CSOrder(page,status,id),method);
    }

    @Override
    protected void onFail(int flag) {
        // The base failure handling runs first, and then the UI receives the same flag.
        super.onFail(flag);
        mUI.onFail(flag);
    }


}
