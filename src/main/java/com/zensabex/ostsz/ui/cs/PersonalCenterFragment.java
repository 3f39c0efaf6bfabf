/*
 * Shows and edits the logged-in user's profile. The presenter's pullInfo runs on start, on
 * pull-to-refresh and after any screen opened with request code CONTER returns, and onSuccess
 * fills the views from the reply (method 1) or redraws the avatar after an upload (method 2). The
 * avatar can come from the camera or the gallery, each behind a runtime permission, and its local
 * path is kept in updateThumb so it can be shown once the upload succeeds. The logout button
 * finishes every activity in the application's list, unbinds the push alias, clears the stored
 * preferences and starts HomeActivity.
 */
package com.zensabex.ostsz.ui.cs;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import com.zensabex.ostsz.presenter.cs.PersonalCenterPresenter;
import com.zensabex.ostsz.ui.HomeActivity;
import com.zensabex.ostsz.ui.employee.interfaze.PersonalCenterUi;
import com.igexin.sdk.PushManager;
import com.alnemex.basetools.mvp.view.BaseFragment;
import com.alnemex.basetools.utils.CameraTools;
import com.alnemex.basetools.utils.FileUtils;
import com.alnemex.basetools.utils.SPtools;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.List;

import rx.Observer;
import rx.functions.Action1;

