/*
 * Shows the user's profile page and lets the user edit it, change the avatar, read the order rules
 * and log out. Presenter results come into onSuccess, which dispatches on a method code: code 0
 * carries the profile that putDataToView copies into the views and into member, which each edit
 * screen needs before it can open. Edit screens are started with request code CONTER, and their
 * return reloads the profile through freshInfo. Avatar changes first set updateThumb, hand it to
 * the presenter, and redraw the thumbnail from that same path when code 2 arrives. Every result
 * code ends by dismissing the loading indicator.
 */
package com.zensabex.ostsz.ui.fls;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zensabex.ostsz.GlideApp;
import com.zensabex.ostsz.OstszApplication;
import com.zensabex.ostsz.R;
import com.zensabex.ostsz.common.Config;
import com.zensabex.ostsz.common.JsonUtil;
import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.mudel.employee.PersonalInfoBean;
import com.zensabex.ostsz.presenter.fls.PersonalCenterPresenter;
import com.zensabex.ostsz.ui.HomeActivity;
import com.zensabex.ostsz.ui.cs.WebActivity;
import com.zensabex.ostsz.ui.employee.AuthIdentifyActivity;
import com.zensabex.ostsz.ui.employee.ChangeBankInfoActivty;
import com.zensabex.ostsz.ui.employee.UpdatePersonalInfoActivty;
import com.zensabex.ostsz.ui.fls.interfaze.PersonalCenterUi;
import com.igexin.sdk.PushManager;
import com.alnemex.basetools.mvp.view.BaseFragment;
import com.alnemex.basetools.utils.CameraTools;
import com.alnemex.basetools.utils.FileUtils;
import com.alnemex.basetools.utils.SPtools;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.File;
import java.util.List;

import rx.Observer;
import rx.functions.Action1;

public class PersonalCenterFragment extends BaseFragment<PersonalCenterPresenter> implements PersonalCenterUi {


