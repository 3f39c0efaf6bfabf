/*
 * Backs the personal-center screen: it logs out, loads the profile and uploads a thumbnail photo
 * for the member stored under "cs_id". The UI must be a Fragment, since the constructor casts it
 * to one in order to read preferences.
 */
package com.zensabex.ostsz.presenter.cs;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.ui.employee.interfaze.PersonalCenterUi;
import com.alnemex.basetools.mvp.presenter.BasePresenterCml;
import com.alnemex.basetools.mvp.view.BaseFragment;
import com.alnemex.basetools.utils.SPtools;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PersonalCenterPresenter extends BasePresenterCml<PersonalCenterUi>{
    public static final int LOGINOUT = 0;
    public static final int PULLINFO = 1;
    public static final int UPDTE_THUMB = 2;
    private final String id;

    public PersonalCenterPresenter(PersonalCenterUi mUI) {
        super(mUI);
        // The id is cached once here, and loginOut and updateThumb use this copy.
        id = (String) SPtools.get(((Fragment) mUI).getContext(), "cs_id", "");
    }


    public void loginOut(){
        doNetwork(RetrofitUtils.getApi().loginOut(id),18);
    }
    public void pullInfo(){
        // The id is read afresh, through a BaseFragment cast. The request is skipped when the id
        // is empty or null, so no profile call goes out without an id.
        String id = (String) SPtools.get(((BaseFragment)mUI).getContext(), "cs_id", "");
        if (!TextUtils.isEmpty(id))  {
            doNetwork(RetrofitUtils.getApi().pullCsInfo(id), PULLINFO);
        }
    }

    public void updateThumb(String photoPath) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("member_id", id);
        File file = new File(photoPath);
        // The photo goes in a part named "name" with its file name, after the "member_id" field.
        MediaType mediaType = MediaType.parse("multipart/form-data");
        RequestBody fileBody = RequestBody.create(mediaType, file);
        MultipartBody body = builder
                .addFormDataPart("name", file.getName(), fileBody)
                .build();
        doNetwork(RetrofitUtils.getApi().updateThumb(body.parts()),UPDTE_THUMB);
    }
}
