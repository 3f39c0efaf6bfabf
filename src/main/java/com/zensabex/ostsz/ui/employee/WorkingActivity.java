/*
 * Drives a screen where an employee records a re-measurement for one order. It reads the order id
 * from the launching intent, asks the presenter for a service phone number, and lets the user
 * attach photos to two separate lists, the "baozhuang" group and the "peijian" group, from the
 * camera or the gallery. Two yes/no spinners set the damage and parts codes, and the radio button
 * sets the ruler code. The commit click hands all of this to the presenter. Results come back
 * through onSuccess, keyed by an integer method code, and updateUi redraws a photo list whenever
 * it changes.
 */
package com.zensabex.ostsz.ui.employee;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatSpinner;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fynn.fluidlayout.FluidLayout;
import com.google.gson.JsonElement;
import com.zensabex.ostsz.GlideApp;
import com.zensabex.ostsz.R;
import com.zensabex.ostsz.common.JsonUtil;
import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.presenter.employee.WorkingPresenter;
import com.zensabex.ostsz.ui.employee.interfaze.WorkingUi;
import com.zensabex.ostsz.utils.ImageFactory;
import com.zensabex.ostsz.widget.IncludeImage;
import com.alnemex.basetools.mvp.view.BaseActivity;
import com.alnemex.basetools.utils.DensityTools;
import com.alnemex.basetools.utils.PhoneUtils;
import com.alnemex.basetools.utils.ScreenTools;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.AlbumListener;

import java.util.ArrayList;
import java.util.List;

