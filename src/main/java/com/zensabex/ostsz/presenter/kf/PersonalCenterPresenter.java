/*
 * Shows and edits the signed-in member's profile: pullInfo loads it under code 0, and updateThumb
 * uploads a new picture under code 2. Both calls use memberId, which is read once when the
 * presenter is built.
 */
package com.zensabex.ostsz.presenter.kf;

import android.support.v4.app.Fragment;

import com.zensabex.ostsz.common.RetrofitUtils;
import com.alnemex.basetools.mvp.presenter.BasePresenterCml;
import com.alnemex.basetools.mvp.view.BaseUI;
import com.alnemex.basetools.utils.SPtools;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PersonalCenterPresenter extends BasePresenterCml {

    /**
     * This value is set only in the constructor, so a later change to the stored "kf_id" is not
     * seen by this instance.
     */
    private final String memberId;

    public PersonalCenterPresenter(BaseUI ui) {
        super(ui);
        // The UI must be a support Fragment, and getContext returns null before the fragment is
        // attached.
        Fragment fragment = (Fragment) ui;
        memberId = (String) SPtools.get(fragment.getContext(), "kf_id", "");
    }

    public void pullInfo() {
        doNetwork(RetrofitUtils.getApi().pullPersonaIdInfo(memberId), 0);
    }

    public void updateThumb(String updateThumb) {
        // The form carries a member_id text field plus a file part under the field "name", named
        // after the file, for example "/sdcard/a.jpg" gives "a.jpg".
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("member_id", memberId);

        File file = new File(updateThumb);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        MultipartBody body = builder.addFormDataPart("name", file.getName(), requestFile).build();
        doNetwork(RetrofitUtils.getApi().updateThumb(body.parts()), 2);
    }
}
