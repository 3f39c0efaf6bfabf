/*
 * Uploads a licence image for the member stored under "cs_id" as a multipart form, and sends the
 * built parts through doNetwork with tag 1.
 */
package com.zensabex.ostsz.presenter.cs;

import android.content.Context;

import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.ui.cs.interfaze.AuthIdentifyUi;
import com.alnemex.basetools.mvp.presenter.BasePresenterCml;
import com.alnemex.basetools.utils.SPtools;

import java.io.File;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AuthIdentifyPresenter extends BasePresenterCml<AuthIdentifyUi>{

    public AuthIdentifyPresenter(AuthIdentifyUi mUI) {
        super(mUI);
    }

    public void commitLicence(String imagePath) {
        // The form pairs the image, in a part named "license" carrying its file name, with the
        // member id read from preferences. The UI must be a Context for that cast to work.
        File file = new File(imagePath);
        MultipartBody body2 = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)//表单类型
                .addFormDataPart("license", file.getName(), RequestBody.create(MultipartBody.FORM, file))
                .addFormDataPart("member_id", SPtools.getString((Context) mUI,"cs_id",""))
                .build();
        doNetwork(RetrofitUtils.getApi().commitLicence(body2.parts()),1);
    }
}
