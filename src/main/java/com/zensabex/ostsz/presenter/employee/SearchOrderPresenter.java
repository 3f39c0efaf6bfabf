/*
 * Reads the signed-in user's id for the current role from stored preferences when it is built,
 * then sends that id with every order search.
 */
package com.zensabex.ostsz.presenter.employee;

import android.content.Context;

import com.zensabex.ostsz.common.Config;
import com.zensabex.ostsz.common.RetrofitUtils;
import com.alnemex.basetools.mvp.presenter.BasePresenterCml;
import com.alnemex.basetools.mvp.view.BaseUI;
import com.alnemex.basetools.utils.SPtools;

public class SearchOrderPresenter extends BasePresenterCml {
    private String id;
    public SearchOrderPresenter(BaseUI mUI) {
        super(mUI);
        // mUI must also be a Context; id stays null for any Rule other than 0, 1, 2 or 3.
        switch (Config.Rule)
        {
            case 0:
                id = (String) SPtools.get((Context) mUI,"sf_id","");
                break;
            case 1:
                id = (String) SPtools.get((Context) mUI,"fws_id","");
                break;
            case 2:
                id = (String) SPtools.get((Context) mUI,"cs_id","");
                break;
            case 3:
                id = (String) SPtools.get((Context) mUI,"fls_id","");
                break;
        }
    }

    public void searchOrder(String addr, String orderType) {
        // Sends the id cached at construction, so a stored id changed later is only picked up by a
        // new presenter; the request goes to doNetwork under code 22.
        doNetwork(RetrofitUtils.getApi().searchOrderTerminalB(addr,orderType,id),22);
    }

    public String getId() {
        return id;
    }
}