    /**
     * Request code for the edit screens; a result returned with it triggers a profile reload in
     * onActivityResult, whatever the result code.
     */
    public static final int CONTER = 1;
    /**
     * Request codes handed to the camera capture and to the picture selector.
     */
    public static final int TAKEPHOTO = 2818;
    public static final int PICK_PHOTO = 2819;
    @BindView(R.id.dismiss)
    TextView dismiss;
    @BindView(R.id.jf)
    TextView jf;
    @BindView(R.id.workNum)
    Spinner workNum;
    @BindView(R.id.teamNum)
    TextView teamNum;
    @BindView(R.id.realName)
    TextView realName;
    @BindView(R.id.phoneNum)
    TextView phoneNum;
    @BindView(R.id.area)
    TextView area;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.bankCard)
    TextView bankCard;
    @BindView(R.id.serviceCategory)
    TextView serviceCategory;
    @BindView(R.id.serviceArea)
    TextView serviceArea;
    @BindView(R.id.changeAddress2)
    AutoLinearLayout changeAddress2;
    @BindView(R.id.photo)
    TextView photo;
    @BindView(R.id.pickPhoto)
    TextView pickPhoto;
    @BindView(R.id.choicePicture)
    LinearLayout choicePicture;
    @BindView(R.id.refreshView)
    SwipeRefreshLayout refreshView;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.thumb)
    ImageView thumb;
    @BindView(R.id.isRealName)
    TextView isRealName;

    Unbinder unbinder;
    /**
     * Set by swipe-to-refresh so the next code-0 result knows to stop the spinner; the first load
     * leaves it false.
     */
    private boolean isRefresh;

    /**
     * Null until the first profile result arrives; the edit buttons refuse to open until then and
     * pass this object to the edit screen.
     */
    private PersonalInfoBean.MemberBean member;
    /**
     * Directory and timestamped name of the last camera shot; sendPhoto joins them into the upload
     * path.
     */
    private String mFilePath;
    private String mFileName;
    /**
     * Local path of the image last sent for upload, reused to draw the thumbnail once the upload
     * succeeds.
     */
    private String updateThumb;

    @Override
    protected void logicBeforInitView() {
        CameraTools.init();
    }

    @Override
    protected void logicAfterInitView() {
        p.pullInfo();
        loading();
        // The refresh listener reuses the same pull, flagging isRefresh so the result handler can
        // stop the swipe spinner.
        refreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                p.pullInfo();
            }
        });
    }

    @Override
    protected View setView() {
        return getLayoutInflater().inflate(R.layout.fragment_fls_persona_center, null);
    }

    @Override
    protected PersonalCenterPresenter providePresenter() {
        return new PersonalCenterPresenter(this);
    }


    @OnClick({R.id.bankCardClick, R.id.changeAddress1, R.id.changeAddress2, R.id.changePassword, R.id.serviceAreaClick, R.id.serviceCategoryClick, R.id.photo, R.id.dismiss, R.id.pickPhoto, R.id.fixThumb, R.id.jdzc, R.id.commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bankCardClick:
                // Every edit route needs the loaded member to pass along; before the first result
                // arrives only a wait message is shown.
                if (member != null) {
                    Intent intent2 = new Intent(getContext(), ChangeBankInfoActivty.class);
                    intent2.putExtra("info", member);
                    startActivityForResult(intent2, CONTER);
                } else {
                    toastShort("请等待加载完毕");
                }
                break;
            case R.id.changeAddress1:
                if (member != null) {
                    Intent intent1 = new Intent(getContext(), UpdatePersonalInfoActivty.class);
                    intent1.putExtra("info", member);
                    startActivityForResult(intent1, CONTER);
                } else {
                    toastShort("请等待加载完毕");
                }
                break;
            case R.id.changeAddress2:
                if (member != null) {
                    Intent intent1 = new Intent(getContext(), UpdatePersonalInfoActivty.class);
                    intent1.putExtra("info", member);
                    startActivityForResult(intent1, CONTER);
                } else {
                    toastShort("请等待加载完毕");
                }
                break;
            case R.id.changePassword:
                startActivity(ChangePassWordActivity.class);
                break;
            case R.id.serviceCategoryClick:
                if (member != null) {
                    Intent intent1 = new Intent(getContext(), UpdatePersonalInfoActivty.class);
                    intent1.putExtra("info", member);
                    startActivityForResult(intent1, CONTER);
                } else {
                    toastShort("请等待加载完毕");
                }
                break;
            case R.id.serviceAreaClick:
                if (member != null) {
                    Intent intent1 = new Intent(getContext(), UpdatePersonalInfoActivty.class);
                    intent1.putExtra("info", member);
                    startActivityForResult(intent1, CONTER);
                } else {
                    toastShort("请等待加载完毕");
                }
                break;
            case R.id.photo:
                takePhotoByPermission();
                break;
            case R.id.dismiss:
                choicePicture.setVisibility(View.GONE);
                break;
            case R.id.fixThumb:
                choicePicture.setVisibility(View.VISIBLE);
                break;
            case R.id.commit:

                // Logging out finishes every activity in the application's current list, then
                // unbinds the push alias built from the stored id, e.g. id 42 gives fls_42, and
                // only then clears the stored preferences, since the id would be gone after the
                // clear.
                List<Context> currectList = ((OstszApplication) getActivity().getApplication()).getCurrectList();
                for (Context context : currectList) {
                    ((Activity) context).finish();
                }

                String id = (String) SPtools.get(getContext(), "fls_id", "");
                Config.notFirst(getContext());
                PushManager.getInstance().unBindAlias(getContext(), "fls_" + id, false);
                SPtools.clear(getContext());
                Config.notFirst(getContext());

                // A fresh HomeActivity is started and the hosting activity finished, so the user
                // leaves the profile screen.
                Intent intent = new Intent(getContext(), HomeActivity.class);
                startActivity(intent);
                getActivity().finish();
                break;
            case R.id.pickPhoto:
                pickPhotoByPermission();
                break;
            case R.id.jdzc:
                // The rules text comes back as result code 26, which opens it in a web page.
                p.doNetwork(RetrofitUtils.getApi().pullRigst("辅料商接单规则"), 26);
                loading();
                break;
        }
    }


    public void jump2Camera() {
        // The directory is resolved only while no shot has been named yet; later calls keep the
        // earlier directory.
        if (mFileName == null) {
            mFilePath = CameraTools.getFileDir() + File.separator;
        }
        // Nothing happens unless external storage is mounted, so no camera is opened otherwise.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File path = new File(mFilePath);
            if (!path.exists()) {
                path.mkdirs();
            }
            // Naming by the current millisecond gives each shot its own file, e.g. a clock reading
            // of 1234 gives 1234.jpg.
            mFileName = System.currentTimeMillis() + ".jpg";

            File file = new File(path, mFileName);

            // A leftover file of the same name is removed so the capture writes a fresh one.
            if (file.exists()) {
                file.delete();
            }
            CameraTools.startActionCapture(getActivity(), file, TAKEPHOTO);
        }
    }

    private void pickPhotoByPermission() {
        RxPermissions permission = new RxPermissions(getActivity());
        // Only a grant opens the selector and hides the chooser panel; a denial leaves everything
        // as it is.
        permission.request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    CameraTools.starPictrueSelector(getActivity(), PICK_PHOTO);
                    choicePicture.setVisibility(View.GONE);
                }
            }
        });
    }

    private void takePhotoByPermission() {
        RxPermissions permission = new RxPermissions(getActivity());
        // Unlike the gallery path, this subscriber also handles errors by printing the stack
        // trace; a grant opens the camera and hides the chooser panel.
        permission.request(Manifest.permission.CAMERA).subscribe(new Observer<Boolean>() {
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
        // Only the edit screens' request code is acted on; their result code is ignored, so even a
        // cancelled edit reloads the profile.
        switch (requestCode) {
            case CONTER:
                freshInfo();
                break;
            default:
                break;
        }

    }
    @Override
    public void onSuccess(JsonElement result, int method) {
        switch (method) {
            case 0:
                // Only a swipe-started reload needs its spinner stopped; the flag is cleared so
                // the next plain load leaves the spinner alone.
                if (isRefresh) {
                    isRefresh = false;
                    refreshView.setRefreshing(false);
                }
                String resultStr = result.toString();
                PersonalInfoBean bean = transToClass(resultStr, PersonalInfoBean.class);
                putDataToView(bean);
                break;
            case 2:
                // The upload succeeded, so the thumbnail is redrawn from the local file just sent
                // rather than fetched again.
                GlideApp.with(this).load(updateThumb).placeholder(R.drawable.placehold).error(R.drawable.fail).into(thumb);
                break;
            case 3:
                // Same session teardown as the log-out button, but it ends on the login screen
                // with the rule type in its intent.
                List<Context> currectList = ((OstszApplication) getActivity().getApplication()).getCurrectList();
                for (Context context : currectList) {
                    ((Activity) context).finish();
                }

                String id = (String) SPtools.get(getContext(), "fls_id", "");
                PushManager.getInstance().unBindAlias(getContext(), "fls_" + id, false);
                SPtools.clear(getContext());

                Intent intent = new Intent(getContext(), LoginActivity.class);
                intent.putExtra("type", Config.Rule);
                startActivity(intent);
                break;
            case 26:
                // Both the response and its ement_text field are checked with JsonUtil.isSave
                // before reading; if either check fails, no page opens.
                if (JsonUtil.isSave(result)) {
                    JsonObject asJsonObject = result.getAsJsonObject();
                    JsonElement ement_text = asJsonObject.get("ement_text");
                    if (JsonUtil.isSave(ement_text)) {
                        String html = ement_text.getAsString();
                        Intent inten = new Intent(getContext(), WebActivity.class);
                        inten.putExtra("html", html);
                        inten.putExtra("titile", "接单政策");
                        startActivity(inten);
                    }
                }
                break;
        }
        // Runs after every code, including ones no case matches, so each started load is closed
        // here.
        dismissLoad();
    }


    private void putDataToView(PersonalInfoBean bean) {
        member = bean.getMember();
        // The avatar field is a path appended to a fixed base address; a failed load shows the
        // fail drawable.
        GlideApp.with(this).load("http://app.example" + member.getAvatar()).placeholder(R.drawable.placehold).error(R.drawable.fail).into(thumb);
        // Concatenating with an empty string turns a null field into the text null rather than
        // throwing.
        userName.setText("" + member.getUsername());
        realName.setText("" + member.getMaster_name());
        phoneNum.setText("" + member.getUsername());
        area.setText(""+member.getMaster_resident());
        address.setText("" + member.getMaster_detailed());

        String master_real = member.getMaster_real();
        // Status 0 makes the label open identity verification; 1 and 2 drop that listener so a
        // reload after verification leaves no stale click. Any other value keeps the label and
        // listener as they were.
        if("0".equals(master_real)){
            isRealName.setText("未认证");
            isRealName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(AuthIdentifyActivity.class);
                }
            });
        }else if("1".equals(master_real)){
            isRealName.setText("正在审核");
            isRealName.setOnClickListener(null);
        }else if("2".equals(master_real)){
            isRealName.setText("通过审核");
            isRealName.setOnClickListener(null);
        }

        String master_cards = member.getMaster_cards();
        // An empty card value keeps whatever text the view already shows.
        if (!TextUtils.isEmpty(master_cards)) {
            bankCard.setText("" + master_cards);
        }
        serviceCategory.setText(""+member.getMaster_type());
        String master_area = member.getMaster_area();
        // the area list ends with a separator that is cut off
        if(!TextUtils.isEmpty(master_area)){
            serviceArea.setText(""+master_area.substring(0,master_area.length()-1));
        }


        jf.setText(""+member.getMaster_credit());
    }

    /**
     * Reloads the profile after an edit screen returns.
     */
    public void freshInfo() {
        p.pullInfo();
        loading();
    }

    /**
     * Builds the upload path from the fields jump2Camera set, so it needs a prior capture; the
     * intent is not read.
     */
    public void sendPhoto(Intent data) {
        updateThumb = mFilePath + mFileName;
        p.updateThumb(updateThumb);
        loading();
    }

    public void sendCrodPictrue(Intent data) {
        // Without a data URI nothing is uploaded; otherwise the URI is resolved to a file path
        // that also becomes updateThumb.
        if (data.getData() != null) {
            Uri uri = data.getData();
            updateThumb = FileUtils.getPath(getContext(),uri);
            p.updateThumb(updateThumb);
            loading();
        }
    }
}
