/*
 * Collects identity-verification material and sends it to AuthIdentifyPresenter. Under Config.Rule
 * 0 the user enters an ID card number and supplies front and back photos. Under Rules 1 and 3 the
 * number field and second photo row are hidden, and one image, labelled as a business licence, is
 * sent as frontPath. Tapping a preview records the side in type and shows the choicePicture panel,
 * which launches the camera or gallery after a permission check. onActivityResult stores the
 * returned path in frontPath or backPath and previews it. Commit hands the values to authIdentify,
 * and onSuccess shows a dialog that closes the screen.
 */
package com.zensabex.ostsz.ui.employee;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.zensabex.ostsz.GlideApp;
import com.zensabex.ostsz.R;
import com.zensabex.ostsz.common.Config;
import com.zensabex.ostsz.presenter.employee.AuthIdentifyPresenter;
import com.zensabex.ostsz.ui.employee.interfaze.AuthIdentifyUi;
import com.alnemex.basetools.mvp.view.BaseActivity;
import com.alnemex.basetools.utils.CameraTools;
import com.alnemex.basetools.utils.FileUtils;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.File;

import rx.Observer;
import rx.functions.Action1;

public class AuthIdentifyActivity extends BaseActivity<AuthIdentifyPresenter> implements AuthIdentifyUi {
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.titileContent)
    TextView titileContent;
    @BindView(R.id.idCardNum)
    EditText idCardNum;
    @BindView(R.id.idCardFront)
    ImageView idCardFront;
    @BindView(R.id.idCardBack)
    ImageView idCardBack;
    @BindView(R.id.choicePicture)
    LinearLayout choicePicture;
    @BindView(R.id.background)
    AutoLinearLayout background;
    @BindView(R.id.commit)
    Button commit;
    @BindView(R.id.photo)
    TextView photo;
    @BindView(R.id.pickPhoto)
    TextView pickPhoto;
    @BindView(R.id.dismiss)
    TextView dismiss;
    private int type;//0是正面，1是背面
    /**
     * These are the codes stored in type, and onActivityResult switches on them; because type
     * starts at 0, a side that was never chosen counts as FRONT.
     */
    private final int FRONT = 0, BACK = 1;
    @BindView(R.id.lab)
    TextView lab;
    @BindView(R.id.secondOne)
    LinearLayout secondOne;
    @BindView(R.id.IdCardBar)
    AutoLinearLayout IdCardBar;
    /**
     * These are local file paths of the chosen images, null until onActivityResult sets them; the
     * Rule 0 commit sends nothing unless the ID number and both paths are non-empty.
     */
    private String frontPath, backPath;

    /**
     * This runs before the views exist, so CameraTools.init is done ahead of any jump2Camera call.
     * The Rule 3 theme is also set here, because Android applies setTheme only to views inflated
     * after the call.
     */
    @Override
    protected void logicBeforeInitView() {
        ac.addActivity(this);
        CameraTools.init();
        if (Config.Rule == 3)
            setTheme(R.style.csAppTheme);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_employee_authidentity;
    }

    /**
     * Rules 1 and 3 both hide the ID number bar and the second photo row and relabel the upload
     * prompt; Rule 3 also recolours the title bar and commit button. Any other Rule keeps the
     * two-photo ID layout.
     */
    @Override
    protected void logicAfterInitView() {
        rightIcon.setImageResource(R.mipmap.back);
        titileContent.setText("实名认证");
        if (Config.Rule == 3) {
            background.setBackgroundResource(R.color.cstitileBar);
            commit.setBackgroundResource(R.color.cstitileBar);
            lab.setText("点击上传营业执照");
            IdCardBar.setVisibility(View.GONE);
            secondOne.setVisibility(View.GONE);
        }

        if (Config.Rule == 1) {
            lab.setText("点击上传营业执照");
            IdCardBar.setVisibility(View.GONE);
            secondOne.setVisibility(View.GONE);
        }
    }

    @Override
    protected AuthIdentifyPresenter providePresenter() {
        return new AuthIdentifyPresenter(this);
    }

    /**
     * Undoes the ac.addActivity registration made in logicBeforeInitView.
     */
    @Override
    protected void removeActivity() {
        ac.removeActivity(this);
    }

    @OnClick({R.id.right_icon, R.id.idCardFront, R.id.idCardBack, R.id.commit, R.id.photo, R.id.pickPhoto, R.id.dismiss})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_icon:
                finish();
                break;
            case R.id.commit:

                // For Rules 1 and 3 the presenter receives an empty ID number and an empty back
                // path, with frontPath as it stands, and no loading indicator is shown.
                if (Config.Rule == 3)
                    p.authIdentify("", frontPath, "");

                // This if is separate from the Rule 3 check above, so under Rule 3 neither this
                // branch nor the Rule 0 branch runs, and authIdentify is called just once.
                if (Config.Rule == 1)
                    p.authIdentify("", frontPath, "");

                else if (Config.Rule == 0) {
                    String idCardNumStr = idCardNum.getText().toString();
                    // TextUtils.isEmpty treats null as empty, so an unpicked side blocks the
                    // submit just as a blank ID number does.
                    if (TextUtils.isEmpty(idCardNumStr) || TextUtils.isEmpty(frontPath) || TextUtils.isEmpty(backPath)) {
                        toastShort("检查你所填写的信息是否完整");
                    } else {
                        p.authIdentify(idCardNumStr, frontPath, backPath);
                        loading();
                    }
                }
                break;
            case R.id.idCardFront:
                // type must be set before the panel opens, because the result handler later reads
                // it to decide which path and preview the picked image fills.
                type = FRONT;
                choicePicture.setVisibility(View.VISIBLE);
                break;
            case R.id.idCardBack:
                type = BACK;
                choicePicture.setVisibility(View.VISIBLE);
                break;
            case R.id.photo:
                takePhotoByPermission();
                break;
            case R.id.pickPhoto:
                pickPhotoByPermission();
                break;
            case R.id.dismiss:
                choicePicture.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * These hold the camera capture target: jump2Camera fills them before launching, and
     * onActivityResult joins them to find the written file.
     */
    private String mFileName, mFilePath;

    /**
     * 获取相机图片保存地址
     */
    public void jump2Camera() {
        // mFilePath is computed only while mFileName is still null, which means on the first
        // capture; later captures reuse the same folder.
        if (mFileName == null) {
            mFilePath = CameraTools.getFileDir() + File.separator;
        }

        // If external storage is not mounted, no camera is launched and mFileName keeps the value
        // from any earlier capture.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            //创建文件夹
            File path = new File(mFilePath);
            if (!path.exists()) {
                path.mkdirs();
            }

            // The file is named after the current time in milliseconds plus ".png", so captures
            // taken in different milliseconds get different files.
            mFileName = System.currentTimeMillis() + ".png";
            File file = new File(path, mFileName);
            // Deleting any file already at that name means the length check in onActivityResult
            // sees only what this capture writes.
            if (file.exists()) {
                file.delete();
            }
            CameraTools.startActionCapture(this, file, 0x0B02);
        }
    }

    /**
     * 通过相册选取图片
     */
    private void pickPhotoByPermission() {
        RxPermissions permissions = new RxPermissions(this);
        // Asks for the CAMERA permission, then opens the picture selector with request code 0x0B03
        // and hides the panel; if the permission is refused, the panel stays open and nothing else
        // happens.
        permissions.request(android.Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    CameraTools.starPictrueSelector(AuthIdentifyActivity.this, 0x0B03);
                    choicePicture.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Same permission flow for the camera: on grant it calls jump2Camera and hides the panel, a
     * refusal does nothing, and an error is only printed.
     */
    private void takePhotoByPermission() {
        RxPermissions permissions = new RxPermissions(this);
        permissions.request(android.Manifest.permission.CAMERA).subscribe(new Observer<Boolean>() {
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
                    choicePicture.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Ignores result and method: any success ends the loading indicator and shows a confirmation
     * dialog whose button finishes the activity.
     */
    @Override
    public void onSuccess(JsonElement result, int method) {
        dismissLoad();
        AlertDialog alertDialog = new AlertDialog.Builder(this).setMessage("操作成功").setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
                dialog.dismiss();
            }
        }).create();
        alertDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0x0B02) {
            // Both OK and cancelled results store mFilePath + mFileName as the chosen path for the
            // current side and load it into that preview, provided the camera wrote the capture file.
            if ((resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED)
                    && new File(mFilePath + mFileName).length() > 0) {
                // type still holds the side chosen when the preview was tapped, because only
                // onViewClicked changes it.
                switch (type) {
                    case FRONT:
                        frontPath = mFilePath + mFileName;
                        GlideApp.with(this)
                                .load(frontPath)
                                .placeholder(R.drawable.placehold)
                                .error(R.drawable.fail)
                                .into(idCardFront);
                        break;
                    case BACK:
                        backPath = mFilePath + mFileName;
                        GlideApp.with(this)
                                .load(backPath)
                                .placeholder(R.drawable.placehold)
                                .error(R.drawable.fail)
                                .into(idCardBack);
                        break;
                }
            }
        } else if (requestCode == 0x0B03 && resultCode == Activity.RESULT_OK) {
            // A gallery pick counts only with RESULT_OK and a non-null data URI, which
            // FileUtils.getPath turns into a file path for the side held in type.
            if (data.getData() != null) {
                Uri uri = data.getData();
                switch (type) {
                    case FRONT:
                        frontPath = FileUtils.getPath(this, uri);
                        GlideApp.with(this)
                                .load(frontPath)
                                .placeholder(R.drawable.placehold)
                                .error(R.drawable.fail)
                                .into(idCardFront);
                        break;
                    case BACK:
                        backPath = FileUtils.getPath(this, uri);
                        GlideApp.with(this)
                                .load(backPath)
                                .placeholder(R.drawable.placehold)
                                .error(R.drawable.fail)
                                .into(idCardBack);
                        break;
                }
            }
        }
    }
}
