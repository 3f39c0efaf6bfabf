/*
 * Uploads completion pictures for an order: on a background thread each picked picture is
 * compressed to a numbered file on the SD card. All paths in the caller's list are then sent with
 * the status, a comment and the order id as one multipart form under request code 7.
 */
package com.zensabex.ostsz.presenter.employee;

import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.ui.employee.interfaze.WorkingUpdateUi;
import com.zensabex.ostsz.utils.ImageFactory;
import com.alnemex.basetools.mvp.presenter.BasePresenterCml;
import com.alnemex.basetools.utils.SDCardTools;
import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class WorkingUpdatePresenter extends BasePresenterCml<WorkingUpdateUi> {

    public WorkingUpdatePresenter(WorkingUpdateUi mUI) {
        super(mUI);
    }

    public void upLoadFinishPicture(final int ingstallFinish, final ArrayList<AlbumFile> imageUrl, final String orderId, final String commont, final List<String> imageUrls_s) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {

                    List<File> files = new ArrayList<>();
                    int i = 0;
                    for (AlbumFile img : imageUrl) {
                        // Numbering starts at 0 on each call, so the same paths such as 0osts.png
                        // are reused, and they match the names WorkingPresenter writes.
                        String outPath = SDCardTools.getSDCardPath() + File.separator + i++ + "osts.png";
                        ImageFactory.compressAndGenImage(img.getPath(), outPath, 500, false);
                        imageUrls_s.add(outPath);
                    }
                    // Paths the caller already had in imageUrls_s are uploaded too, since the
                    // whole list is turned into files, not only the new ones.
                    for (String imageUrls_ : imageUrls_s) {
                        files.add(new File(imageUrls_));
                    }
                    MultipartBody.Builder build = new MultipartBody.Builder().setType(MultipartBody.FORM)
                            .addFormDataPart("status", String.valueOf(ingstallFinish))
                            .addFormDataPart("ctions", commont)
                            .addFormDataPart("order_id", orderId);
                    for (File file : files) {
                        build.addFormDataPart("complete[]", file.getName(), RequestBody.create(MultipartBody.FORM, file));
                    }
                    doNetwork(RetrofitUtils.getApi().upLoadFinishPicture(build.build().parts()), 7);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

}
