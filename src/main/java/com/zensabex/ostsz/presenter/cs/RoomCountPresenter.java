/*
 * Fetches room names and info for an order under tag 19, either with the stored "cs_id" value or
 * through the Kf endpoint, which takes only the order id.
 */
package com.zensabex.ostsz.presenter.cs;

import android.content.Context;

import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.ui.cs.interfaze.RoomCountUi;
import com.alnemex.basetools.mvp.presenter.BasePresenterCml;
import com.alnemex.basetools.utils.SPtools;

public class RoomCountPresenter extends BasePresenterCml<RoomCountUi>{
    private final String orderId;

    public RoomCountPresenter(RoomCountUi mUI) {
        super(mUI);
        // orderId holds the "cs_id" preference rather than an order id, and the UI must be a
        // Context.
        orderId = (String) SPtools.get((Context) mUI,"cs_id","");
    }

    public void pullRoom(String order_id) {
        doNetwork(RetrofitUtils.getApi().pullRoomNameAndInfo(order_id,orderId),19);
    }

    public void pullRoomKf(String order_id) {
        doNetwork(RetrofitUtils.getApi().pullRoomKf(order_id),19);
    }
}
