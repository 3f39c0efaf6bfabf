package com.zensabex.ostsz.presenter.employee;

import android.content.Context;

import com.zensabex.ostsz.common.Config;
import com.zensabex.ostsz.common.RetrofitUtils;
import com.alnemex.basetools.mvp.presenter.BasePresenterCml;
import com.alnemex.basetools.mvp.view.BaseUI;
import com.alnemex.basetools.utils.SPtools;

public class FixOrderPresnter extends BasePresenterCml {
    private final String memberId;
    public FixOrderPresnter(BaseUI mUI) {
        super(mUI);
        // For any Rule other than 0, 1 or 3, s stays null and is still passed as the key.
        String s = null;
        if (Config.Rule == 0){
            s = "sf_id";
        }else  if (Config.Rule == 1){
            s = "fws_id";
        }else if (Config.Rule == 3){
            s = "fls_id";
        }
        // This is read once, and memberId is final, so this instance keeps the value.
        memberId = (String) SPtools.get((Context) mUI,s,"");
    }

    public void fixOrder(String order_id,int server,String reason){
        doNetwork(RetrofitUtils.getApi().fixOrder(order_id,server,reason,memberId),1);
    }
}
