/*
 * Loads order details and uploads a sign-in image for an installation order, both with the member
 * id read in the constructor by Config.Rule. The upload builds a multipart form with the order id,
 * member id and image file, and sends its parts through doNetwork tagged SIGHINFO; detail loads
 * are tagged INFO.
 */
package com.zensabex.ostsz.presenter.employee;

import android.content.Context;

import com.zensabex.ostsz.common.Config;
import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.ui.employee.interfaze.InstallSignUi;
import com.alnemex.basetools.mvp.presenter.BasePresenterCml;
import com.alnemex.basetools.utils.SPtools;

import java.io.File;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class InstallSignInPresenter extends BasePresenterCml<InstallSignUi> {
    public static final int INFO = 0;
    public static final int SIGHINFO = 1;
    private String userId;
    public InstallSignInPresenter(InstallSignUi mUI) {
        super(mUI);
        // Only Rule 0 and 1 set userId; other values leave it null.
        switch (Config.Rule){
            case 0:
                userId = (String) SPtools.get((Context) mUI,"sf_id","");
                break;
            case 1:
                userId = (String) SPtools.get((Context) mUI,"fws_id","");
                break;
        }
    }

    public void pullOrderInfo(String order_id){
        doNetwork(RetrofitUtils.getApi().pullOrderInfo(order_id,userId),INFO);
    }

    /**
     * Unlike AuthIdentifyPresenter, this runs on the calling thread and uploads the file at imgurl
     * without compressing it first.
     */
    public void installSigh(String imgurl,String order_id){
        File img = new File(imgurl);
        // The file body is typed multipart/form-data and sent under the part name imgurl with the
        // file's own name.
        RequestBody imgBoy = RequestBody.create(MultipartBody.FORM, img);
        MultipartBody multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("order_id", order_id)
                .addFormDataPart("member_id", userId)
                .addFormDataPart("imgurl", img.getName(), imgBoy)
                .build();
        doNetwork(RetrofitUtils.getApi().sign(multipartBody.parts()),SIGHINFO);
    }
}
