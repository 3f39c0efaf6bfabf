/*
 * Sends work results for an order: reviewMeasure compresses the chosen damage and parts pictures
 * on a background thread and uploads them with three counts in one multipart form, while
 * pullFinishJob reports the job finished. Compressed file paths are added to lists the caller
 * passes in, so those lists grow as pictures are processed.
 */
package com.zensabex.ostsz.presenter.employee;

import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.ui.employee.interfaze.WorkingUi;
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

public class WorkingPresenter extends BasePresenterCml<WorkingUi> {

    public static final int REVIEW = 0;

    public WorkingPresenter(WorkingUi mUI) {
        super(mUI);
    }

    public void reviewMeasure(final String orderId, final List<AlbumFile> damageUrl, final List<AlbumFile> partsUrl, final int damage, final int parts, final int ruler, final List<String> damageUrls_s, final List<String> partsUrls_s) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    List<File> damagefile = new ArrayList<>();
                    int i = 0;
                    for (AlbumFile img : damageUrl) {
                        // The counter i runs on across both loops, so two damage pictures and one
                        // parts picture become 0osts.png, 1osts.png and 2osts.png in the SD-card
                        // root; a later call starts again at 0 and reuses those paths.
                        String outPath = SDCardTools.getSDCardPath() + File.separator + i++ + "osts.png";
                        ImageFactory.compressAndGenImage(img.getPath(), outPath, 500, false);
                        damageUrls_s.add(outPath);
                    }
                    // Every path in damageUrls_s becomes an upload file, including any the caller
                    // put there before this call, not just the ones compressed here.
                    for (String imageUrls_ : damageUrls_s) {
                        damagefile.add(new File(imageUrls_));
                    }
                    List<File> partsfile = new ArrayList<>();
                    for (AlbumFile img : partsUrl) {
                        String outPath = SDCardTools.getSDCardPath() + File.separator + i++ + "osts.png";
                        ImageFactory.compressAndGenImage(img.getPath(), outPath, 500, false);
                        partsUrls_s.add(outPath);
                    }
                    for (String imageUrls_ : partsUrls_s) {
                        partsfile.add(new File(imageUrls_));
                    }
                    // Counts are sent as decimal strings; damage pictures go under damageimg[] and
                    // parts pictures under imgurl[].
                    MultipartBody.Builder build = new MultipartBody.Builder().setType(MultipartBody.FORM)
                            .addFormDataPart("order_id", orderId)
                            .addFormDataPart("damage", String.valueOf(damage))
                            .addFormDataPart("parts", String.valueOf(parts))
                            .addFormDataPart("ruler", String.valueOf(ruler));
                    for (File file : damagefile) {
                        build.addFormDataPart("damageimg[]", file.getName(), RequestBody.create(MultipartBody.FORM, file));
                    }
                    for (File file : partsfile) {
                        build.addFormDataPart("imgurl[]", file.getName(), RequestBody.create(MultipartBody.FORM, file));
                    }
                    doNetwork(RetrofitUtils.getApi().reviewMeasure(build.build().parts()),REVIEW);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public void pullFinishJob(String orderId, String s) {
        // Sends the string "2" as the third argument and tags the request with code 7.
        doNetwork(RetrofitUtils.getApi().finishJob(orderId,s, String.valueOf(2)),7);
    }
}