public class PersonalCenterFragment extends BaseFragment<PersonalCenterPresenter>
        implements PersonalCenterUi{
    /**
     * Request codes handed to CameraTools for capture and for the picker.
     */
    public static final int TAKEPHOTO = 2818;
    public static final int PICK_PHOTO = 2819;
    @BindView(R.id.thumb)
    ImageView thumb;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.realName)
    TextView realName;
    @BindView(R.id.isAuth)
    TextView isAuth;
    @BindView(R.id.phoneNum)
    TextView phoneNum;
    @BindView(R.id.address)
    TextView address;
    Unbinder unbinder;
    /**
     * Directory for captured photos, with a trailing separator; the full path is mFilePath +
     * mFileName.
     */
    private String mFilePath;
    private String mFileName;
    /**
     * Local path of the avatar being uploaded, drawn into thumb when the presenter reports method
     * 2.
     */
    private String updateThumb;
    @BindView(R.id.refreshView)
    SwipeRefreshLayout refreshView;
    @BindView(R.id.serviceRange)
    TextView serviceRange;

    @Override
    protected void logicBeforInitView() {
        // Runs before the views exist, so CameraTools.getFileDir() is ready before any capture.
        CameraTools.init();
    }

    @Override
    protected void logicAfterInitView() {
        // The loading indicator appears after the request is sent, and onSuccess dismisses it.
        p.pullInfo();
        loading();
        refreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // No loading() call here, because the swipe spinner serves as the indicator and
                // onSuccess method 1 stops it.
                p.pullInfo();
            }
        });
    }

    @Override
    protected View setView() {
        // Inflated with no parent, so the fragment base class decides where the view is attached.
        return getLayoutInflater().inflate(R.layout.fragment_cs_persona_center,null);
    }

    @Override
    protected PersonalCenterPresenter providePresenter() {
        return new PersonalCenterPresenter(this);
    }
    @OnClick({R.id.fixThumb, R.id.content, R.id.telephone, R.id.serviceCategoryClick,R.id.changeAddress1, R.id.changePassword, R.id.commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fixThumb:
                // The dialog passes the chosen index, where 0 is the camera and 1 is the album.
                String[] way = {"相机","相册"};
                final AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                                                               .setItems(way, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        switch (i){
                            case 0:
                                takePhotoByPermission();
                                break;
                            case 1:
                                pickPhotoByPermission();
                        }
                        // The dialog is dismissed after either choice, while the permission
                        // request carries on asynchronously.
                        dialogInterface.dismiss();
                    }
                }).create();
                alertDialog.show();
                break;
            case R.id.changePassword:
                startActivity(ChangePassWordActivity.class);
                break;
            case R.id.commit:
                // Each entry in the application's list is cast to Activity, so every Context
                // stored there must be an Activity or this cast throws.
                OstszApplication app = (OstszApplication) getActivity().getApplication();
                List<Context> currectList = app.getCurrectList();
                for(Context context : currectList){
                    Activity activity = (Activity) context;
                    activity.finish();
                }
                //解除别名
                String s = (String) SPtools.get(getContext(), "cs_id", "");
                // The alias "cs_" + id is built from the stored cs_id, which is why it is read
                // before SPtools.clear below wipes it.
                PushManager.getInstance().unBindAlias(getContext(),"cs_"+s,false);
                SPtools.clear(getContext());
                // Runs after the clear, so whatever it stores survives the logout.
                Config.notFirst(getContext());
                Intent intent = new Intent(getContext(), HomeActivity.class);
                startActivity(intent);
                getActivity().finish();
                break;
            // All four profile rows open the same edit screen.
            case R.id.content:
            case R.id.telephone:
            case R.id.serviceCategoryClick:
            case R.id.changeAddress1:
                openUpdate();
                break;
        }
    }
    private String name;
    private String telephone;
    private String manufactor_region;
    private String manufactor_projectAsString;
    /**
     * A single request code is shared by the edit screen and the identity screen, so returning
     * from either one reloads the profile.
     */
    public final static int CONTER = 1;

    /**
     * A non-empty manufactor_region is used as the sign that the profile has loaded; before
     * putDataToView sets it, the user only gets a toast.
     */
    private void openUpdate(){
        Intent intent = new Intent(getContext(),UpdatePersonalInfoActivty.class);
        if(!TextUtils.isEmpty(manufactor_region)){
            intent.putExtra("address",manufactor_region);
            intent.putExtra("lxr",name);
            intent.putExtra("phone",telephone);
            intent.putExtra("xm",manufactor_projectAsString);
            startActivityForResult(intent,CONTER);
        }else{
            toastShort("等待加载完毕");
        }
    }
    public void jump2Camera() {
        // mFilePath is set only while no photo has been taken yet; after that, each capture reuses
        // the same directory.
        if(mFileName == null){
            mFilePath = CameraTools.getFileDir()+File.separator;
        }
        //判断SD卡是否可用
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            //创建文件路径
            File fileDir = new File(mFilePath);
            //  创建目录
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }
            //  创建文件
            mFileName = System.currentTimeMillis() + ".jpg";
            File file = new File(fileDir, mFileName);
            //  文件已存在则删除
            if (file.exists()) {
                file.delete();
            }
            CameraTools.startActionCapture(getActivity (), file, TAKEPHOTO);
        }
    }
    private void pickPhotoByPermission() {
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        // The picker opens only once the READ_EXTERNAL_STORAGE request is granted; a denial does
        // nothing.
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if(aBoolean){
                    CameraTools.starPictrueSelector(getActivity(),PICK_PHOTO);
                }
            }
        });
    }


    private void takePhotoByPermission() {
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        // Only a granted permission opens the camera; an error just prints its stack trace.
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
                if(aBoolean){
                    jump2Camera();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only CONTER is acted on, and the profile is reloaded whatever resultCode says.
        switch (requestCode){
            case CONTER:
                freshInfo();
                break;
        }
    }

    @Override
    public void onSuccess(JsonElement result, int method) {
        // Method 1 carries the profile JSON and method 2 confirms the avatar upload; dismissLoad
        // runs for every method.
        switch (method){
            case 1:
                putDataToView(result.getAsJsonObject());
                if(refreshView.isRefreshing()){
                    refreshView.setRefreshing(false);
                }
                break;
            case 2:
                // Shows the local file that was just uploaded instead of fetching it again from
                // the server.
                GlideApp.with(this).load(updateThumb)
                       .placeholder(R.drawable.placehold)
                       .error(R.drawable.fail)
                       .into(thumb);
                break;
        }
        dismissLoad();
    }

    private void putDataToView(JsonObject jsonObject) {
        try {
            // Any missing key throws a NullPointerException, and a JSON null value an
            // UnsupportedOperationException, both caught below. Views set before that point keep
            // their new values and the rest keep their old ones.
            JsonObject obj = jsonObject.get("member").getAsJsonObject();

            String thumb1 = obj.get("avatar").getAsString();
            // The avatar value is a path that gets appended to a fixed host prefix.
            GlideApp.with(this).load("http://server.example"+thumb1)
                    .placeholder(R.drawable.placehold)
                    .error(R.drawable.fail)
                    .into(thumb);
            userName.setText(""+obj.get("username").getAsString());
            name = obj.get("name").getAsString();
            realName.setText(""+name);
            telephone = obj.get("telephone").getAsString();
            phoneNum.setText(""+telephone);

            manufactor_region = obj.get("manufactor_region").getAsString();
            address.setText(""+manufactor_region);

            //master_real：0，未认证
            //             1，正在审核
            //             2，通过审核
            //             3，审核失败
            String master_real = obj.get("manufactor_rz").getAsString();
            // manufactor_rz goes from 0 to 3; codes 0 and 3 make the label open
            // AuthIdentifyActivity, codes 1 and 2 clear the listener, and any other value leaves
            // both the text and the listener unchanged.
            if("0".equals(master_real)){
                isAuth.setText("未认证");
                isAuth.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(),AuthIdentifyActivity.class);
                        startActivityForResult(intent,CONTER);
                    }
                });
            }
            else if("1".equals(master_real)){
                isAuth.setText("正在审核");
                isAuth.setOnClickListener(null);
            }else if("2".equals(master_real)){
                isAuth.setText("通过审核");
                isAuth.setOnClickListener(null);
            }else if("3".equals(master_real)){
                isAuth.setText("审核失败");
                isAuth.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(),AuthIdentifyActivity.class);
                        startActivityForResult(intent,CONTER);
                    }
                });
            }

            // toString gives the raw JSON and the quotes are then stripped: the string "A" becomes
            // A, and the array ["A","B"] becomes [A,B].
            JsonElement server_range = obj.get("server_range");
            if(server_range!=null&&!server_range.isJsonNull()){
                String range = server_range.toString();
                String rangeText = range.replace("\"", "");
                serviceRange.setText(""+rangeText);
            }
            JsonElement manufactor_project = obj.get("manufactor_project");
            // manufactor_projectAsString changes only when JsonUtil.isSave accepts the element;
            // otherwise openUpdate sends the previous value.
            if(JsonUtil.isSave(manufactor_project)){
                manufactor_projectAsString = manufactor_project.getAsString();
            }


        }catch (NullPointerException | UnsupportedOperationException e){
            e.printStackTrace();
        }
    }

    /**
     * Same fetch as on first load, with the loading indicator shown.
     */
    public void freshInfo() {
        p.pullInfo();
        loading();
    }


    /**
     * The Intent is not read; the path comes from the fields set by jump2Camera, so this only
     * works after a capture has gone through it.
     */
    public void sendPhoto(Intent data) {
        updateThumb = mFilePath + mFileName;
        p.updateThumb(updateThumb);
        loading();
    }

    /**
     * A result without a data Uri is ignored; otherwise the Uri is resolved to a file path, which
     * is uploaded and kept for display.
     */
    public void sendCrodPictrue(Intent data) {
        if(data.getData()!=null){
            Uri uri = data.getData();
            String path = FileUtils.getPath(getContext(), uri);
            updateThumb = path;
            p.updateThumb(path);
            loading();
        }
    }
}
