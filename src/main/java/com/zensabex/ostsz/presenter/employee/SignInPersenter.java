/*
 * Handles an employee's sign-in at an order: a picture is compressed on a background thread and
 * uploaded as a multipart form with the order and member ids, and order details can be fetched for
 * the same member. The member id is read once at construction from the preference key that matches
 * Config.Rule.
 */
package com.zensabex.ostsz.presenter.employee;

import android.content.Context;

import com.zensabex.ostsz.common.Config;
import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.ui.employee.interfaze.SignInUi;
import com.zensabex.ostsz.utils.ImageFactory;
import com.alnemex.basetools.mvp.presenter.BasePresenterCml;
import com.alnemex.basetools.utils.SPtools;

import java.io.File;
import java.io.IOException;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SignInPersenter extends BasePresenterCml<SignInUi> {

    public static final int SIGNIN = 0;
    public static final int INFO = 1;
    private String userId;
    public SignInPersenter(SignInUi mUI) {
        super(mUI);
        // Only Rule 0 and 1 set userId; for any other Rule it stays null in both requests.
        switch (Config.Rule)
        {
            case 0: userId = (String) SPtools.get((Context) mUI,"sf_id","");break;
            case 1: userId = (String) SPtools.get((Context) mUI,"fws_id","");break;
        }
    }


    public void signInMeasure(final String orderId, final String imgUrl, final String out) {
        // Compression and file I/O run off the calling thread; doNetwork and every mUI.alter call
        // in this block also run on this new thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    ImageFactory.compressAndGenImage(imgUrl, out, 500, false);
                    File img = new File(out);
                    // The upload only goes ahead if a file exists at out after compression;
                    // otherwise the UI is alerted instead.
                    if(img!=null&&img.exists())
                    {
                        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                        MultipartBody build = builder.addFormDataPart("order_id", orderId)
                                .addFormDataPart("member_id", userId)
                                    .addFormDataPart("imgurl", img.getName(), RequestBody.create(MultipartBody.FORM, img))
                                    .build();
                        doNetwork(RetrofitUtils.getApi().sign(build.parts()),SIGNIN);
                    }
                    else {
                            mUI.alter();
                    }
                } catch (IOException e) {
                    // An IOException is printed and the UI is alerted.
                    e.printStackTrace();
                    mUI.alter();
                } catch (Exception e)
                {
                    mUI.alter();
                }
            }
        }).start();

    }

    public void pullOrderInfo(String orderId)
    {
        doNetwork(RetrofitUtils.getApi().pullCatchOrderInfo(orderId,userId),INFO);
    }
}
