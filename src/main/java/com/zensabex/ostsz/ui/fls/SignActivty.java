/*
 * Runs the sign-in screen for one order. It shows the order's details, lets the user capture a
 * photo, and submits that photo with the order id through the presenter. The details come either
 * from a Parcelable "order" extra or, when that extra is absent, from a request keyed by the "id"
 * extra, and both paths end in fillView. Network replies arrive in onSuccess and are told apart by
 * the integer code each request was sent with. The photo path moves from jump2Camera, which sets
 * mFilePath and mFileName, to onActivityResult, which sets imageUrl, to the commit click, which
 * will not submit while imageUrl is empty.
 */
package com.zensabex.ostsz.ui.fls;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.zensabex.ostsz.GlideApp;
import com.zensabex.ostsz.R;
import com.zensabex.ostsz.common.Config;
import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.mudel.employee.BookingBean;
import com.zensabex.ostsz.presenter.fls.SignPersenter;
import com.zensabex.ostsz.ui.employee.FixOrderActivity;
import com.zensabex.ostsz.utils.ImageFactory;
import com.alnemex.basetools.mvp.view.BaseActivity;
import com.alnemex.basetools.mvp.view.BaseUI;
import com.alnemex.basetools.utils.CameraTools;
import com.alnemex.basetools.utils.FileUtils;
import com.alnemex.basetools.utils.PhoneUtils;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.File;

import rx.Observer;
import rx.functions.Action1;

