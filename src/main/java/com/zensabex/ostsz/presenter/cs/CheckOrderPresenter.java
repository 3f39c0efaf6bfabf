/*
 * Fetches pages of check orders, filtered by status, for the member id cached from "cs_id" at
 * construction, under request tag 12.
 */
package com.zensabex.ostsz.presenter.cs;

import android.content.Context;

import com.zensabex.ostsz.common.RetrofitUtils;
import com.alnemex.basetools.mvp.presenter.BasePresenterCml;
import com.alnemex.basetools.mvp.view.BaseUI;
import com.alnemex.basetools.utils.SPtools;

public class CheckOrderPresenter  extends BasePresenterCml{
    private final String memberId;

    public CheckOrderPresenter(BaseUI mUI) {
        super(mUI);
        // The UI must be a Context, and the id is read only once.
        memberId = (String) SPtools.get((Context) mUI,"cs_id","");
    }

    public void pullCheckOrder(int page,int status){
        doNetwork(RetrofitUtils.getApi().pullCheckOrder(page,memberId,status),12);
    }
}
