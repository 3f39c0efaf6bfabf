/*
 * Backs the personal-center screen: it fetches the profile, uploads an image file, logs out and
 * calls queryZbj, each under its own code constant. The member id is read through the hosting
 * Fragment's context according to Config.Rule, and getId exposes it. The profile request also
 * needs a stored cookie, so it is skipped when either value is missing.
 */
package com.zensabex.ostsz.presenter.employee;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.zensabex.ostsz.common.Config;
import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.ui.employee.interfaze.PersonalCenterUi;
import com.alnemex.basetools.mvp.presenter.BasePresenterCml;
import com.alnemex.basetools.mvp.view.BaseFragment;
import com.alnemex.basetools.utils.SPtools;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PersonalCenterPresenter extends BasePresenterCml<PersonalCenterUi> {

    private String id;
    public static final int PULLINFO = 1;
    public static final int UPDTE_THUMB = 2;
    public static final int LOGINOUT = 3;
    public static final int ZBJ = 4;

    /**
     * The UI must be a Fragment. A Fragment that is not yet attached has a null context, so build
     * the presenter only after attachment.
     */
    public PersonalCenterPresenter(PersonalCenterUi mUI) {
        super(mUI);
        switch (Config.Rule) {
            case 0:
                id = (String) SPtools.get(((Fragment)mUI).getContext(), "sf_id", "");
                break;
            case 1:
                id = (String) SPtools.get(((Fragment)mUI).getContext(), "fws_id", "");
                break;
        }
    }

    public String getId() {
        return id;
    }

    public void loginOut(){
        doNetwork(RetrofitUtils.getApi().loginOut(id),LOGINOUT);
    }

    public void pullInfo() {
        ((BaseFragment) mUI).getContext();
        String cookie = null;
        // The cookie key follows the same rule as the id: "B" for 0 and "C" for 1; any other value
        // leaves the cookie null.
        switch (Config.Rule) {
            case 0:
                cookie = (String) SPtools.get(((Fragment)mUI).getContext(), "B", "");
                break;
            case 1:
                cookie = (String) SPtools.get(((Fragment)mUI).getContext(), "C", "");
                break;
        }
        // Returns with no request, and therefore no callback, when the cookie or the id is null or
        // empty.
        if (TextUtils.isEmpty(cookie) || TextUtils.isEmpty(id)) {
            return;
        }
        doNetwork(RetrofitUtils.getApi().pullInfo(cookie,id), PULLINFO);
    }

    public void updateThumb(String s) {

        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("member_id", id);

        // The file at path s is sent as a part named "name" under its own file name, next to
        // member_id.
        File file = new File(s);
        RequestBody image = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("name", file.getName(), image);

        MultipartBody multipartBody = builder.build();
        doNetwork(RetrofitUtils.getApi().updateThumb(multipartBody.parts()), UPDTE_THUMB);
    }

    public void QueryZbj() {
        doNetwork(RetrofitUtils.getApi().queryZbj(id),ZBJ);
    }
}
