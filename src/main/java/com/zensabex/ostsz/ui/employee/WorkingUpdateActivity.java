/*
 * Lets a worker attach photos and a completion note to an order and submit them through the
 * presenter. The order id and an optional "change" flag come from the launching intent. After the
 * views bind, the screen requests the service phone (code 28) and, in change mode, the saved note
 * (code 35); onSuccess tells the replies apart by those codes. Photos come from the camera
 * (request 2818, with its file path kept in saved state) or from the multi-choice album picker,
 * and both feed mAlbumFiles, which updateUi redraws as a tile grid. Commit sends the selection and
 * note with code 6, and a code 7 reply shows the success dialog.
 */
package com.zensabex.ostsz.ui.employee;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fynn.fluidlayout.FluidLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zensabex.ostsz.GlideApp;
import com.zensabex.ostsz.R;
import com.zensabex.ostsz.common.JsonUtil;
import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.presenter.employee.WorkingUpdatePresenter;
import com.zensabex.ostsz.ui.employee.interfaze.WorkingUpdateUi;
import com.zensabex.ostsz.utils.ImageFactory;
import com.zensabex.ostsz.widget.IncludeImage;
import com.alnemex.basetools.mvp.view.BaseActivity;
import com.alnemex.basetools.utils.CameraTools;
import com.alnemex.basetools.utils.DensityTools;
import com.alnemex.basetools.utils.FileUtils;
import com.alnemex.basetools.utils.PhoneUtils;
import com.alnemex.basetools.utils.ScreenTools;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.AlbumListener;
import com.yanzhenjie.album.api.ImageMultipleWrapper;

import java.io.File;
import java.util.ArrayList;

import rx.Observer;

