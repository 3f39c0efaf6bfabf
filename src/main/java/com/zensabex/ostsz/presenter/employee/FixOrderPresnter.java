/*
 * Submits an order correction with a server value and a reason, sending the member id that the
 * constructor read once from preferences, under a key chosen by Config.Rule, and tagging the
 * request 1.
 */
package com.zensabex.ostsz.presenter.employee;

import android.content.Context;

import com.zensabex.ostsz.common.Config;
import com.zensabex.ostsz.common.RetrofitUtils;
import com.alnemex.basetools.mvp.presenter.BasePresenterCml;
import com.alnemex.basetools.mvp.view.BaseUI;
import com.alnemex.basetools.utils.SPtools;

public class FixOrderPresnter extends BasePresenterCml {
    /**
     * Final, so it stays fixed for the life of the presenter even if the stored id changes later.
     */
    private final String memberId;
    public FixOrderPresnter(BaseUI mUI) {
        super(mUI);
        // For any Rule other than 0, 1 or 3, idKey stays null and is still passed as the key.
        String idKey = null;
        if (Config.Rule == 0){
            idKey = "sf_id";
        }else  if (Config.Rule == 1){
            idKey = "fws_id";
        }else if (Config.Rule == 3){
            idKey = "fls_id";
        }
        // The cast requires the UI object to be a Context.
        memberId = (String) SPtools.get((Context) mUI,idKey,"");
    }

    public void fixOrder(String order_id,int server,String reason){
        doNetwork(RetrofitUtils.getApi().fixOrder(order_id,server,reason,memberId),1);
    }
}
