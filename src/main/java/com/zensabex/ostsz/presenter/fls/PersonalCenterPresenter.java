/*
 * Presenter for the member profile. It reads the member id once when constructed, fetches profile
 * info with code 0, and uploads an image file as multipart form parts with code 2.
 */
package com.zensabex.ostsz.presenter.fls;

import android.support.v4.app.Fragment;

import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.ui.fls.interfaze.PersonalCenterUi;
import com.alnemex.basetools.mvp.presenter.BasePresenterCml;
import com.alnemex.basetools.utils.SPtools;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PersonalCenterPresenter extends BasePresenterCml<PersonalCenterUi> {
    private final String memberId;

    public PersonalCenterPresenter(PersonalCenterUi mUI) {
        super(mUI);
        // The view must be a support Fragment; its Context is used to read the stored id.
        memberId = (String) SPtools.get(((Fragment) mUI).getContext(),"fls_id","");
    }

    public void pullInfo() {
        doNetwork(RetrofitUtils.getApi().pullFLSInfo(memberId),0);
    }

    public void loginOut() {

    }
    public void updateThumb(String updateThumb) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("member_id", memberId);
        File file = new File(updateThumb);
        // OkHttp reads the file when the body is written, not here. The path must therefore still
        // exist when the request is sent.
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody build = builder.addFormDataPart("name", file.getName(), fileBody).build();
        doNetwork(RetrofitUtils.getApi().updateThumb(build.parts()),2);
    }
}
