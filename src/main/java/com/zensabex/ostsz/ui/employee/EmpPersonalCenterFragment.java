/*
 * Shows a technician's personal center: it loads the profile and the deposit figure through the
 * presenter, fills the views from the replies, and reloads after the edit screens return.
 * onSuccess is the single entry for every reply and branches on the method code: 1 fills the
 * profile and sets member, 4 stores zbjObject, 26 opens the order-policy page and 2 shows the new
 * avatar. An avatar change goes through a chooser panel and a runtime permission check. A
 * background thread then writes a compressed copy and hands its path to the presenter. Logout
 * finishes the tracked activities, unbinds the push alias, clears preferences and returns to
 * HomeActivity.
 */
package com.zensabex.ostsz.ui.employee;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zensabex.ostsz.GlideApp;
import com.zensabex.ostsz.OstszApplication;
import com.zensabex.ostsz.R;
import com.zensabex.ostsz.common.Config;
import com.zensabex.ostsz.common.JsonUtil;
import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.mudel.employee.PersonalInfoBean;
import com.zensabex.ostsz.presenter.employee.PersonalCenterPresenter;
import com.zensabex.ostsz.ui.HomeActivity;
import com.zensabex.ostsz.ui.cs.WebActivity;
import com.zensabex.ostsz.ui.employee.interfaze.PersonalCenterUi;
import com.zensabex.ostsz.utils.ImageFactory;
import com.igexin.sdk.PushManager;
import com.alnemex.basetools.mvp.view.BaseFragment;
import com.alnemex.basetools.utils.CameraTools;
import com.alnemex.basetools.utils.FileUtils;
import com.alnemex.basetools.utils.SPtools;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.File;
import java.io.IOException;
import java.util.List;

import rx.Observer;
import rx.functions.Action1;

/**
 * 个人中心
 */

public class EmpPersonalCenterFragment extends BaseFragment<PersonalCenterPresenter> implements PersonalCenterUi {

