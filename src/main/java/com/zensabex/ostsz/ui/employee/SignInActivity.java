/*
 * Lets a worker sign in on an order. The order id and type come from the launching intent. The
 * screen then asks the presenter for the order details and requests the service phone, tagged 28,
 * and shows both. The user attaches one photo from the album or the camera, and imgUrl holds its
 * path. Commit passes the order id, imgUrl and the fixed smallImg path to signInMeasure. On the
 * success dialog the screen finishes and deletes the local files. The camera's directory and file
 * name are saved with the instance state, so the capture can still be found after the activity is
 * recreated.
 */
package com.zensabex.ostsz.ui.employee;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.zensabex.ostsz.GlideApp;
import com.zensabex.ostsz.R;
import com.zensabex.ostsz.common.Config;
import com.zensabex.ostsz.common.JsonUtil;
import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.mudel.employee.OrderBean;
import com.zensabex.ostsz.presenter.employee.SignInPersenter;
import com.zensabex.ostsz.ui.employee.interfaze.SignInUi;
import com.zensabex.ostsz.utils.ImageFactory;
import com.alnemex.basetools.mvp.view.BaseActivity;
import com.alnemex.basetools.utils.CameraTools;
import com.alnemex.basetools.utils.DateUtil;
import com.alnemex.basetools.utils.FileUtils;
import com.alnemex.basetools.utils.PhoneUtils;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.AlbumListener;

import java.io.File;
import java.util.ArrayList;

import rx.Observer;

public class SignInActivity extends BaseActivity<SignInPersenter> implements SignInUi {

