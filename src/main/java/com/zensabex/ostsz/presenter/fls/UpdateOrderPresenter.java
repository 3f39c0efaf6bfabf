/*
 * Presenter that compresses a chosen image on a new background thread and uploads it with the
 * order id as multipart form parts, using code 1.
 */
package com.zensabex.ostsz.presenter.fls;

import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.utils.ImageFactory;
import com.alnemex.basetools.mvp.presenter.BasePresenterCml;
import com.alnemex.basetools.mvp.view.BaseUI;

import java.io.File;
import java.io.IOException;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UpdateOrderPresenter extends BasePresenterCml {
    public UpdateOrderPresenter(BaseUI mUI) {
        super(mUI);
    }

    public void updateOrder(final String imageUrl, final String id,final String imageUrl_s) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The compressed copy at imageUrl_s is what gets sent. A failure here skips
                    // the request and only prints the stack trace.
                    ImageFactory.compressAndGenImage(imageUrl, imageUrl_s, 500, false);
                    File file = new File(imageUrl_s);
                    MultipartBody build = new MultipartBody.Builder().setType(MultipartBody.FORM)
                            .addFormDataPart("closing[]", file.getName(), RequestBody.create(MultipartBody.FORM, file))
                            .addFormDataPart("order_id", id)
                            .build();
                    // doNetwork is called from this worker thread, not from the thread that
                    // invoked updateOrder.
                    doNetwork(RetrofitUtils.getApi().updateOrder(build.parts()),1);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
