/*
 * Submits the signed-in member's new name, phone and wx value under code 1.
 */
package com.zensabex.ostsz.presenter.kf;

import android.content.Context;

import com.zensabex.ostsz.common.RetrofitUtils;
import com.alnemex.basetools.mvp.presenter.BasePresenterCml;
import com.alnemex.basetools.mvp.view.BaseUI;
import com.alnemex.basetools.utils.SPtools;

public class UpdatePersonalPresent extends BasePresenterCml {
    public UpdatePersonalPresent(BaseUI ui) {
        super(ui);
    }

    public void commitInfo(String username, String phone, String wx) {
        // The cast needs a Context UI, and the stored "kf_id" is appended last, with "" as its
        // default argument.
        doNetwork(RetrofitUtils.getApi().kfUpdateInfo(username,phone,wx, (String) SPtools.get((Context) mUI,"kf_id","")),1);
    }
}
