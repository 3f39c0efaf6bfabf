/*
 * Shows and edits the floor measurement form for one order and sends it back through
 * MeasurePresenter. The presenter reports each result to onSuccess with a method code. Code 0
 * carries the option lists and starts the order-info request, 27 carries the saved measurement
 * that fills the fields and photo grid, 28 carries the service phone, and 3 confirms a commit.
 * Photos live in three lists that the grid, long presses and commit all share: saves holds server
 * paths that are kept, deletes holds server paths that were removed, and imageUrls holds local
 * picks. UpdateImg redraws the grid from these lists and hides the add button once six photos are
 * shown.
 */
package com.zensabex.ostsz.ui.employee;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fynn.fluidlayout.FluidLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zensabex.ostsz.GlideApp;
import com.zensabex.ostsz.R;
import com.zensabex.ostsz.common.Config;
import com.zensabex.ostsz.common.JsonUtil;
import com.zensabex.ostsz.presenter.employee.MeasurePresenter;
import com.zensabex.ostsz.ui.employee.interfaze.MeasureUi;
import com.zensabex.ostsz.widget.IncludeImage;
import com.alnemex.basetools.mvp.view.BaseActivity;
import com.alnemex.basetools.utils.CameraTools;
import com.alnemex.basetools.utils.DensityTools;
import com.alnemex.basetools.utils.PhoneUtils;
import com.alnemex.basetools.utils.ScreenTools;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.AlbumListener;

import java.util.ArrayList;
import java.util.List;

public class FloorMeasureActivity extends BaseActivity<MeasurePresenter> implements MeasureUi {