public class SignActivty extends BaseActivity<SignPersenter> implements BaseUI {
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.titileContent)
    TextView titileContent;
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
    @BindView(R.id.issue)
    TextView issue;
    @BindView(R.id.measure_content)
    TextView measureContent;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.commit)
    Button commit;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.background)
    AutoLinearLayout background;
    @BindView(R.id.contentlab)
    TextView contentlab;
    @BindView(R.id.pricelab)
    TextView pricelab;
    @BindView(R.id.lift_icon)
    ImageView liftIcon;
    /**
     * Comes from the intent extra or from the code-0 reply. fillView and the commit click both
     * dereference it, so one of those sources must have filled it before they run.
     */
    private BookingBean.OrderBean order;
    /**
     * Taken from the order when one was passed, else from the "id" extra. It keys the
     * service-phone request and is forwarded to FixOrderActivity.
     */
    private String order_id;
    /**
     * Directory and name of the pending camera capture. jump2Camera writes them and
     * onActivityResult joins them to locate the photo.
     */
    private String mFileName, mFilePath;
    /**
     * Path of the chosen photo. It stays null until a capture or pick result arrives, and the
     * commit click refuses to submit while it is empty.
     */
    private String imageUrl;
    /**
     * Fixed path under the configured image folder. It is handed to the presenter together with
     * the photo and deleted once sign-in succeeds.
     */
    private String imageUrl_s = Config.getIMAGEPATH() + File.separator + "img.png";
    /**
     * Filled only by the code-28 reply, so it is null until that reply has arrived.
     */
    private String phone;

    @Override
    protected void logicBeforeInitView() {
        // Read before the views exist so that logicAfterInitView can choose between filling the
        // views directly and fetching the order.
        order = getIntent().getParcelableExtra("order");
        CameraTools.init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fls_sigh;
    }

    @Override
    protected void logicAfterInitView() {
        titileContent.setText("签到操作");
        rightIcon.setImageResource(R.mipmap.back);
        liftIcon.setImageResource(R.drawable.telephone);
        liftIcon.setVisibility(View.VISIBLE);
        background.setBackgroundResource(R.color.cstitileBar);

        // A passed-in order fills the views at once. Otherwise the details come back through
        // onSuccess code 0. The service phone is requested on both paths.
        if (order != null) {
            order_id = order.getOrder_id();
            fillView();
        } else {
            order_id = getIntent().getStringExtra("id");
            p.pullOrderInfo(order_id);
            loading();
        }

        // Uses order_id, so it must run after the branch above has set it.
        p.doNetwork(RetrofitUtils.getApi().pullPhone(order_id), 28);
    }

    /**
     * Copies each displayed field from order onto its view, so callers must set order first. The
     * remarks are HTML, which is why they go to the WebView rather than to a TextView.
     */
    private void fillView() {
        productName.setText(order.getOrder_project());

        owner.setText(order.getOrder_name());
        // Kept as a local so the click listener below dials this same number. The + "" on the next
        // line turns a null phone into the text "null".
        String order_telephone = order.getOrder_telephone();
        ownerPhone.setText(order_telephone + "");

        ownerPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneUtils.call(order_telephone, v.getContext());
            }
        });

        address.setText(order.getOrder_address());
        addressDetail.setText(order.getOrder_detailed());
        price.setText(order.getOrder_sprice());

        // A null base URL and a null history URL load the remark HTML directly as data, decoded as
        // UTF-8.
        webview.loadDataWithBaseURL(null, order.getOrder_sremaks(), "text/html", "UTF-8", null);

        String order_type = order.getOrder_type();

        // Only type "2" replaces the price and content captions. Any other value, for example "1",
        // reaches default and leaves the layout's captions unchanged.
        switch (order_type) {
            case "2":
                pricelab.setText("安装价格");
                contentlab.setText("安装内容");
                break;
            default:
                break;
        }
    }

    @Override
    protected SignPersenter providePresenter() {
        return new SignPersenter(this);
    }

    @Override
    protected void removeActivity() {

    }

    /**
     * The presenter calls this with the parsed reply and the code the request was sent with.
     * dismissLoad runs after every branch, including unknown codes, so any loading indicator
     * started earlier is closed.
     */
    @Override
    public void onSuccess(JsonElement result, int method) {
        switch (method) {
            // order details
            case 0:
                // The order sits under an "order" key; its JSON text is parsed again into
                // OrderBean before the views are filled.
                order = transToClass(result.getAsJsonObject().get("order").toString(), BookingBean.OrderBean.class);
                fillView();
                break;
            // sign-in submitted
            case 1:
                AlertDialog dialog = new AlertDialog.Builder(this).setMessage("签到成功")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The file at imageUrl_s is removed only after the user confirms
                                // the success dialog, just before the screen closes.
                                ImageFactory.deleteImg(imageUrl_s);
                                dialog.dismiss();
                                finish();
                            }
                        }).create();
                dialog.show();
                break;
            // service phone number
            case 28:
                // Walks from the "service" object down to its "service_phone" string.
                phone = result.getAsJsonObject().get("service").getAsJsonObject().get("service_phone").getAsString();
                break;
        }
        dismissLoad();
    }

    /**
     * One ButterKnife handler serves all five clickable views and dispatches on the view id.
     */
    @OnClick({R.id.commit, R.id.image, R.id.right_icon, R.id.lift_icon, R.id.issue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commit:
                // Submitting requires a photo path. Without one, only a toast is shown and neither
                // a request nor a loading indicator starts.
                if (!TextUtils.isEmpty(imageUrl)) {
                    p.sigh(imageUrl, order.getOrder_id(), imageUrl_s);
                    // The indicator started here is closed in onSuccess.
                    loading();
                } else {
                    toastShort("请添加图片");
                }
                break;
            case R.id.image:
                takePhotoByPermission();
                break;
            case R.id.right_icon:
                finish();
                break;
            case R.id.issue:
                // Opens FixOrderActivity for the same order, passing its id under the "id" extra.
                Intent intent = new Intent(SignActivty.this.getBaseContext(), FixOrderActivity.class);
                intent.putExtra("id", order_id);
                SignActivty.this.startActivity(intent);
                break;
            case R.id.lift_icon:
                // Dials phone, which stays null until the code-28 reply has been handled.
                PhoneUtils.call(phone, SignActivty.this);
                break;
        }
    }

    /**
     * Asks for camera and storage-read permission in one request. RxPermissions emits a single
     * combined Boolean, so the camera opens only when both permissions are granted.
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
     * Creates a uniquely named capture file and starts the camera with request code 2818, which
     * onActivityResult matches.
     */
    public void jump2Camera() {
        // The directory is computed only before the first capture. After that mFileName is set, so
        // later captures reuse mFilePath.
        if (mFileName == null) {
            mFilePath = CameraTools.getFileDir() + File.separator;
        }
        String status = Environment.getExternalStorageState();
        // Without mounted external storage the method does nothing: the file name is unchanged and
        // no result is awaited.
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            File file = new File(mFilePath);
            if (!file.exists()) {
                file.mkdirs();
            }
            // A millisecond timestamp keeps capture names distinct; a clock reading of 1234 gives
            // "1234.jpg".
            mFileName = System.currentTimeMillis() + ".jpg";
            File imagefile = new File(file, mFileName);
            // Deleting a stale file of the same name keeps leftover bytes from passing the length
            // check in onActivityResult.
            if (imagefile.exists()) {
                imagefile.delete();
            }
            CameraTools.startActionCapture(this, imagefile, 2818);
        }
    }


    /**
     * Uses the same permission gate as capture, then opens a picture selector with request code
     * 2819.
     */
    private void pickPhotoByPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    CameraTools.starPictrueSelector(SignActivty.this, 2819);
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
                // Only at this point does imageUrl become non-empty, which lets the commit click
                // submit.
                imageUrl = mFilePath + mFileName;
                GlideApp
                        .with(SignActivty.this)
                        .load("" + imageUrl)
                        .placeholder(R.drawable.placehold)
                        .error(R.drawable.fail)
                        .into(image);
            }
        } else if (requestCode == 2819) {
            if (resultCode == Activity.RESULT_OK) {
                // The selector returns a content Uri, and FileUtils.getPath converts it into a
                // file path for Glide and for submission.
                Uri uri = data.getData();
                imageUrl = FileUtils.getPath(SignActivty.this, uri);
                GlideApp
                        .with(SignActivty.this)
                        .load("" + imageUrl)
                        .placeholder(R.drawable.placehold)
                        .error(R.drawable.fail)
                        .into(image);
            }
        }
    }
}