public class WorkingActivity extends BaseActivity<WorkingPresenter> implements WorkingUi {
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.titileContent)
    TextView titileContent;
    @BindView(R.id.lift_icon)
    ImageView liftIcon;
    @BindView(R.id.isbad)
    AppCompatSpinner isbad;
    @BindView(R.id.baozhuang)
    ImageView baozhuang;
    @BindView(R.id.isGood)
    AppCompatSpinner isGood;
    @BindView(R.id.peijian)
    ImageView peijian;
    @BindView(R.id.isCheck)
    RadioButton isCheck;
    @BindView(R.id.commit)
    Button commit;
    @BindView(R.id.baozhuangImgs)
    FluidLayout baozhuangImgs;
    @BindView(R.id.peijianImgs)
    FluidLayout peijianImgs;
    /**
     * Photos for the "baozhuang" group. Commit refuses to send until both this list and partsUrls
     * hold at least one entry.
     */
    private List<AlbumFile> damageUrls = new ArrayList<>();
    /**
     * String list passed to the presenter along with the photos. After a method 0 success it is
     * handed to ImageFactory.deleteImg.
     */
    private List<String> damageUrls_s = new ArrayList<>();
    private List<AlbumFile> partsUrls = new ArrayList<>();
    private List<String> partsUrls_s = new ArrayList<>();
    private String orderId;
    private int type;
    private String pFilePath, bFilePath;
    private String pFileName, bFileName;
    /**
     * Codes set by the spinners: 1 for "否" (no) and 2 for "是" (yes). They stay 0 until a selection
     * callback runs.
     */
    private int damage;
    private int parts;
    /**
     * Set at commit time: 1 when isCheck is checked, otherwise 2.
     */
    private int ruler;
    /**
     * Backs both spinners, so position 0 is "否" and position 1 is "是". The selection listeners
     * match on these exact strings, so changing the text changes which code is stored.
     */
    static List<String> isGoodList = new ArrayList<>();

    static {
        isGoodList.add("否");
        isGoodList.add("是");
    }

    private int imgType;

    @Override
    protected void logicBeforeInitView() {
        // Paired with removeActivity, which removes this same instance.
        ac.addActivity(this);
        Intent intent = getIntent();
        // Without the "id" extra, orderId stays null and the phone request below is sent with
        // null.
        if (intent.hasExtra("id")) {
            this.orderId = intent.getStringExtra("id");
        }
        if (intent.hasExtra("type")) {
            // The -1 default applies only when a "type" extra exists but is not an int. When the
            // extra is absent, type stays 0.
            this.type = intent.getIntExtra("type", -1);
        }
        // The request is tagged 28, and the case 28 branch of onSuccess extracts service_phone
        // into phone.
        p.doNetwork(RetrofitUtils.getApi().pullPhone(this.orderId), 28);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activty_employee_working_operation;
    }

    @Override
    protected void logicAfterInitView() {
        rightIcon.setImageResource(R.mipmap.back);
        titileContent.setText("复尺");
        liftIcon.setImageResource(R.drawable.telephone);
        liftIcon.setVisibility(View.VISIBLE);
        // Must run after view binding, because isbad and isGood are injected fields that are null
        // before then.
        setSpinner();
    }

    private void setSpinner() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spiner_item, isGoodList);
        adapter.setDropDownViewResource(R.layout.spiner_item);
        isbad.setAdapter(adapter);
        isbad.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Matching on the selected text rather than the position ties the codes to
                // isGoodList's strings. Any other string leaves damage unchanged.
                String mentionPickName_s = (String) parent.getSelectedItem();
                switch (mentionPickName_s) {
                    case "是": {
                        WorkingActivity.this.damage = 2;
                        break;
                    }
                    case "否": {
                        WorkingActivity.this.damage = 1;
                        break;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        ArrayAdapter<String> adapter2 = new ArrayAdapter<>(this, R.layout.spiner_item, isGoodList);
        adapter2.setDropDownViewResource(R.layout.spiner_item);
        isGood.setAdapter(adapter2);
        isGood.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same mapping as the first spinner, but it writes parts: "是" gives 2 and "否"
                // gives 1.
                String mentionPickName_s = (String) parent.getSelectedItem();
                switch (mentionPickName_s) {
                    case "是": {
                        WorkingActivity.this.parts = 2;
                        break;
                    }
                    case "否": {
                        WorkingActivity.this.parts = 1;
                        break;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    protected WorkingPresenter providePresenter() {
        return new WorkingPresenter(this);
    }

    @Override
    protected void removeActivity() {
        ac.removeActivity(this);
    }



    /**
     * One handler serves five views. WorkingActivity_ViewBinding attaches the listeners that route
     * each of their clicks here.
     */
    @OnClick({R.id.commit, R.id.peijian, R.id.baozhuang, R.id.right_icon,R.id.lift_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 提交
            case R.id.commit:
                // Example: two baozhuang photos but no peijian photo shows the "add pictures"
                // toast, and nothing is sent.
                if (!damageUrls.isEmpty() && !partsUrls.isEmpty()) {
                    if (isCheck.isChecked()) {
                        ruler = 1;
                    } else {
                        ruler = 2;
                    }
                    // The loading indicator starts after the request is issued. The method 0
                    // branch of onSuccess dismisses it.
                    p.reviewMeasure(orderId, damageUrls, partsUrls, damage, parts, ruler, damageUrls_s, partsUrls_s);
                    loading();
                } else {
                    toastShort("请添加相关的图片");
                }
                break;
            case R.id.lift_icon:
                // phone is filled only by onSuccess case 28. Until then, or if the server value
                // was rejected, the tap shows a toast instead of dialing. TextUtils.isEmpty also
                // treats null as empty.
                if (!TextUtils.isEmpty(phone)) {
                    PhoneUtils.call(phone, this);
                } else {
                    toastShort("无法获取客服信息");
                }
                break;
            // 包装
            case R.id.baozhuang:
                // Dialog item index 0 opens the camera and index 1 the gallery. The switch below
                // depends on this order.
                String[] select = {"照相相机", "相册"};
                AlertDialog.Builder builderBao = new AlertDialog.Builder(this);
                builderBao.setItems(select, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0: {
                                Album.camera(WorkingActivity.this)
                                        .image()
                                        .listener(new AlbumListener<String>() {
                                            @Override
                                            public void onAlbumResult(int requestCode, @NonNull String result) {
                                                // The camera returns only a path, so the path is
                                                // wrapped in a new AlbumFile to fit the same list as
                                                // gallery picks.
                                                AlbumFile f = new AlbumFile();
                                                f.setPath(result);
                                                damageUrls.add(f);
                                                updateUi(damageUrls, baozhuangImgs, baozhuang);
                                            }

                                            @Override
                                            public void onAlbumCancel(int requestCode) {

                                            }
                                        }).start();
                                break;
                            }
                            case 1: {
                                // The gallery opens with the current list pre-checked and allows
                                // up to 6 selections. Returned files are appended only when the
                                // list does not already contain them, so reselecting an existing
                                // photo does not add it twice.
                                Album.album(WorkingActivity.this)
                                        .multipleChoice()
                                        .selectCount(6)
                                        .checkedList((ArrayList) damageUrls)
                                        .listener(new AlbumListener<ArrayList<AlbumFile>>() {
                                            @Override
                                            public void onAlbumResult(int requestCode, @NonNull ArrayList<AlbumFile> result) {
                                                for (AlbumFile f : result) {
                                                    if (!damageUrls.contains(f)) {
                                                        ((ArrayList<AlbumFile>) damageUrls).add(f);
                                                    }
                                                }
                                                updateUi(damageUrls, baozhuangImgs, baozhuang);
                                            }

                                            @Override
                                            public void onAlbumCancel(int requestCode) {

                                            }
                                        }).start();
                                break;
                            }
                        }
                    }
                }).create().show();
                break;
            // 配件
            case R.id.peijian:
                // Same flow as the baozhuang branch, but it fills partsUrls and redraws the
                // peijian views.
                String[] selector = {"照相相机", "相册"};
                AlertDialog.Builder builderPei = new AlertDialog.Builder(this);
                builderPei.setItems(selector, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0: {
                                Album.camera(WorkingActivity.this)
                                        .image()
                                        .listener(new AlbumListener<String>() {
                                            @Override
                                            public void onAlbumResult(int requestCode, @NonNull String result) {
                                                AlbumFile f = new AlbumFile();
                                                f.setPath(result);
                                                partsUrls.add(f);
                                                updateUi(partsUrls, peijianImgs, peijian);
                                            }

                                            @Override
                                            public void onAlbumCancel(int requestCode) {

                                            }
                                        }).start();
                                break;
                            }
                            case 1: {
                                Album.album(WorkingActivity.this)
                                        .multipleChoice()
                                        .selectCount(6)
                                        .checkedList((ArrayList) partsUrls)
                                        .listener(new AlbumListener<ArrayList<AlbumFile>>() {
                                            @Override
                                            public void onAlbumResult(int requestCode, @NonNull ArrayList<AlbumFile> result) {
                                                for (AlbumFile f : result) {
                                                    if (!partsUrls.contains(f)) {
                                                        ((ArrayList<AlbumFile>) partsUrls).add(f);
                                                    }
                                                }
                                                updateUi(partsUrls, peijianImgs, peijian);
                                            }

                                            @Override
                                            public void onAlbumCancel(int requestCode) {

                                            }
                                        }).start();
                                break;
                            }
                        }
                    }
                }).create().show();
                break;
            case R.id.right_icon:
                finish();
                break;
        }
    }

    // 判断是否正确
    private boolean isRight(int select) {
        return select == 2;
    }


    /**
     * Rebuilds the layout from scratch, with one square tile per photo. Afterwards the add button
     * is shown only while fewer than 6 photos exist. Long-pressing a tile removes its file from
     * the same list the caller passed in and redraws, so the removal is also what commit later
     * sends.
     */
    private void updateUi(List<AlbumFile> files, FluidLayout layout, ImageView add) {
        layout.removeAllViews();
        for (AlbumFile f : files) {
            IncludeImage view = new IncludeImage(this);
            // The long-click handler reads the file back from this tag to know which entry to
            // remove.
            view.setTag(f);
            ImageView image = view.findViewById(R.id.img);
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    AlbumFile f = (AlbumFile) v.getTag();
                    files.remove(f);
                    updateUi(files, layout, add);
                    return true;
                }
            });
            GlideApp.with(this)
                    .load(f.getPath())
                    .placeholder(R.drawable.placehold)
                    .error(R.drawable.fail)
                    .into(image);
            int width = ScreenTools.getScreenWidth(this);
            int magin = DensityTools.dp2px(this, 10f);
            // Fits three tiles per row. Example: a 1080 px screen with 10 dp = 30 px gives w_h =
            // (1080 - 90) / 3 = 330. Adding 15 px of margin on each side makes 360 per tile, and
            // three tiles fill 1080.
            int w_h = (width - magin * 3) / 3;
            FluidLayout.LayoutParams params = new FluidLayout.LayoutParams(w_h, w_h);
            params.setMargins(magin / 2, magin / 2, magin / 2, magin / 2);
            layout.addView(view, params);
        }
        // Example: at 6 photos the add icon is hidden; removing one by long press makes it visible
        // again.
        if (files.size() < 6) {
            add.setVisibility(View.VISIBLE);
        } else {
            add.setVisibility(View.GONE);
        }
    }

    private String phone;

    @Override
    public void onSuccess(JsonElement result, int method) {
        // The method code identifies which request finished. 0 is the commit result, which also
        // ends the loading indicator. 28 is the phone lookup issued in logicBeforeInitView.
        switch (method) {
            case 0: {
                dismissLoad();
                AlertDialog alertDialog = new AlertDialog.Builder(this)
                        .setMessage("提交信息成功")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The string lists are passed to ImageFactory.deleteImg only after
                                // the user confirms, and then the screen closes.
                                ImageFactory.deleteImg(damageUrls_s);
                                ImageFactory.deleteImg(partsUrls_s);
                                dialog.dismiss();
                                finish();
                            }
                        })
                        .create();
                alertDialog.show();
                break;
            }
            case 7: {
                AlertDialog alertDialoge2 = new AlertDialog.Builder(this)
                        .setMessage("提交信息成功")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                finish();
                            }
                        })
                        .create();
                alertDialoge2.show();
                break;
            }
            case 28:
                // Expects the shape result.service.service_phone. phone is set only when
                // JsonUtil.isSave accepts the element; otherwise it keeps its previous value.
                JsonElement element = result
                        .getAsJsonObject()
                        .get("service")
                        .getAsJsonObject()
                        .get("service_phone");
                if (JsonUtil.isSave(element)) {
                    phone = element.getAsString();
                }
                break;
        }
    }

}
