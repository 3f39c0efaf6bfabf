/*
 * Fetches the details of one room from a record id and a room id, and passes the call to doNetwork
 * under tag 0.
 */
package com.zensabex.ostsz.presenter.cs;

import com.zensabex.ostsz.common.RetrofitUtils;
import com.alnemex.basetools.mvp.presenter.BasePresenterCml;
import com.alnemex.basetools.mvp.view.BaseUI;

public class ParamsPresenter extends BasePresenterCml {

    public ParamsPresenter(BaseUI mUI) {
        super(mUI);
    }

    public void pullRoomInfo(String id,String roomId){
        doNetwork(RetrofitUtils.getApi().pullRoomInfo(id,roomId),0);
    }
}
