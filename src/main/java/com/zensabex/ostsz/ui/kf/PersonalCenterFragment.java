/*
 * Shows the logged-in account's profile and lets the user edit it, change the password, replace
 * the avatar from the camera or gallery, and log out. The profile is requested through pullInfo on
 * first display, on swipe-to-refresh and when the edit screen returns. Its answer arrives in
 * onSuccess with code 0, which fills the views and keeps the name and phone for the edit screen.
 * Avatar uploads go through updateThumb with the path kept in the field of the same name, and code
 * 2 then redraws the avatar from that local path. Logout runs the code 18 branch of onSuccess
 * directly, without any request.
 */
package com.zensabex.ostsz.ui.kf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zensabex.ostsz.GlideApp;
import com.zensabex.ostsz.OstszApplication;
import com.zensabex.ostsz.R;
import com.zensabex.ostsz.common.Config;
import com.zensabex.ostsz.presenter.kf.PersonalCenterPresenter;
import com.zensabex.ostsz.ui.HomeActivity;
import com.igexin.sdk.PushManager;
import com.alnemex.basetools.mvp.view.BaseFragment;
import com.alnemex.basetools.mvp.view.BaseUI;
import com.alnemex.basetools.utils.CameraTools;
import com.alnemex.basetools.utils.FileUtils;
import com.alnemex.basetools.utils.SPtools;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.List;

import rx.Observer;
import rx.functions.Action1;

