/*
 * Lets the user choose a business licence image with the camera or from the gallery, preview it,
 * and submit its path through the presenter. Tapping the image opens a two-choice dialog. Each
 * choice asks for camera and storage permissions through RxPermissions, then launches the camera
 * with request code 2818 or the picture selector with 2819. onActivityResult turns either result
 * into a local path in imageUrl and loads it into img with Glide. The commit button passes
 * imageUrl to the presenter and shows a loading indicator, which onSuccess clears after showing a
 * confirmation dialog.
 */
package com.zensabex.ostsz.ui.cs;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.zensabex.ostsz.GlideApp;
import com.zensabex.ostsz.R;
import com.zensabex.ostsz.presenter.cs.AuthIdentifyPresenter;
import com.zensabex.ostsz.ui.cs.interfaze.AuthIdentifyUi;
import com.alnemex.basetools.mvp.view.BaseActivity;
import com.alnemex.basetools.utils.CameraTools;
import com.alnemex.basetools.utils.FileUtils;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.File;

import rx.Observer;
import rx.functions.Action1;

public class AuthIdentifyActivity extends BaseActivity<AuthIdentifyPresenter> implements AuthIdentifyUi{


    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.titileContent)
    TextView titileContent;
    @BindView(R.id.lift_icon)
    ImageView liftIcon;
    @BindView(R.id.background)
    AutoLinearLayout background;
    @BindView(R.id.img)
    ImageView img;

    /**
     * Local file path of the chosen image. Only onActivityResult sets it, so it stays null until a
     * photo is taken or picked, and it is the value commit sends.
     */
    private String imageUrl;

    @Override
    protected void logicBeforeInitView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.auth_cs_indetify;
    }

    @Override
    protected void logicAfterInitView() {
        rightIcon.setImageResource(R.mipmap.back);
        titileContent.setText("上传营业执照");
        background.setBackgroundResource(R.color.cstitileBar);
        // CameraTools is initialised during view setup, before a click can reach getFileDir,
        // startActionCapture or starPictrueSelector.
        CameraTools.init();
    }

    @Override
    protected AuthIdentifyPresenter providePresenter() {
        return new AuthIdentifyPresenter(this);
    }

    @Override
    protected void removeActivity() {

    }

    @Override
    public void onSuccess(JsonElement result, int method) {
        // The dialog's button only dismisses the dialog, so the activity stays open after a
        // successful submit.
        final AlertDialog alertDialog = new AlertDialog.Builder(this).setMessage("提交信息成功").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).create();
        alertDialog.show();
        dismissLoad();
    }


    private void takePhotoByPermission() {
        RxPermissions permissions = new RxPermissions(this);
        // The camera opens only when onNext reports true, meaning every requested permission was
        // granted. A denial does nothing, and an error is only printed.
        permissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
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
    private void pickPhotoByPermission() {
        RxPermissions permissions = new RxPermissions(this);
        permissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            // onActivityResult matches request code 2819 to treat the result as a
                            // gallery pick.
                            CameraTools.starPictrueSelector(AuthIdentifyActivity.this, 2819);
                        }
                    }
                });
    }

    /**
     * mFileName and mFilePath together name the last capture target. onActivityResult rebuilds the
     * path from both, so they must not change between launching the camera and receiving its
     * result.
     */
    private String mFileName;
    private String mFilePath;

    /**
     * 条转到相机并创建图片
     */
    public void jump2Camera() {
        // The directory is set only on the first capture, while mFileName is still null. Later
        // captures reuse the same mFilePath.
        if (mFileName == null) {
            mFilePath = CameraTools.getFileDir() + File.separator;
        }
        // If external storage is not mounted, nothing is launched and both fields keep their
        // previous values.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {//判断sdcard是否可用
            File path = new File(mFilePath);
            if (!path.exists()) {
                path.mkdirs();//创建imagePath目录
            }
            // A millisecond timestamp gives each capture a fresh name. Any file already at that
            // name is deleted so an old image cannot pass the size check in onActivityResult.
            mFileName = System.currentTimeMillis() + ".jpg";
            File file = new File(path, mFileName);
            if (file.exists()) {
                file.delete();
            }
            CameraTools.startActionCapture(this, file, 2818);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2818) {
            // The result code alone decides nothing: the photo is accepted when the file at
            // mFilePath + mFileName is non-empty, even with RESULT_CANCELED. A missing or empty
            // file has length 0 and is ignored.
            if ((resultCode == RESULT_OK || resultCode == RESULT_CANCELED) && new File(mFilePath + mFileName).length() > 0) {
                imageUrl = mFilePath + mFileName;
                GlideApp.with(this)
                        .load("" + imageUrl).
                        placeholder(R.drawable.placehold).error(R.drawable.fail)
                        .into(img);
            }
        } else if (requestCode == 2819) {
            if (resultCode == RESULT_OK) {
                Uri uri = data.getData();
                // FileUtils.getPath turns the content Uri into a file path, so both branches store
                // the same kind of value in imageUrl.
                imageUrl = FileUtils.getPath(this, uri);
                GlideApp.with(this).
                        load("" + imageUrl).
                        placeholder(R.drawable.placehold).error(R.drawable.fail).
                        into(img);
            }
        }
    }

    @OnClick({R.id.commit, R.id.right_icon,R.id.img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commit:
                //上传服务器
                p.commitLicence(imageUrl);
                // The loading indicator started here is cleared in onSuccess.
                loading();
                break;
            case R.id.right_icon:
                finish();
                break;
            case R.id.img:
                // Index 0 ("相机", camera) leads to takePhotoByPermission and index 1 ("相册", album)
                // to pickPhotoByPermission.
                String [] way=new String[]{"相机","相册"};
                AlertDialog alertDialog = new AlertDialog.Builder(this).setItems(way, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        switch (i){
                            case 0:
                                takePhotoByPermission();
                                break;
                            case 1:
                                pickPhotoByPermission();
                                break;
                        }
                        dialogInterface.dismiss();
                    }
                }).create();
                alertDialog.show();
                break;
        }
    }
}
