/*
 * Lets the user attach one photo, taken with the camera or picked from the gallery, and upload it
 * for the order whose id arrives in the "id" extra. Tapping the image opens a two-item chooser.
 * Both paths end in onActivityResult, which sets imageUrl and shows the picture. The commit tap
 * sends imageUrl, id and imageUrl_s through the presenter, and a success reply shows a dialog that
 * deletes imageUrl_s and closes the screen. The activity registers itself with ac when it is
 * created and removes itself in removeActivity.
 */
package com.zensabex.ostsz.ui.fls;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.zensabex.ostsz.GlideApp;
import com.zensabex.ostsz.R;
import com.zensabex.ostsz.common.Config;
import com.zensabex.ostsz.presenter.fls.UpdateOrderPresenter;
import com.zensabex.ostsz.utils.ImageFactory;
import com.alnemex.basetools.mvp.view.BaseActivity;
import com.alnemex.basetools.mvp.view.BaseUI;
import com.alnemex.basetools.utils.CameraTools;
import com.alnemex.basetools.utils.FileUtils;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;

import rx.Observer;
import rx.functions.Action1;

public class UpdateOrderActivity extends BaseActivity<UpdateOrderPresenter> implements BaseUI {
    @BindView(R.id.img)
    ImageView img;
    /**
     * Order id taken from the "id" extra and sent with the upload.
     */
    private String id;
    private String mFileName, mFilePath;
    /**
     * Fixed path under the configured image folder. It is passed along with the upload and deleted
     * after success.
     */
    private String imageUrl_s = Config.getIMAGEPATH() + File.separator + "img.png";
    /**
     * Photo path set by onActivityResult. It is sent with the commit exactly as it stands at that
     * moment.
     */
    private String imageUrl;

    /**
     * The method code is not inspected, so every reply routed here is handled as a successful
     * upload.
     */
    @Override
    public void onSuccess(JsonElement result, int method) {
        AlertDialog dialog = new AlertDialog.Builder(this).setMessage("上传文件成功")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The file at imageUrl_s is removed only after the user confirms the
                        // dialog, just before the screen closes.
                        ImageFactory.deleteImg(imageUrl_s);
                        dialog.dismiss();
                        UpdateOrderActivity.this.finish();
                    }
                }).create();
        dialog.show();
        dismissLoad();
    }

    @Override
    protected void logicBeforeInitView() {
        // Paired with ac.removeActivity in removeActivity.
        ac.addActivity(this);
        id = getIntent().getStringExtra("id");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fls_check_sh;
    }

    @Override
    protected void logicAfterInitView() {

    }

    @Override
    protected UpdateOrderPresenter providePresenter() {
        return new UpdateOrderPresenter(this);
    }

    @Override
    protected void removeActivity() {
        ac.removeActivity(this);

    }


    @OnClick({R.id.right_icon, R.id.commit, R.id.img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_icon:
                finish();
                break;
            case R.id.commit:
                p.updateOrder(imageUrl, id, imageUrl_s);
                // The indicator started here is closed in onSuccess.
                loading();
                break;
            case R.id.img:
                // The index of each label selects the path in the listener below: 0 captures with
                // the camera and 1 picks from the gallery.
                String[] way = new String[]{"相机", "相册"};
                AlertDialog alertDialog = new AlertDialog.Builder(this).setItems(way, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                takePhotoByPermission();
                                break;
                            case 1:
                                pickPhotoByPermission();
                                break;
                        }
                        dialog.dismiss();

                    }
                }).create();
                alertDialog.show();
                break;
        }
    }

    /**
     * Asks for camera and storage-read permission together. The combined Boolean is true only when
     * both are granted, and only then does the camera open.
     */
    private void takePhotoByPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A permission error is only logged and no camera opens.
                e.printStackTrace();
            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    jump2Camera();
                }
            }
        });
    }

    /**
     * Builds a unique capture file and starts the camera with request code 2818, which
     * onActivityResult matches.
     */
    public void jump2Camera() {
        // The directory is computed only before the first capture; later captures reuse mFilePath
        // because mFileName is already set.
        if (mFileName == null) {
            mFilePath = CameraTools.getFileDir() + File.separator;
        }
        String status = Environment.getExternalStorageState();
        // Without mounted external storage nothing happens and no result is awaited.
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            File file = new File(mFilePath);
            if (!file.exists()) {
                file.mkdirs();
            }
            // Timestamp names keep captures distinct; a clock reading of 1234 gives "1234.jpg".
            mFileName = System.currentTimeMillis() + ".jpg";
            File imagefile = new File(file, mFileName);
            // Removing a stale file of the same name keeps leftover bytes from passing the length
            // check in onActivityResult.
            if (imagefile.exists()) {
                imagefile.delete();
            }
            CameraTools.startActionCapture(this, imagefile, 2818);
        }
    }


    /**
     * Uses the same permission gate, then opens a picture selector with request code 2819.
     */
    private void pickPhotoByPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    CameraTools.starPictrueSelector(UpdateOrderActivity.this, 2819);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2818) {
            // Both OK and CANCELED take the capture path, but only when the capture file was
            // actually written.
            if ((resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED)
                    && new File(mFilePath + mFileName).length() > 0) {
                // This assignment is where a capture becomes the photo that the commit tap sends.
                imageUrl = mFilePath + mFileName;
                GlideApp
                        .with(UpdateOrderActivity.this)
                        .load("" + imageUrl)
                        .placeholder(R.drawable.placehold)
                        .error(R.drawable.fail)
                        .into(img);
            }
        } else if (requestCode == 2819) {
            if (resultCode == Activity.RESULT_OK) {
                // The selector returns a content Uri, and FileUtils.getPath converts it into a
                // file path for Glide and for the upload.
                Uri uri = data.getData();
                imageUrl = FileUtils.getPath(UpdateOrderActivity.this, uri);
                GlideApp
                        .with(UpdateOrderActivity.this)
                        .load("" + imageUrl)
                        .placeholder(R.drawable.placehold)
                        .error(R.drawable.fail)
                        .into(img);
            }
        }
    }
}