public class PersonalCenterFragment extends BaseFragment<PersonalCenterPresenter> implements BaseUI {

    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.part)
    TextView part;
    @BindView(R.id.telephone)
    TextView telephone;
    @BindView(R.id.wechat)
    TextView wechat;
    @BindView(R.id.thumb)
    ImageView thumb;
    @BindView(R.id.refreshView)
    SwipeRefreshLayout refreshView;

    private String mFilePath;   //bitmap存储路径
    /**
     * Request code passed to CameraTools.startActionCapture when jump2Camera opens the camera.
     */
    public static final int TAKEPHOTO = 2818;
    /**
     * Request code passed to CameraTools.starPictrueSelector for the gallery picker.
     */
    public static final int PICK_PHOTO = 2819;
    /**
     * Request code for the profile edit screen; onActivityResult reloads the profile when this
     * code comes back, whatever the result code is.
     */
    public static final int CONTER = 1;
    /**
     * Name of the last capture file; joined to mFilePath it gives the path sendPhoto uploads.
     */
    private String mFileName;
    /**
     * Local path of the avatar being uploaded, and also the source that code 2 in onSuccess loads
     * into the thumbnail.
     */
    private String updateThumb;
    /**
     * Last phone and name read from the profile, passed to the edit screen as the extras phone and
     * lxr; both stay null until a profile has loaded.
     */
    private String telephoneStr;
    private String nameStr;
    private String manufactor_region;

    @Override
    protected void logicBeforInitView() {
        CameraTools.init();
    }

    @Override
    protected void logicAfterInitView() {
        // Swipe-to-refresh below calls pullInfo without loading(); its spinner is stopped by the
        // code 0 branch of onSuccess.
        p.pullInfo();
        loading();
        refreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                p.pullInfo();
            }
        });
    }

    @Override
    protected View setView() {
        return getLayoutInflater().inflate(R.layout.fragment_kf_personal_center, null);
    }

    @Override
    protected PersonalCenterPresenter providePresenter() {
        return new PersonalCenterPresenter(this);
    }

    @OnClick({R.id.commit, R.id.upDate, R.id.fixThumb,R.id.changePassword})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commit:
                // Confirming calls onSuccess with a null result and code 18, so that branch must
                // never read its result.
                AlertDialog dialog = new AlertDialog.Builder(getContext())
                        .setMessage("您确定要退出？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                onSuccess(null, 18);
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        }).create();
                dialog.show();
                break;
            case R.id.upDate:
                Intent intent = new Intent(getContext(), UpdatePersonalInfoActivty.class);
                // Both values come from the last putDataToView; before the first successful load
                // they are null.
                intent.putExtra("lxr", nameStr);
                intent.putExtra("phone", telephoneStr);
                startActivityForResult(intent, CONTER);
                break;
            case R.id.fixThumb:
                // Item index 0 is the camera and 1 the gallery; each path asks for its permission
                // first.
                String[] way = {"相机", "相册"};
                AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                        .setItems(way, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                switch (i) {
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
        case R.id.changePassword:
                startActivity(ChangePassWordActivity.class);
              break;
        }
    }

    /**
     * Builds a new capture file and opens the camera on it. The directory comes from
     * CameraTools.getFileDir only while mFileName is still null, that is before the first capture;
     * later captures reuse it. The name is the current time in milliseconds plus .jpg, and an
     * existing file with that name is deleted first. When external storage is not mounted nothing
     * happens and no message is shown.
     */
    public void jump2Camera() {
        //以当前时间生成文件名
        if (mFileName == null) {
            mFilePath = CameraTools.getFileDir() + File.separator;
        }
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File dir = new File(mFilePath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            mFileName = System.currentTimeMillis() + ".jpg";
            File mFile = new File(dir, mFileName);
            if (mFile.exists()) {
                mFile.delete();
            }
            CameraTools.startActionCapture(getActivity(), mFile, TAKEPHOTO);
        }
    }

    private void pickPhotoByPermission() {
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        // The selector opens only when the READ_EXTERNAL_STORAGE request is granted. A denial does
        // nothing and shows no message.
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    CameraTools.starPictrueSelector(getActivity(), PICK_PHOTO);
                }
            }
        });
    }

    /**
     * Asks for the CAMERA permission. A grant opens the camera through jump2Camera, a denial does
     * nothing, and an error only prints its stack trace.
     */
    private void takePhotoByPermission() {
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Observer<Boolean>() {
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


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CONTER:
                freshInfo();
                break;
        }
    }

    @Override
    public void onSuccess(JsonElement result, int method) {
        switch (method) {
            case 0:
                // result must be a JSON object here; field problems inside it are caught in
                // putDataToView.
                putDataToView(result.getAsJsonObject());
                if (refreshView.isRefreshing())
                    refreshView.setRefreshing(false);
                break;
            case 2:
                GlideApp.with(this).load(updateThumb).placeholder(R.drawable.placehold).error(R.drawable.fail).into(thumb);
                break;
            case 18:
                // Finishes every context in the application's list, each cast to Activity.
                List<Context> employeeList = ((OstszApplication) getActivity().getApplication()).getCurrectList();
                for (Context activity : employeeList
                        ) {
                    ((Activity) activity).finish();
                }
                // The id is read before SPtools.clear, because after clearing only the default
                // would come back and the kf_ alias could no longer be unbound.
                String id = (String) SPtools.get(getContext(), "kf_id", "");
                PushManager.getInstance().unBindAlias(getContext(), "kf_" + id, false);
                SPtools.clear(getContext());
                Config.notFirst(getContext());
                // Opens HomeActivity and then finishes the host activity, which may already have
                // been finished by the loop above.
                Intent intent = new Intent(getContext(), HomeActivity.class);
                startActivity(intent);
                getActivity().finish();
                break;
        }
        dismissLoad();
    }

    /**
     * Reads the member object. Gson's get returns null for a missing key, so a missing member,
     * username, name, service_phone, img, service_section or service_wechat ends in an exception
     * that is caught and printed. Views set before the failing field keep their new text. A JSON
     * null section or wechat leaves that view's previous text.
     */
    private void putDataToView(JsonObject result) {
        try {
            JsonObject workerBean = result.get("member").getAsJsonObject();
            userName.setText(workerBean.get("username").getAsString() + "");

            nameStr = workerBean.get("name").getAsString();
            name.setText(nameStr + "");

            telephoneStr = workerBean.get("service_phone").getAsString();

            telephone.setText(telephoneStr + "");

            JsonElement part_ele = workerBean.get("service_section");
            if (!part_ele.isJsonNull())
                part.setText(part_ele.getAsString());
            JsonElement wechat_ele = workerBean.get("service_wechat");
            if (!wechat_ele.isJsonNull())
                wechat.setText(wechat_ele.getAsString());
            String img = workerBean.get("img").getAsString();
            // The image path from the server is appended to a fixed host. Glide shows the
            // placeholder while loading and the fail image on error.
            GlideApp.with(this).load("http://portal.example" + img).placeholder(R.drawable.placehold).error(R.drawable.fail).into(thumb);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void freshInfo() {
        p.pullInfo();
        loading();
    }

    public void sendPhoto(Intent data) {
        // Rebuilds the path from mFilePath and mFileName as left by the last jump2Camera call.
        updateThumb = mFilePath + mFileName;
        p.updateThumb(updateThumb);
        loading();
    }

    /**
     * Resolves the picked content URI to a file path through FileUtils.getPath and uploads it; an
     * intent without data does nothing.
     */
    public void sendCrodPictrue(Intent data) {
        if (data.getData() != null) {
            Uri uri = data.getData();
            updateThumb = FileUtils.getPath(getContext(), uri);
            p.updateThumb(updateThumb);
            loading();
        }
    }
}