    private static final String TAG = "SignInActivity";
    @BindView(R.id.titileContent)
    TextView titileContent;
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.lift_icon)
    ImageView liftIcon;
    @BindView(R.id.dismiss)
    TextView dismiss;
    @BindView(R.id.choicePicture)
    LinearLayout choicePicture;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.productName)
    TextView productName;
    @BindView(R.id.owner)
    TextView owner;
    @BindView(R.id.ownerPhone)
    TextView ownerPhone;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.addressDetail)
    TextView addressDetail;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.webview)
    WebView webview;

    private String orderId;
    private String imgUrl;
    /**
     * Fixed path under Config's image directory, passed along with the photo on commit and deleted
     * after a successful sign-in.
     */
    private String smallImg = Config.getIMAGEPATH() + File.separator + "img.png";
    /**
     * Directory and name of the camera capture; onActivityResult joins them to locate the photo,
     * and the success dialog compares the joined path with imgUrl.
     */
    private String mFilePath;
    private String mFileName;
    /**
     * Order type from the intent; 1 gives measure labels, and any other value, including the
     * default 0 when the extra is missing, gives install labels.
     */
    private int type;
    @BindView(R.id.contentlab)
    TextView contentlab;
    @BindView(R.id.measure_content)
    TextView measureContent;
    @BindView(R.id.pricelab)
    TextView pricelab;
    @BindView(R.id.pickPhoto)
    TextView pickPhoto;
    @BindView(R.id.photo)
    TextView photo;

    @Override
    protected void logicBeforeInitView() {
        // Registered here and removed in removeActivity.
        ac.addActivity(this);
        Intent intent = getIntent();
        if (intent.hasExtra("id")) {
            orderId = intent.getStringExtra("id");
        }
        if (intent.hasExtra("type")) {
            type = intent.getIntExtra("type", -1);
        }
        CameraTools.init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_employee_sigh;
    }

    @Override
    protected void logicAfterInitView() {
        titileContent.setText("签到操作");
        rightIcon.setImageResource(R.mipmap.back);
        liftIcon.setImageResource(R.drawable.telephone);
        liftIcon.setVisibility(View.VISIBLE);
        // Dials the service phone, which is only filled once the tag 28 reply has been handled.
        liftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhoneUtils.call(phone, view.getContext());
            }
        });
        // Starts two requests at once; the loading dialog opened here is closed in onSuccess.
        p.pullOrderInfo(orderId);
        p.doNetwork(RetrofitUtils.getApi().pullPhone(orderId), 28);
        loading();
    }

    @Override
    protected SignInPersenter providePresenter() {
        return new SignInPersenter(this);
    }

    @Override
    protected void removeActivity() {
        ac.removeActivity(this);
    }

    @OnClick({2131296780, 2131296721, 2131296410, 2131296611, 2131296579, 2131296400, 2131296743, 2131296745,
            2131296445})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pickPhoto:
                pickPhotoByPermission();
                break;
            case R.id.photo:
                takePhotoByPermission();
                break;
            case R.id.right_icon:
                finish();
                break;
            case R.id.image:
                choicePicture.setVisibility(View.VISIBLE);
                break;
            case R.id.dismiss:
                choicePicture.setVisibility(View.GONE);
                break;
            // Opens FixOrderActivity for the same order id.
            case R.id.issue:
                Intent intent = new Intent(getBaseContext(), FixOrderActivity.class);
                intent.putExtra("id", orderId);
                startActivity(intent);
                break;
            // Dials whatever number the owner phone view currently shows.
            case R.id.ownerPhone:
                String phone = ((TextView) view).getText().toString();
                PhoneUtils.call(phone, this);
                break;
            case R.id.commit:
                // Commit needs a photo first; without one only a toast is shown.
                if (!TextUtils.isEmpty(imgUrl)) {
                    p.signInMeasure(orderId, imgUrl, smallImg);
                    loading();
                } else {
                    toastShort("请添加图片");
                }
                break;
        }
    }

    /*选择图库图片*/
    private void pickPhotoByPermission() {
        Log.d(TAG, "pickPhotoByPermission() called");

        // Single choice, so the first entry of the result is the picked photo; its path becomes
        // imgUrl and is previewed, and cancelling just hides the chooser.
        Album.album(this)  // Image selection.
                .singleChoice().listener(new AlbumListener<ArrayList<AlbumFile>>() {
            @Override
            public void onAlbumResult(int requestCode, @NonNull ArrayList<AlbumFile> result) {
                imgUrl = result.get(0).getPath();
                GlideApp.with(getContext()).load("" + imgUrl).placeholder(R.drawable.placehold).error(R.drawable.fail).into(image);

                choicePicture.setVisibility(View.GONE);
            }

            @Override
            public void onAlbumCancel(int requestCode) {
                choicePicture.setVisibility(View.GONE);
            }
        }).requestCode(1000).start();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera app may cause this activity to be recreated, and without these values
        // onActivityResult could not rebuild the capture path.
        outState.putString("mFilePath", mFilePath);
        outState.putString("mFileName", mFileName);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mFilePath = savedInstanceState.getString("mFilePath");
        mFileName = savedInstanceState.getString("mFileName");
    }

    public void jump2Camera() {
        Log.d(TAG, "jump2Camera() called");
        // The directory is set only while no capture name exists yet; later captures, including
        // after a restore, reuse the directory already held.
        if (mFileName == null) {
            mFilePath = CameraTools.getFileDir() + File.separator;
        }
        // Nothing happens unless external storage is mounted.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File dir = new File(mFilePath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // Each capture gets a new name from the current time in milliseconds plus ".jpg".
            mFileName = System.currentTimeMillis() + ".jpg";
            final File file = new File(dir, mFileName);
            // Clears any file of the same name, so the size check in onActivityResult only counts
            // bytes from this capture.
            if (file.exists()) {
                file.delete();
            }
            // 2818 is the request code that onActivityResult checks for a camera result.
            CameraTools.startActionCapture(this, file, 2818);
        }
    }

    private void takePhotoByPermission() {
        Log.d(TAG, "takePhotoByPermission() called");
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits one combined result, so the camera opens only when both permissions
        // are granted; a refusal does nothing.
        rxPermissions.request(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE)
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
                            choicePicture.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult() called with: requestCode = [" + requestCode + "], resultCode = [" + resultCode + "], data = [" + data + "]");
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2818) {
            // Both RESULT_OK and 0 (RESULT_CANCELED) are treated as a capture. Either way imgUrl
            // becomes the path the camera was told to write to, provided the camera wrote to it.
            if ((resultCode == Activity.RESULT_OK || resultCode == 0)
                    && new File(mFilePath + mFileName).length() > 0) {
                imgUrl = mFilePath + mFileName;
                GlideApp.with(this).load("" + imgUrl).placeholder(R.drawable.placehold).error(R.drawable.fail).into(image);
            }
        } else if (requestCode == 2819) {
            // Resolves the returned content URI to a file path with FileUtils and previews it.
            if (resultCode == RESULT_OK) {
                Uri uri = data.getData();
                imgUrl = FileUtils.getPath(this, uri);
                GlideApp.with(this).load("" + imgUrl).placeholder(R.drawable.placehold).error(R.drawable.fail).into(image);
            }
        }
    }

    @Override
    public void onSuccess(JsonElement result, int method) {
        switch (method) {
            // Sign-in succeeded: a dialog closes the screen and cleans up the local image files.
            case SignInPersenter.SIGNIN:
                AlertDialog dialog = new AlertDialog.Builder(this).setMessage("签到成功").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        finish();
                        // The activity finishes before the local image files are removed. A photo
                        // picked from the album is kept; only a camera capture is removed.
                        if ((mFilePath + mFileName).equals(imgUrl)) {
                            ImageFactory.deleteImg(imgUrl, smallImg);
                        } else {
                            new File(smallImg).delete();
                        }
                    }
                }).create();
                dialog.show();
                break;
            case SignInPersenter.INFO:
                // Order details reply: parsed into OrderBean to fill the text views.
                OrderBean orderBean = this.transToClass(result.toString(), OrderBean.class);
                OrderBean.Order order = orderBean.getOrder();

                productName.setText("" + order.getOrder_project());
                owner.setText("" + order.getOrder_name());
                String order_telephone = order.getOrder_telephone();
                ownerPhone.setText("" + order_telephone);
                // Captures the owner's number from this reply, so a tap dials it even if the
                // view's text is changed later.
                ownerPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PhoneUtils.call(order_telephone, view.getContext());
                    }
                });

                address.setText("" + order.getOrder_address());
                addressDetail.setText("" + order.getOrder_detailed());

                price.setText("" + order.getOrder_sprice());
                time.setText(DateUtil.getFormatTime(order.getOrder_ytime()));

                // The type from the intent picks the labels, measure for 1 and install for
                // anything else.
                switch (type) {
                    case 1:
                        pricelab.setText("测量价格");
                        contentlab.setText("测量内容");
                        break;
                    default:
                        pricelab.setText("安装价格");
                        contentlab.setText("安装内容");
                        break;
                }

                // The order remark is shown as HTML with no base URL.
                webview.loadDataWithBaseURL(null, order.getOrder_sremaks()+"", "text/html", "UTF-8", null);

                break;
            case 28:
                // Tag 28 reply: reads service.service_phone and keeps it only if JsonUtil.isSave
                // accepts the element.
                JsonElement element = result.getAsJsonObject().get("service").getAsJsonObject().get("service_phone");
                if (JsonUtil.isSave(element)) {
                    phone = element.getAsString();
                }
                break;
        }
        dismissLoad();
    }

    /**
     * Service phone used by the left icon; it stays unset until the tag 28 reply is handled.
     */
    private String phone;

    @Override
    public void alter() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissLoad();
                toastShort("请拍摄照片");
            }
        });
    }
}