    @BindView(R.id.titileContent)
    TextView titileContent;
    @BindView(R.id.roomName)
    TextView roomName;
    @BindView(R.id.floorCategory)
    TextView floorCategory;
    @BindView(R.id.installArt)
    TextView installArt;
    @BindView(R.id.yxbj)
    EditText nowMoney;
    @BindView(R.id.scmj)
    EditText area;
    @BindView(R.id.shmj)
    EditText nowArea;
    @BindView(R.id.fhmj)
    EditText deArea;
    @BindView(R.id.tjx)
    EditText anLine;
    @BindView(R.id.fcm)
    EditText membrane;
    @BindView(R.id.blj)
    EditText blj;
    @BindView(R.id.mkt)
    EditText buckle;
    @BindView(R.id.qzk)
    EditText cornerBuckle;
    @BindView(R.id.gd)
    EditText headNail;
    @BindView(R.id.yj)
    EditText yinAngle;
    @BindView(R.id.yangj)
    EditText yangAngle;
    @BindView(R.id.zj)
    EditText smooth;
    @BindView(R.id.dt)
    EditText plug;
    @BindView(R.id.mlg)
    EditText keel;
    @BindView(R.id.lgd)
    EditText keelNail;
    @BindView(R.id.dbd)
    EditText floorNail;
    @BindView(R.id.note)
    EditText note;
    @BindView(R.id.content)
    FluidLayout content;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.lift_icon)
    ImageView liftIcon;
    @BindView(R.id.right_icon)
    ImageView rightIcon;

    /**
     * Stays null until a code 0 result contains a "tech" array; the room-name pick dialog shows
     * this adapter.
     */
    private ArrayAdapter<String> techAdapter;
    /**
     * Stays null until a code 0 result contains a "nowtype" array; it feeds the install pick
     * dialog.
     */
    private ArrayAdapter<String> nowtypeAdapter;
    /**
     * Built from Config.YNF on every code 0 result, whether or not the other arrays were present.
     */
    private ArrayAdapter<String> ynAdapter;
    /**
     * Read from the intent extra "id" and passed to every presenter request and to the commit; it
     * stays null if the extra is missing.
     */
    private String orderId;
    private String measureId;
    /**
     * Set only when a code 28 result has a non-null "service" object; while it is null the phone
     * icon shows a toast instead of dialing.
     */
    private String service_phone;

    /**
     * Local photos picked by camera or album that are not yet on the server; the commit sends them
     * with the form and they are drawn from their file paths.
     */
    private List<AlbumFile> imageUrls = new ArrayList<>();
    /**
     * Server-relative photo paths that are currently kept; the commit sends them as a JSON array
     * and they count toward the limit of six.
     */
    private List<String> saves = new ArrayList<>();
    /**
     * Server paths the user removed by long press; the commit sends them as a JSON array so the
     * server can drop them.
     */
    private List<String> deletes = new ArrayList<>();
    /**
     * The same list object goes into commitInfoOfFloor and later, after the success dialog is
     * confirmed, into deleteImg.
     */
    private List<String> imageUrls_s=new ArrayList<>();
    /**
     * Runs before the views are bound, so the order id is already set when logicAfterInitView
     * starts the requests.
     */
    @Override
    protected void logicBeforeInitView() {
        ac.addActivity(this);
        Intent intent = getIntent();
        if (intent.hasExtra("id")) {
            orderId = intent.getStringExtra("id");
        }
        CameraTools.init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activty_employee_floorbroard_measure;
    }

    /**
     * Views are bound at this point, so the header icons and title can be set before any result
     * arrives.
     */
    @Override
    protected void logicAfterInitView() {
        rightIcon.setImageResource(R.mipmap.back);
        titileContent.setText("地板测量");
        liftIcon.setImageResource(R.drawable.telephone);
        // The option-list request goes first; its result handler then asks for the order info, so
        // the saved fields load after the lists.
        p.pullRoomSeleteData(orderId);
        // The loading indicator stays up until the order info (27) or a commit (3) result calls
        // dismissLoad.
        loading();
        p.pullPhone(orderId);
    }

    @Override
    protected MeasurePresenter providePresenter() {
        return new MeasurePresenter(this);
    }

    @Override
    protected void removeActivity() {
        ac.removeActivity(this);
    }

    /**
     * Results are handled by method code; a code not listed here is ignored.
     */
    @Override
    public void onSuccess(JsonElement result, int method) {
        switch (method) {
            case 0:
                fillView(result);
                // Chains the order-info request from the option-list result so the two arrive in a
                // fixed order.
                p.pullOrderInfo(orderId, "floor");
                break;
            case 3:
                dismissLoad();
                // After a successful commit, the dialog's confirm button calls deleteImg with
                // imageUrls_s and then closes the activity.
                AlertDialog alertDialog = new AlertDialog
                        .Builder(this)
                        .setMessage("提交信息成功")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                p.deleteImg((ArrayList<String>) imageUrls_s);
                                dialogInterface.dismiss();
                                FloorMeasureActivity.this.finish();
                            }
                        })
                        .create();
                alertDialog.show();
                break;
            case 27:
                // The saved measurement sits in a nested "list" object inside the result.
                JsonObject order = result.getAsJsonObject().get("list").getAsJsonObject();
                addString(order);
                dismissLoad();
                break;
            case 28:
                JsonElement service = result.getAsJsonObject().get("service");
                // A missing or JSON-null "service" leaves service_phone unchanged.
                if (isSave(service)) {
                    service_phone = service.getAsJsonObject().get("service_phone").getAsString();
                }
                break;
        }
    }

    /**
     * Copies each saved value into its field only when the key is present and not JSON null, so
     * missing keys keep whatever text the field already had. The "photo" array is then drawn as
     * tiles, and each path is added to saves.
     */
    private void addString(JsonObject result) {
        JsonElement floor_tech = result.get("floor_tech");
        if (isSave(floor_tech)) {
            roomName.setText(floor_tech.getAsString());
        }
        JsonElement floor_status = result.get("floor_status");
        if (isSave(floor_status)) {
            floorCategory.setText(floor_status.getAsString());
        }
        JsonElement floor_nowtype = result.get("floor_nowtype");
        if (isSave(floor_nowtype)) {
            installArt.setText(floor_nowtype.getAsString());
        }
        JsonElement floor_nowmoney = result.get("floor_nowmoney");
        if (isSave(floor_nowmoney)) {
            nowMoney.setText(floor_nowmoney.getAsString());
        }
        JsonElement floor_area = result.get("floor_area");
        if (isSave(floor_area)) {
            area.setText(floor_area.getAsString());
        }
        JsonElement floor_nowarea = result.get("floor_nowarea");
        if (isSave(floor_nowarea)) {
            nowArea.setText(floor_nowarea.getAsString());
        }
        JsonElement floor_dearea = result.get("floor_dearea");
        if (isSave(floor_dearea)) {
            deArea.setText(floor_dearea.getAsString());
        }
        JsonElement floor_anline = result.get("floor_anline");
        if (isSave(floor_anline)) {
            anLine.setText(floor_anline.getAsString());
        }
        JsonElement floor_mbrane = result.get("floor_mbrane");
        if (isSave(floor_mbrane)) {
            membrane.setText(floor_mbrane.getAsString());
        }
        JsonElement floor_cement = result.get("floor_cement");
        if (isSave(floor_cement)) {
            blj.setText(floor_cement.getAsString());
        }
        JsonElement floor_buckle = result.get("floor_buckle");
        if (isSave(floor_buckle)) {
            buckle.setText(floor_buckle.getAsString());
        }
        JsonElement floor_cbuckle = result.get("floor_cbuckle");
        if (isSave(floor_cbuckle)) {
            cornerBuckle.setText(floor_cbuckle.getAsString());
        }
        JsonElement floor_headnail = result.get("floor_headnail");
        if (isSave(floor_headnail)) {
            headNail.setText(floor_headnail.getAsString());
        }
        JsonElement floor_yinangle = result.get("floor_yinangle");
        if (isSave(floor_yinangle)) {
            yinAngle.setText(floor_yinangle.getAsString());
        }
        JsonElement floor_yangangle = result.get("floor_yangangle");
        if (isSave(floor_yangangle)) {
            yangAngle.setText(floor_yangangle.getAsString());
        }
        JsonElement floor_smooth = result.get("floor_smooth");
        if (isSave(floor_smooth)) {
            smooth.setText(floor_smooth.getAsString());
        }
        JsonElement floor_plug = result.get("floor_plug");
        if (isSave(floor_plug)) {
            plug.setText(floor_plug.getAsString());
        }
        JsonElement floor_keel = result.get("floor_keel");
        if (isSave(floor_keel)){
            keel.setText(floor_keel.getAsString());
        }
        JsonElement floor_keelnail = result.get("floor_keelnail");
        if (isSave(floor_keelnail)) {
            keelNail.setText(floor_keelnail.getAsString());
        }
        JsonElement floor_floornail = result.get("floor_floornail");
        if (isSave(floor_floornail)) {
            floorNail.setText(floor_floornail.getAsString());
        }
        JsonElement floor_text = result.get("floor_text");
        if (isSave(floor_text)) {
            note.setText(floor_text.getAsString());
        }

        // Tiles are added to the grid here without clearing it first, and every path is recorded
        // in saves.
        JsonElement photo = result.get("photo");
        if (isSave(photo)) {
            JsonArray jsonArray = photo.getAsJsonArray();
            for (int i = 0; i < jsonArray.size(); i++) {
                IncludeImage imageView = new IncludeImage(this);
                imageView.setTag(jsonArray.get(i).getAsString());
                ImageView image = (ImageView) imageView.findViewById(R.id.img);
                // A long press drops a server photo from saves and queues its path in deletes for
                // the commit. It removes this view and then rebuilds the grid.
                imageView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        String tag = (String) view.getTag();
                        saves.remove(tag);
                        deletes.add(tag);
                        content.removeView(view);
                        UpdateImg();
                        return true;
                    }
                });
                // The stored path is relative, so it is appended to a fixed host prefix to form
                // the image URL.
                GlideApp.with(this)
                        .load("http://images.example"+jsonArray.get(i).getAsString())
                        .placeholder(R.drawable.placehold)
                        .error(R.drawable.fail)
                        .into(image);
                int screenWidth = ScreenTools.getScreenWidth(this);
                int right = DensityTools.dp2px(this, 10);
                // Three square tiles fit per row. For example, with a 1080 px screen and 10 dp =
                // 30 px, the tile is (1080 - 90) / 3 = 330 px, and each tile takes 330 + 2 × 15 =
                // 360 px of width including margins, so 3 × 360 = 1080.
                int with = (screenWidth - 3 * right) / 3;
                FluidLayout.LayoutParams layoutParams = new FluidLayout.LayoutParams(with, with);
                layoutParams.setMargins(right / 2, right / 2, right / 2, right / 2);
                content.addView(imageView, layoutParams);

                // The path is recorded only after its tile is added, so saves matches the tiles on
                // screen in order.
                saves.add(jsonArray.get(i).getAsString());
            }
            // The add button shows only while fewer than six photos are held; for example, 5 saved
            // + 0 local leaves it visible.
            this.image.setVisibility(imageUrls.size() + saves.size() < 6 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Treats both a missing key (Java null) and an explicit JSON null as absent.
     */
    private boolean isSave(JsonElement element) {
        if (element != null && !element.isJsonNull()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Rebuilds the pick adapters from the option arrays; an adapter whose array is missing or null
     * keeps its earlier value.
     */
    private void fillView(JsonElement result) {
        JsonObject jsonObject = result.getAsJsonObject();
        List<String> str;
        JsonElement tech = jsonObject.get("tech");
        if (JsonUtil.isSave(tech)) {
            str = parseJson(tech.getAsJsonArray());
            techAdapter = new ArrayAdapter<>(getBaseContext(), R.layout.spiner_item, str);
        }
        JsonElement nowtype = jsonObject.get("nowtype");
        if (JsonUtil.isSave(nowtype)) {
            str = parseJson(nowtype.getAsJsonArray());
            nowtypeAdapter = new ArrayAdapter<>(getBaseContext(), R.layout.spiner_item, str);
        }
        ynAdapter = new ArrayAdapter<>(this, R.layout.spiner_item, Config.YNF);
    }

    /**
     * Converts each array element with getAsString, so the arrays are expected to hold primitive
     * values.
     */
    private List<String> parseJson(JsonArray jsonArray) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            list.add(jsonArray.get(i).getAsString());
        }
        return list;
    }

    /**
     * One handler serves the three pick icons, commit, add photo, phone and back; the view id
     * selects the action.
     */
    @OnClick({R.id.roomNameImg, R.id.floorCategoryImg, R.id.installArtImg, R.id.commit, R.id.image, R.id.lift_icon, R.id.right_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.roomNameImg:
                showDialog(techAdapter, view);
                break;
            case R.id.floorCategoryImg:
                showDialog(ynAdapter, view);
                break;
            case R.id.installArtImg:
                showDialog(nowtypeAdapter, view);
                break;
            case R.id.commit:
                String tech = roomName.getText().toString();
                String status = floorCategory.getText().toString();
                String nowtype = installArt.getText().toString();
                String nowmoney = nowMoney.getText().toString();
                String areaValue = area.getText().toString();
                String nowarea = nowArea.getText().toString();
                String dearea = deArea.getText().toString();
                String anline = anLine.getText().toString();
                String mbrane = membrane.getText().toString();
                String cement = blj.getText().toString();
                String buckleValue = buckle.getText().toString();
                String cbuckle = cornerBuckle.getText().toString();
                String headnail = headNail.getText().toString();
                String yinangle = yinAngle.getText().toString();
                String yangangle = yangAngle.getText().toString();
                String smoothValue = smooth.getText().toString();
                String plugValue = plug.getText().toString();
                String keelValue = keel.getText().toString();
                String keelnail = keelNail.getText().toString();
                String floornail = floorNail.getText().toString();
                String text = note.getText().toString();
                // Only tech, status, nowmoney, areaValue, nowarea, dearea, anline and buckleValue
                // are required; the other fields may be empty. For example, an empty buckle field
                // stops the commit and shows a toast.
                if (fillDate(tech, status, nowmoney, areaValue, nowarea, dearea, anline, buckleValue)) {
                    // The kept and removed server paths are sent as JSON strings built by getGson,
                    // while local files go as the imageUrls list itself.
                    p.commitInfoOfFloor(tech, status, nowtype, nowmoney, areaValue, nowarea, dearea,
                            anline, mbrane, cement, buckleValue, cbuckle, headnail, yinangle, yangangle,
                            smoothValue, plugValue, keelValue, keelnail, floornail, text, orderId, imageUrls, getGson().toJson(saves),
                            getGson().toJson(deletes),imageUrls_s);
                    // The loading indicator is dismissed when the code 3 result arrives.
                    loading();
                } else {
                    toastShort("请填写完整信息");
                }
                break;
            case R.id.image:
                // The item index picks the source: 0 opens the camera and 1 opens the album.
                String[] way = new String[]{"相机", "相册"};
                new AlertDialog.Builder(this)
                        .setItems(way, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                switch (i) {
                                    case 0:
                                        Album.camera(FloorMeasureActivity.this)
                                                .image()
                                                .listener(new AlbumListener<String>() {
                                                    @Override
                                                    public void onAlbumResult(int requestCode, @NonNull String result) {
                                                        // The camera result is a plain path, so it is
                                                        // wrapped in an AlbumFile to share the list and
                                                        // drawing code with album picks; no count check is
                                                        // made here.
                                                        AlbumFile file = new AlbumFile();
                                                        file.setPath(result);
                                                        imageUrls.add(file);
                                                        UpdateImg();
                                                    }

                                                    @Override
                                                    public void onAlbumCancel(int requestCode) {

                                                    }
                                                })
                                                .start();
                                        break;
                                    case 1:
                                        // Previous picks are passed as checked so they appear
                                        // ticked in the album. selectCount limits local picks to
                                        // the slots of 6 that saved photos leave free, and the add
                                        // button is also hidden in UpdateImg when the total is reached.
                                        Album.album(FloorMeasureActivity.this)
                                                .multipleChoice()
                                                .checkedList(((ArrayList<AlbumFile>) imageUrls))
                                                .selectCount(6 - saves.size())
                                                .listener(new AlbumListener<ArrayList<AlbumFile>>() {
                                                    @Override
                                                    public void onAlbumResult(int requestCode, @NonNull ArrayList<AlbumFile> result) {
                                                        for (AlbumFile albumFile : result) {
                                                            // Files that were passed in as checked can come back
                                                            // in the result, so the contains check keeps them
                                                            // from being added twice; it depends on AlbumFile
                                                            // equality.
                                                            if (!imageUrls.contains(albumFile)) {
                                                                ((ArrayList<AlbumFile>) imageUrls).add(albumFile);
                                                            }
                                                        }
                                                        UpdateImg();
                                                    }

                                                    @Override
                                                    public void onAlbumCancel(int requestCode) {

                                                    }
                                                })
                                                .requestCode(1000)
                                                .start();
                                        break;
                                }
                                // The chooser closes right after the picker starts; results arrive
                                // later through the listeners.
                                dialogInterface.dismiss();
                            }
                        }).create().show();
                break;
            case R.id.lift_icon:
                // service_phone is null until a code 28 result supplies one.
                if (service_phone!=null){
                    PhoneUtils.call(service_phone, this);
                }else {
                    toastShort("无法获取客服电话");
                }
                break;
            case R.id.right_icon:
                finish();
                break;
        }

    }

    /**
     * The id of the clicked icon decides which TextView gets the chosen item. Both parameters are
     * final because the anonymous listener reads them.
     */
    private void showDialog(final ArrayAdapter<String> adapter, final View view) {
        AlertDialog
                .Builder exitDialog = new AlertDialog.Builder(this);
        exitDialog.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the row index in the adapter, so the chosen text is the adapter's item
                // at that position.
                String string = adapter.getItem(which);
                switch (view.getId()) {
                    case R.id.roomNameImg:
                        roomName.setText(string);
                        break;
                    case R.id.floorCategoryImg:
                        floorCategory.setText(string);
                        break;
                    case R.id.installArtImg:
                        installArt.setText(string);
                        break;
                }
            }
        });
        exitDialog.create().show();
    }

    /**
     * Returns false at the first string that is null or of length zero; whitespace-only text
     * counts as filled. For example, ("a", "", "b") returns false after checking the second value.
     */
    private boolean fillDate(@NonNull String... strings) {
        boolean isFull = true;
        for (int i = 0; i < strings.length; i++) {
            if (TextUtils.isEmpty(strings[i])) {
                isFull = false;
                break;
            }
        }
        return isFull;
    }

    /**
     * Clears the grid and redraws it from scratch, saved server photos first and then local picks,
     * so the view always matches saves and imageUrls after any change.
     */
    private void UpdateImg() {
        content.removeAllViews();
        if (saves.size() > 0) {
            for (int i = 0; i < saves.size(); i++) {
                IncludeImage parent = new IncludeImage(this);
                parent.setTag(saves.get(i));
                ImageView image = (ImageView) parent.findViewById(R.id.img);
                // The long-press handler is re-attached on every redraw, because the views are new
                // each time.
                parent.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        String tag = (String) view.getTag();
                        // A saved photo removed here is also queued in deletes, so the server can
                        // drop it on commit.
                        saves.remove(tag);
                        deletes.add(tag);
                        content.removeView(view);
                        UpdateImg();
                        return true;
                    }
                });
                GlideApp.with(this)
                        .load("http://images.example"+saves.get(i))
                        .placeholder(R.drawable.placehold)
                        .error(R.drawable.fail)
                        .into(image);
                int screenWidth = ScreenTools.getScreenWidth(this);
                int right = DensityTools.dp2px(this, 10);
                int with = (screenWidth - 3 * right) / 3;
                FluidLayout.LayoutParams layoutParams = new FluidLayout.LayoutParams(with, with);
                layoutParams.setMargins(right / 2, right / 2, right / 2, right / 2);
                content.addView(parent, layoutParams);
            }
        }


        for (AlbumFile imageUrl : imageUrls) {
            IncludeImage imageView = new IncludeImage(this);
            // Local tiles are tagged with the AlbumFile object, not a path string, so their
            // long-press handler casts the tag back to AlbumFile.
            imageView.setTag(imageUrl);
            ImageView image = (ImageView) imageView.findViewById(R.id.img);
            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    AlbumFile tag = (AlbumFile) view.getTag();
                    // Local picks were never uploaded, so removing one only takes it out of
                    // imageUrls and adds nothing to deletes.
                    imageUrls.remove(tag);
                    UpdateImg();
                    return true;
                }
            });
            GlideApp.with(this)
                    .load(imageUrl.getPath())
                    .placeholder(R.drawable.placehold)
                    .error(R.drawable.fail)
                    .into(image);
            int screenWidth = ScreenTools.getScreenWidth(this);
            int right = DensityTools.dp2px(this, 10);
            int with = (screenWidth - 3 * right) / 3;
            FluidLayout.LayoutParams layoutParams = new FluidLayout.LayoutParams(with, with);
            layoutParams.setMargins(right / 2, right / 2, right / 2, right / 2);
            content.addView(imageView, layoutParams);
        }
        // The limit of six counts saved and local photos together; for example, 4 saved + 2 local
        // = 6 hides the add button, and one long press shows it again.
        if (imageUrls.size() + saves.size() < 6) {
            this.image.setVisibility(View.VISIBLE);
        } else {
            this.image.setVisibility(View.GONE);
        }
    }

}