    /**
     * Request code that jump2Camera passes to CameraTools.startActionCapture.
     */
    public static final int TAKEPHOTO = 2818;
    /**
     * Request code that pickPhotoByPermission passes to the gallery selector.
     */
    public static final int PICK_PHOTO = 2819;
    /**
     * Request code for the edit screens; onActivityResult reloads the profile for it whatever the
     * result code.
     */
    public static final int CONTER = 1;
    private static final String TAG = "EmpPersonalCenterFragme";
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.realName)
    TextView realName;
    @BindView(R.id.phoneNum)
    TextView phoneNum;
    @BindView(R.id.area)
    TextView area;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.isRealName)
    TextView isRealName;
    @BindView(R.id.serviceCategory)
    TextView serviceCategory;
    @BindView(R.id.serviceArea)
    TextView serviceArea;
    @BindView(R.id.jf)
    TextView jf;
    @BindView(R.id.thumb)
    ImageView thumb;
    @BindView(R.id.zbj)
    TextView zbj;
    @BindView(R.id.teamNum)
    TextView teamNum;
    @BindView(R.id.workNum)
    Spinner workNum;
    @BindView(R.id.refreshView)
    SwipeRefreshLayout refreshView;
    @BindView(R.id.changeAddress2)
    AutoLinearLayout changeAddress2;
    @BindView(R.id.photo)
    TextView photo;
    @BindView(R.id.pickPhoto)
    TextView pickPhoto;
    @BindView(R.id.choicePicture)
    LinearLayout choicePicture;
    @BindView(R.id.dismiss)
    TextView dismiss;
    Unbinder unbinder;
    /**
     * Null until the first profile reply arrives, so the address, service and bank buttons only
     * toast until it is set.
     */
    private PersonalInfoBean.MemberBean member;
    /**
     * Directory for captured and compressed images, always ending with a separator so that file
     * names can be appended directly.
     */
    private String mFilePath;
    /**
     * Name of the last captured photo; sendPhoto joins it to mFilePath, so jump2Camera must have
     * run first.
     */
    private String mFileName;
    /**
     * Path of the uncompressed source image; it is read again when the upload reply (method 2)
     * arrives, to show it in thumb.
     */
    private String updateThumb;

    /**
     * Raw deposit reply kept for ZBJActivity; it stays null until a method 4 reply passes
     * JsonUtil.isSave.
     */
    private JsonObject zbjObject;

    @Override
    protected void logicBeforInitView() {
        // CameraTools is initialised before getFileDir is read, so the directory below comes from
        // the set-up tool.
        CameraTools.init();
        mFilePath = CameraTools.getFileDir() + File.separator;
    }

    @Override
    protected void logicAfterInitView() {

        // Both requests go out together, but any single onSuccess calls dismissLoad, so the
        // spinner can close before the second reply arrives.
        p.pullInfo();
        p.QueryZbj();
        loading();
        // Pull-to-refresh reloads only the profile; the indicator is cleared in the method 1
        // branch.
        refreshView.setOnRefreshListener(() -> p.pullInfo());
    }

    @Override
    protected View setView() {
        return getLayoutInflater().inflate(R.layout.fragment_persona_center, null);
    }

    @Override
    protected PersonalCenterPresenter providePresenter() {
        return new PersonalCenterPresenter(this);
    }


    @OnClick({R.id.changeAddress1, R.id.serviceCate, R.id.commit, R.id.zbjClick, R.id.jdzc,
            R.id.changePassword, R.id.changeBank, R.id.serviceAreaClick, R.id.changeAddress2, R.id
            .photo, R.id.pickPhoto, R.id.dismiss, R.id.fixThumb, R.id.fxyl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fixThumb://修改头像

                // This only reveals the chooser panel; the photo, pickPhoto and dismiss buttons
                // act on it.
                choicePicture.setVisibility(View.VISIBLE);
                break;
            case R.id.changeAddress1:
            case R.id.changeAddress2://收货地址

                if (member != null) {
                    Intent intent = new Intent(getContext(), UpdatePersonalInfoActivty.class);
                    intent.putExtra("info", member);
                    startActivityForResult(intent, CONTER);
                } else {
                    toastShort("请等待加载完毕");
                }
                break;
            case R.id.serviceCate://服务类型
            case R.id.serviceAreaClick://服务区域
                if (member != null) {
                    Intent intent = new Intent(getContext(), UpdatePersonalInfoActivty.class);
                    intent.putExtra("info", member);
                    startActivityForResult(intent, CONTER);
                } else {
                    toastShort("请等待加载完毕");
                }
                break;
            case R.id.changePassword://修改密码
                startActivity(ChangePassWordActivity.class);
                break;
            case R.id.changeBank://修改提现信息
                if (member != null) {
                    Intent intent = new Intent(getContext(), ChangeBankInfoActivty.class);
                    intent.putExtra("info", member);
                    startActivityForResult(intent, CONTER);
                } else {
                    toastShort("请等待加载完毕");
                }
                break;
            case R.id.jdzc://接单政策
                // The rule name selects which text the server returns; the reply comes back as
                // method 26 and opens in WebActivity.
                p.doNetwork(RetrofitUtils.getApi().pullRigst("师傅接单规则"), 26);
                loading();
                break;
            case R.id.zbjClick:
                if (zbjObject != null) {
                    ZBJActivity.start(zbjObject, getContext());
                } else {
                    toastShort("请稍后正在获取质保金信息");
                }


                break;
            case R.id.commit://退出登录
                //移除所有activity
                List<Context> currectList = ((OstszApplication) getActivity()
                        .getApplication()).getCurrectList();
                for (Context context : currectList) {
                    ((Activity) context).finish();
                }
                // The alias uses the stored id: Rule 0 gives "sf_" + sf_id, e.g. "sf_15", and Rule
                // 1 gives "fws_" + fws_id. For any other Rule the tag stays null.
                String tag = null;
                // The ids must be read here, before SPtools.clear below wipes the stored
                // preferences.
                if (Config.Rule == 0) {
                    String id = (String) SPtools.get(getContext(), "sf_id", "");
                    tag = "sf_" + id;
                } else if (Config.Rule == 1) {
                    String id = (String) SPtools.get(getContext(), "fws_id", "");
                    tag = "fws_" + id;
                }

                PushManager.getInstance().unBindAlias(getContext(), tag, false);
                SPtools.clear(getContext());
                Config.notFirst(getContext());
                Intent intent = new Intent(getContext(), HomeActivity.class);
                intent.putExtra("type", Config.Rule);
                startActivity(intent);
                break;
            case R.id.photo://照相
                takePhotoByPermission();
                break;
            case R.id.pickPhoto://从图库选择
                pickPhotoByPermission();
                break;
            case R.id.dismiss://关闭

                choicePicture.setVisibility(View.GONE);
                break;

            case R.id.fxyl://分享有礼
                showShare();
                break;
        }
    }

    /**
     * 显示分享框
     */
    private void showShare() {
        // The title link, the share URL and the site URL all carry p.getId() as their id
        // parameter.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

// title标题
        oks.setTitle("示例安装平台");
// titleUrl是标题的网络链接
        oks.setTitleUrl("http://app.example/index.php?m=app&c=share&a=share&id=" + p.getId());
// text是分享文本
        oks.setText("全国知名建材企业合作\n就等你加入\n海量订单等这你！");
// imageUrl是图片的网络路径
        oks.setImageUrl("http://app.example/statics/images/kefu.jpg");
// url是分享链接
        oks.setUrl("http://app.example/index.php?m=app&c=share&a=share&id=" + p.getId());
// comment是我对这条分享的评论
        oks.setComment("我对这条分享的评论");
// site是分享此内容的网站名称
        oks.setSite(getString(R.string.app_name));
// siteUrl是分享此内容的网站地址
        oks.setSiteUrl("http://app.example/index.php?m=app&c=share&a=share&id=" + p.getId());

// 启动分享GUI
        oks.show(getContext());
    }

    /**
     * 跳转到相机界面
     */
    public void jump2Camera() {

        // The directory is reset only while no photo has been taken in this fragment; mFileName is
        // set further down.
        if (mFileName == null) {
            mFilePath = CameraTools.getFileDir() + File.separator;
        }
        String sdStatus = Environment.getExternalStorageState();
        // Without mounted external storage the method returns and the camera never opens, yet the
        // caller in onNext still hides the chooser.
        if (! sdStatus.equals(android.os.Environment.MEDIA_MOUNTED)) {
            return; // 判断sd卡是否存在
        }
        File path = new File(mFilePath);
        if (! path.exists()) {
            path.mkdirs();
        }
        // A millisecond timestamp gives each capture a new file, so an upload never reuses the
        // previous photo; the delete below covers a clash.
        mFileName = System.currentTimeMillis() + ".jpg";
        File img = new File(path, mFileName);
        if (img.exists()) {
            img.delete();
        }
        // The capture is started from the host activity with TAKEPHOTO; this fragment's
        // onActivityResult has no branch for that code.
        CameraTools.startActionCapture(getActivity(), img, TAKEPHOTO);
    }

    /**
     * 从图库选择图片( checkpermission)
     */
    private void pickPhotoByPermission() {
        RxPermissions permissions = new RxPermissions(getActivity());
        // The gallery is gated on the READ_EXTERNAL_STORAGE permission. If it is denied, nothing
        // happens and the chooser stays open.
        permissions.request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(
                new Action1<Boolean>() {

                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean){
                            CameraTools.starPictrueSelector(getActivity(), PICK_PHOTO);
                            choicePicture.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * 跳转到照相界面( checkpermission)
     */
    private void takePhotoByPermission() {
        RxPermissions permissions = new RxPermissions(getActivity());
        // Unlike the gallery path, this subscribes with a full Observer, so a failed permission
        // request is printed instead of going to RxJava's default error handling.
        permissions.request(Manifest.permission.CAMERA).subscribe(new Observer<Boolean>() {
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Any result from the edit screens, a cancel included, triggers a reload.
            case CONTER://重新设置地址
                freshInfo();
                break;
        }

    }

    @Override
    public void onSuccess(JsonElement result, int method) {

        switch (method) {
            case 1:
                // The indicator is cleared only when a pull started it, so a plain reload leaves
                // it alone.
                if (refreshView.isRefreshing()) {
                    refreshView.setRefreshing(false);
                }
                String resultStr = result.toString();
                Log.d(TAG, "onSuccess() called with: " + "result = [" + result + "], method = [" +
                        method + "]");
                // putDataToView copies the fields into the views and also sets member.
                PersonalInfoBean bean = transToClass(resultStr, PersonalInfoBean.class);
                putDataToView(bean);
                break;
            case 2://上传头像
                // This loads the uncompressed source path rather than the uploaded compressed
                // copy, and without the circle crop used for the server avatar.
                GlideApp.with(this)
                        .load(updateThumb)
                        .placeholder(R.drawable.placehold)
                        .error(R.drawable.fail)
                        .into(thumb);
                break;
            case 26://查询规则
                // The policy page opens only when both the reply and its ement_text field pass
                // JsonUtil.isSave; otherwise only the spinner closes.
                if (JsonUtil.isSave(result)) {
                    JsonObject jsonObject = result.getAsJsonObject();

                    JsonElement ement_text = jsonObject.get("ement_text");
                    if (JsonUtil.isSave(ement_text)) {

                        String html = ement_text.getAsString();

                        Intent intent = new Intent(getContext(), WebActivity.class);
                        intent.putExtra("html", html);
                        intent.putExtra("titile", "接单政策");

                        startActivity(intent);
                    }
                }
                break;
            case 4://质保金
                if (JsonUtil.isSave(result)) {
                    JsonObject jsonObject = result.getAsJsonObject();
                    // zbjObject is stored before matser_wagoid is checked, so the deposit screen
                    // can open even when that field is absent.
                    zbjObject = jsonObject;

                    JsonElement matser_wagoid = jsonObject.get("matser_wagoid");
                    if (JsonUtil.isSave(matser_wagoid)) {
                        String matser_wagoidAsString = matser_wagoid.getAsString();
                        // An empty amount shows "0" with no unit; "500" shows "500元".
                        zbj.setText(TextUtils.isEmpty(matser_wagoidAsString) ? "0" :
                                matser_wagoidAsString + "元");

                    }
                }
                break;
        }
        // This runs for every method code, including codes that have no branch.
        dismissLoad();
    }

    private void putDataToView(PersonalInfoBean bean) {
        // member is replaced on each reload, so the edit screens always receive the latest
        // profile.
        member = bean.getMember();


        //头像
        GlideApp.with(this)
                .load("http://app.example" + member.getAvatar())
                .circleCrop()
                .placeholder(R.drawable.placehold)
                .error(R.drawable.fail)
                .into(thumb);
        //姓名
        userName.setText("" + member.getUsername());
        //真实姓名
        realName.setText("" + member.getMaster_name());
        //手机号
        phoneNum.setText("" + member.getUsername());
        //地址
        area.setText("" + member.getMaster_resident());
        //地址
        address.setText("" + member.getMaster_detailed());
        //是否认证
        String master_real = member.getMaster_real();
        // Statuses 0 and 3 make the label open AuthIdentifyActivity, while 1 and 2 remove the
        // listener; any other value keeps the previous text and listener.
        if ("0".equals(master_real)) {
            isRealName.setText("未认证");
            //点击时提示跳转到认证
            isRealName.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    startActivity(AuthIdentifyActivity.class);
                }
            });
        } else if ("1".equals(master_real)) {
            isRealName.setText("正在审核");
            isRealName.setOnClickListener(null);
        } else if ("2".equals(master_real)) {
            isRealName.setText("已实名");
            isRealName.setOnClickListener(null);
        } else if ("3".equals(master_real)) {
            isRealName.setText("审核失败");
            //点击时提示跳转到认证
            isRealName.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    startActivity(AuthIdentifyActivity.class);
                }
            });
        }
        //服务类型
        serviceCategory.setText("" + member.getMaster_type());
        //服务区域
        String master_area = member.getMaster_area();
        // The last character is dropped, e.g. "A,B," of length 4 becomes "A,B"; an empty string
        // leaves the previous text in place.
        if (master_area.length() > 0) {
            serviceArea.setText("" + master_area.substring(0, master_area.length() - 1));
        }
        //积分
        jf.setText("" + member.getMaster_credit());
    }

    /**
     * 刷新信息
     */
    public void freshInfo() {
        // This is the same reload as pull-to-refresh, but it shows the loading dialog because no
        // pull indicator is running.
        p.pullInfo();
        loading();
    }

    /**
     * 存储拍照的图片
     */
    public void sendPhoto(Intent data) {

        // Compression and upload run off the main thread; only loading() and the toast are posted
        // back to the UI thread.
        new Thread(new Runnable() {

            @Override
            public void run() {
                // Set here so that the method 2 branch can show the source image once the upload
                // succeeds.
                updateThumb = mFilePath + mFileName;
                // The timestamp name keeps each compressed copy distinct, and the ".png" suffix
                // keeps it apart from the ".jpg" capture.
                String s_imgPath = mFilePath + System.currentTimeMillis() + ".png";
                try {
                    // Writes a compressed .png copy alongside the original. Only the copy is
                    // uploaded. On IOException the stack trace is printed, nothing is uploaded and
                    // a toast is shown.
                    ImageFactory.compressAndGenImage(updateThumb, s_imgPath, 500, true);
                    p.updateThumb(s_imgPath);
                    Activity activity = getActivity();
                    // getActivity is null if the fragment was detached during compression; the UI
                    // update is then skipped.
                    if (activity != null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loading();
                            }
                        });
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(() -> toastShort("图片处理失败"));
                    }
                }

            }
        }).start();
    }

    /**
     * 从图库中选择的图片
     */
    public void sendCrodPictrue(Intent data) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A result without a data Uri does nothing: no upload, no spinner and no toast.
                if (data.getData() != null) {
                    Uri selectedImageUri = data.getData();
                    // The gallery Uri is turned into a file path through FileUtils.getPath,
                    // because the compressor takes a path.
                    updateThumb = FileUtils.getPath(getContext(), selectedImageUri);

                    // The compressed copy goes into the app's image directory, not next to the
                    // gallery file.
                    String s_imgPath = mFilePath + System.currentTimeMillis() + ".png";
                    try {
                        ImageFactory.compressAndGenImage(updateThumb, s_imgPath, 500, true);
                        p.updateThumb(s_imgPath);
                        Activity activity = getActivity();
                        if (activity != null) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    loading();
                                }
                            });
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        Activity activity = getActivity();
                        if (activity != null) {
                            activity.runOnUiThread(() -> toastShort("图片处理失败"));
                        }
                    }

                }

            }
        }).start();
    }

}
