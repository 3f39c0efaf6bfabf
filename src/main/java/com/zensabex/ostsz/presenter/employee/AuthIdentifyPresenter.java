/*
 * Uploads identity-verification images for the signed-in member in one of two forms, chosen by
 * whether an ID number was entered. The constructor picks the member id and cookie from stored
 * preferences according to Config.Rule. authIdentify then compresses the images on a background
 * thread, builds a multipart form carrying those two values plus a type flag, and hands its parts
 * to doNetwork tagged AUTH. With an ID number it sends front and back images with type "0";
 * without one it sends only the front image with type "1" and an empty master_codes.
 */
package com.zensabex.ostsz.presenter.employee;

import android.content.Context;
import android.text.TextUtils;

import com.zensabex.ostsz.common.Config;
import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.ui.employee.interfaze.AuthIdentifyUi;
import com.zensabex.ostsz.utils.ImageFactory;
import com.alnemex.basetools.mvp.presenter.BasePresenterCml;
import com.alnemex.basetools.utils.SDCardTools;
import com.alnemex.basetools.utils.SPtools;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AuthIdentifyPresenter extends BasePresenterCml<AuthIdentifyUi> {
    /**
     * Tag passed to doNetwork by both upload forms, so both share the same tag.
     */
    private static final int AUTH = 0;

    private String memberId;
    private String cookies;

    public AuthIdentifyPresenter(AuthIdentifyUi mUI) {
        super(mUI);
        // Each handled Rule value reads its own pair of preference keys; for Rule values other
        // than 0, 1 and 3 both fields stay null. The casts require the UI object to be a Context,
        // otherwise they throw ClassCastException.
        switch (Config.Rule) {
            case 0: {
                memberId = (String) SPtools.get((Context) mUI, "sf_id", "");
                cookies = (String) SPtools.get((Context) mUI, "B", "");

                break;
            }
            case 1: {
                memberId = (String) SPtools.get((Context) mUI, "fws_id", "");
                cookies = (String) SPtools.get((Context) mUI, "C", "");
                break;
            }

            case 3:
                memberId = (String) SPtools.get((Context) mUI, "fls_id", "");
                cookies = (String) SPtools.get((Context) mUI, "E", "");
                break;
        }
    }

    public void authIdentify(final String idCardNum, final String frontPath, final String backPath) {

        // A null idCardNum does not equal "" under TextUtils.equals, so it also takes this
        // two-image branch; only an empty string selects the front-only branch.
        if (!TextUtils.equals("", idCardNum)) {
            // Image compression and file work run off the calling thread, so doNetwork is called
            // from this worker thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The compressed front image is read back from osts1.png and the back
                        // image from osts.png, both fixed names under the SD card root, so every
                        // call reuses the same two paths.
                        String path1 = SDCardTools.getSDCardPath() + File.separator + "osts1.png";
                        String path = SDCardTools.getSDCardPath() + File.separator + "osts.png";
                        ImageFactory.compressAndGenImage(frontPath, path1, 500, false);
                        ImageFactory.compressAndGenImage(backPath, path, 500, false);
                        File front = new File(path1);
                        long length = front.length();
                        File back = new File(path);
                        MultipartBody.Builder builder = new MultipartBody.Builder()
                                .setType(MultipartBody.FORM)
                                .addFormDataPart("member_id", memberId)
                                .addFormDataPart("type", "0")
                                .addFormDataPart("cookie", cookies)
                                .addFormDataPart("master_codes", idCardNum.toString());
                        RequestBody file1 = RequestBody.create(MediaType.parse("form-data"), front);
                        RequestBody file2 = RequestBody.create(MediaType.parse("form-data"), back);
                        // Both files go under the same repeated part name name[], front first and
                        // then back, each with its own file name.
                        builder.addFormDataPart("name[]", front.getName(), file1)
                                .addFormDataPart("name[]", back.getName(), file2);
                        MultipartBody build = builder.build();
                        // Only the list of parts is handed to the API call, not the built body
                        // itself.
                        doNetwork(RetrofitUtils.getApi().auIndentity(build.parts()), AUTH);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }).start();

        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // With no ID number only the front image is compressed, into osts.png, the
                        // same path the back image uses in the other branch.
                        String path = SDCardTools.getSDCardPath() + File.separator + "osts.png";
                        ImageFactory.compressAndGenImage(frontPath, path, 500, false);
                        File front = new File(path);
                        MultipartBody.Builder builder = new MultipartBody.Builder()
                                .setType(MultipartBody.FORM)
                                .addFormDataPart("type", "1")
                                .addFormDataPart("cookie", cookies)
                                .addFormDataPart("member_id", memberId)
                                .addFormDataPart("master_codes", "");
                        RequestBody file1 = RequestBody.create(MediaType.parse("form-data"), front);
                        builder.addFormDataPart("name[]", front.getName(), file1);
                        MultipartBody build = builder.build();
                        doNetwork(RetrofitUtils.getApi().auIndentity(build.parts()), AUTH);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }


}
