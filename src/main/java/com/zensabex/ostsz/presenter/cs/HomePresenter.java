/*
 * Pulls pages of order info for the member stored under "cs_id", with tag 11, and accepts a UI
 * that is either a Fragment or a Context.
 */
package com.zensabex.ostsz.presenter.cs;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.ui.cs.interfaze.HomeUi;
import com.alnemex.basetools.mvp.presenter.BasePresenterCml;
import com.alnemex.basetools.utils.SPtools;

public class HomePresenter extends BasePresenterCml<HomeUi>{
    private String memberId;

    public HomePresenter(HomeUi mUI) {
        super(mUI);
        // A Fragment reads preferences through its host activity. If the UI is neither type,
        // memberId stays null when it is passed to the request.
        if (mUI instanceof Fragment) {
            memberId = (String) SPtools.get(((Fragment) mUI).getActivity(), "cs_id", "");
        }else if(mUI instanceof Context){
            memberId = (String) SPtools.get((Context) mUI, "cs_id","");
        }
    }

    public void pullMakeSureOrder(int page){
        doNetwork(RetrofitUtils.getApi().pullOrderInfoCS(page,memberId),11);
    }
}
