/*
 * Presenter for signing off an order. sigh compresses the chosen image and uploads it, with the
 * order and member ids, as multipart parts on a new background thread. pullOrderInfo fetches the
 * order with code 0.
 */
package com.zensabex.ostsz.presenter.fls;

import android.content.Context;

import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.utils.ImageFactory;
import com.alnemex.basetools.mvp.presenter.BasePresenterCml;
import com.alnemex.basetools.mvp.view.BaseUI;
import com.alnemex.basetools.utils.SPtools;

import java.io.File;
import java.io.IOException;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SignPersenter extends BasePresenterCml {
    public SignPersenter(BaseUI mUI) {
        super(mUI);
    }

    public void sigh(final String imageUrl, final String order_id,final String imageUrl_s) {
        // Read on the calling thread before the worker starts; the cast requires the view to be a
        // Context.
        final String id = (String) SPtools.get((Context) mUI, "fls_id", "");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The compressed output goes to imageUrl_s, and that file is uploaded instead
                    // of the original at imageUrl.
                    ImageFactory.compressAndGenImage(imageUrl, imageUrl_s, 500, false);
                    File file = new File(imageUrl_s);
                    MultipartBody build = new MultipartBody.Builder().setType(MultipartBody.FORM)
                            .addFormDataPart("imgurl", file.getName(), RequestBody.create(MultipartBody.FORM, file))
                            .addFormDataPart("order_id", order_id)
                            .addFormDataPart("member_id", id)
                            .build();
                    doNetwork(RetrofitUtils.getApi().sigh(build.parts()),1);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public void pullOrderInfo(String order_id){
        doNetwork(RetrofitUtils.getApi().pullOrderInfoC(order_id),0);
    }
}