public class WorkingUpdateActivity extends BaseActivity<WorkingUpdatePresenter> implements WorkingUpdateUi {


    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.titileContent)
    TextView titileContent;
    @BindView(R.id.lift_icon)
    ImageView liftIcon;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.lab)
    TextView lab;
    @BindView(R.id.imgs)
    FluidLayout imgs;
    @BindView(R.id.commont)
    EditText commont;

    /**
     * The current photo selection; each entry becomes one tile, and reaching nine entries hides
     * the add button.
     */
    private ArrayList<AlbumFile> mAlbumFiles = new ArrayList<>();
    /**
     * Passed to the presenter along with the selection on upload, and handed to
     * ImageFactory.deleteImg when the success dialog is confirmed.
     */
    private ArrayList<String> mAlbumFiles_s = new ArrayList<>();

    private String orderId;
    private String service_phone;
    /**
     * A non-empty value means edit mode: the old note is loaded and commit no longer demands
     * photos; null counts as upload mode through the TextUtils.isEmpty checks.
     */
    private String change;//修改还是上传

    @Override
    protected void logicBeforeInitView() {
        ac.addActivity(this);
        Intent intent = getIntent();
        if (intent.hasExtra("id")) {
            this.orderId = intent.getStringExtra("id");
        }
        if (intent.hasExtra("change")) {
            this.change = intent.getStringExtra("change");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_working_update_picture;
    }

    @Override
    protected void logicAfterInitView() {
        rightIcon.setImageResource(R.mipmap.back);
        titileContent.setText("施工操作");
        liftIcon.setVisibility(View.VISIBLE);
        liftIcon.setImageResource(R.drawable.telephone);
        // onSuccess switches on the same codes passed here (28 now, 35 below) to route each reply.
        p.doNetwork(RetrofitUtils.getApi().pullPhone(orderId), 28);
        if (!TextUtils.isEmpty(change)) {
            lab.setText("重新上传照片即覆盖之前的图片");
            p.doNetwork(RetrofitUtils.getApi().getconnent(orderId),35);
            // This loading indicator is dismissed in the code 35 branch of onSuccess.
            loading();
        }
    }

    @Override
    protected WorkingUpdatePresenter providePresenter() {
        return new WorkingUpdatePresenter(this);
    }

    @Override
    protected void removeActivity() {
        ac.removeActivity(this);
    }

    @Override
    public void onSuccess(JsonElement result, int method) {
        switch (method) {
            case 7:
                dismissLoad();
                // Confirming deletes the files listed in mAlbumFiles_s and then closes the screen.
                new AlertDialog.Builder(this).setMessage("操作成功").setPositiveButton("确定", new
                        DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                ImageFactory.deleteImg(mAlbumFiles_s);
                                dialogInterface.dismiss();
                                finish();
                            }
                        }).create().show();
                break;
            case 28:
                JsonObject o = result.getAsJsonObject();
                JsonElement j_service = o.get("service");
                // JsonUtil.isSave is checked before getAsJsonObject so that a missing "service"
                // yields null instead of a cast.
                JsonObject service = JsonUtil.isSave(j_service) ? j_service.getAsJsonObject() : null;
                JsonElement phon = service == null ? null : service.get("service_phone");
                // service_phone stays null when "service" or the field is missing or JSON null. The
                // phone icon checks for that.
                if (phon != null && !phon.isJsonNull())
                    service_phone = phon.getAsString();
                break;
            case 35:
                JsonObject noteJson = result.getAsJsonObject();
                JsonElement ctions = noteJson.get("ctions");
                // If "ctions" fails the check, the note keeps what was typed; loading is dismissed
                // in either case.
                if (JsonUtil.isSave(ctions))
                    commont.setText(ctions.getAsString());
                dismissLoad();
                break;
        }
    }


    @OnClick({R.id.right_icon, R.id.commit, R.id.issue, R.id.lift_icon, R.id.img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lift_icon:
                if (service_phone != null)
                    PhoneUtils.call(service_phone, getBaseContext());
                else toastShort("没有客服信息");
                break;
            case R.id.right_icon:
                finish();
                break;


            case R.id.img:
                // onClick below maps index 0 to the camera and index 1 to the album picker.
                String[] way = {"相机", "相册"};
                android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(this).setItems(way, new
                        DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                switch (i) {
                                    case 0:
                                        takePhotoByPermission();
                                        break;
                                    case 1:
                                        ((ImageMultipleWrapper) ((ImageMultipleWrapper) Album.image(WorkingUpdateActivity.this).multipleChoice()).requestCode(200).camera(true).
                                                columnCount(2).selectCount(9).checkedList(mAlbumFiles).listener(new AlbumListener<ArrayList<AlbumFile>>() {
                                            @Override
                                            public void onAlbumResult(int requestCode, @NonNull ArrayList<AlbumFile>
                                                    result) {
                                                // The picker returns its whole checked list, and the
                                                // previous picks were pre-checked, so the selection
                                                // is replaced by that list.
                                                mAlbumFiles.clear();
                                                // The contains check drops entries repeated within
                                                // the returned list.
                                                for (AlbumFile albumFile : result)
                                                    if (!mAlbumFiles.contains(albumFile))
                                                        mAlbumFiles.add(albumFile);
                                                updateUi();
                                            }

                                            @Override
                                            public void onAlbumCancel(int
                                                                              requestCode) {
                                            }
                                        })).start();
                                        break;
                                }
                                // Runs after either branch has started its flow, so the chooser
                                // closes on both.
                                dialogInterface.dismiss();
                            }
                        }).create();
                dialog.show();
                break;
            case R.id.commit:
                // This local shadows the EditText field of the same name for the rest of the
                // branch.
                String commont = this.commont.getText().toString();
                // Upload mode checks the note first and then needs at least one photo; edit mode
                // needs only the note, so an empty selection can be sent there.
                if (TextUtils.isEmpty(change)) {
                    if (!TextUtils.isEmpty(commont)) {
                        if (!mAlbumFiles.isEmpty()) {
                            p.upLoadFinishPicture(6, mAlbumFiles, orderId, commont, mAlbumFiles_s);
                            loading();
                        } else toastShort("请选添加图片");
                    } else toastShort("请填写完工补充说明");
                } else if (!TextUtils.isEmpty(commont)) {
                    p.upLoadFinishPicture(6, mAlbumFiles, orderId, commont, mAlbumFiles_s);
                    loading();
                } else toastShort("请填写完工补充说明");

                break;

            case R.id.issue:
                Intent intent = new Intent(getBaseContext(), FixOrderActivity.class);
                intent.putExtra("id", orderId);
                startActivity(intent);
                break;
        }
    }

    /**
     * Rebuilds the grid from scratch each time, so it must run after every change to mAlbumFiles;
     * the add button is hidden only when the count is exactly nine.
     */
    private void updateUi() {
        imgs.removeAllViews();
        if (mAlbumFiles.size() == 9) img.setVisibility(View.GONE);
        else img.setVisibility(View.VISIBLE);
        for (AlbumFile file : mAlbumFiles) {
            IncludeImage includeImage = new IncludeImage(this);
            // The tag lets remove recover the AlbumFile from the tile that was long-pressed.
            includeImage.setTag(file);
            int px = DensityTools.dp2px(this, 110);
            ImageView img = (ImageView) includeImage.findViewById(R.id.img);
            img.setScaleType(ImageView.ScaleType.FIT_XY);
            // A long press removes this photo from the selection.
            includeImage.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    remove(view);
                    return true;
                }
            });
            GlideApp.with(this)
                    .load(file.getPath())
                    .placeholder(R.drawable.placehold)
                    .error(R.drawable.fail)
                    .into(img);
            int screenWidth = ScreenTools.getScreenWidth(this);
            int margin = DensityTools.dp2px(this, 10);
            // Three tiles per row, each with margin/2 margins on every side. Example: 1080 px wide at
            // density 3 gives margin = 30 and tileSize = (1080 - 120) / 3 = 320.
            int tileSize = (screenWidth - margin * 4) / 3;
            FluidLayout.LayoutParams params = new FluidLayout.LayoutParams(tileSize, tileSize);
            params.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
            imgs.addView(includeImage, params);
        }
    }

    private void remove(View view) {
        // List.remove uses AlbumFile equality, so the entry equal to the tile's tag is dropped
        // before the grid is redrawn.
        AlbumFile file = (AlbumFile) view.getTag();
        if (mAlbumFiles.contains(file))
            mAlbumFiles.remove(file);
        updateUi();
    }


    private void takePhotoByPermission() {
        // RxPermissions emits a single boolean that is true only when both permissions are
        // granted; on denial nothing happens and no message is shown.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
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


    /**
     * Folder and name of the pending camera shot; onActivityResult joins them directly, so
     * mFilePath keeps its trailing separator.
     */
    private String mFilePath;
    private String mFileName;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Both values are saved so a shot can still be found if the activity is recreated while
        // the camera app is open.
        super.onSaveInstanceState(outState);
        outState.putString("mFilePath", mFilePath);
        outState.putString("mFileName", mFileName);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mFilePath = savedInstanceState.getString("mFilePath");
        mFileName = savedInstanceState.getString("mFileName");
    }

    /**
     * The folder is set only when no name is pending, so after a restore the saved folder is
     * reused.
     */
    public void jump2Camera() {
        // 项目下创建存照相图片的文件夹
        if (mFileName == null) {
            mFilePath = CameraTools.getFileDir() + File.separator;
        }
        // Without mounted external storage it returns without launching the camera or telling the
        // user.
        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            return;
        }

        // 把要拍照的图片保存在这个file里面,方便隐式启动相机使用
        File dir = new File(mFilePath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Each shot gets a fresh name made of the current millisecond count plus ".jpg".
        mFileName = System.currentTimeMillis() + ".jpg";
        File jpegFile = new File(dir, mFileName);
        // Any leftover file with the same name is removed so the camera writes a new one.
        if (jpegFile.exists()) {
            jpegFile.delete();
        }
        // Request code 2818 is the one onActivityResult checks for camera shots.
        CameraTools.startActionCapture(this, jpegFile, 2818);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are not RESULT_OK are ignored in both branches.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 2818) {
            if (resultCode == Activity.RESULT_OK) {
                // 从相机
                String path = mFilePath + mFileName;
                if (!TextUtils.isEmpty(path)) {
                    // The shot joins the selection as an AlbumFile with only its path set, and the
                    // grid is redrawn.
                    AlbumFile albumFile = new AlbumFile();
                    albumFile.setPath(path);
                    mAlbumFiles.add(albumFile);
                    updateUi();
                }
            }
        } else if (requestCode == 2819) {
            if (resultCode == Activity.RESULT_OK) // 从相册
            {
                // The 2819 branch resolves the returned content Uri to a file path through
                // FileUtils.getPath and skips an empty result.
                Uri uri = data.getData();
                String realPath = FileUtils.getPath(this, uri);
                if (!TextUtils.isEmpty(realPath)) {
                    AlbumFile albumFile = new AlbumFile();
                    albumFile.setPath(realPath);
                    mAlbumFiles.add(albumFile);
                    updateUi();
                }
            }
        }
    }
}
