/*
 * Form screen that collects curtain measurement fields, lets the user pick values from lists,
 * attach up to six photos and submit them. At start it reads the order and measure ids from the
 * intent and requests the selection lists and the service phone; each reply comes back through
 * onSuccess keyed by a method code. Code 0 builds the list adapters and, for an existing measure,
 * requests the saved record; a code 27 reply copies that record into the form. Photos live in
 * three lists shared by addString, UpdateImg and the commit: server paths kept, server paths
 * removed and local picks, and UpdateImg redraws the grid from them.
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
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class CurtainMeasureActivity extends BaseActivity<MeasurePresenter> implements MeasureUi {
    @BindView(R.id.titileContent)
    TextView titileContent;

    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.background)
    AutoLinearLayout background;
    @BindView(R.id.roomName)
    EditText roomName;
    @BindView(R.id.projectName)
    EditText projectName;
    @BindView(R.id.category)
    EditText category;
    @BindView(R.id.installCategory)
    TextView installCategory;
    @BindView(R.id.curtainBox)
    TextView curtainBox;
    @BindView(R.id.curtainLine)
    TextView curtainLine;
    @BindView(R.id.material)
    TextView material;
    @BindView(R.id.hd)
    EditText hd;
    @BindView(R.id.sygd)
    EditText sygd;
    @BindView(R.id.ldgd)
    EditText ldgd;
    @BindView(R.id.kd)
    EditText kd;
    @BindView(R.id.kdsm)
    EditText kdsm;
    @BindView(R.id.gd)
    EditText gd;
    @BindView(R.id.gdsm)
    EditText gdsm;
    @BindView(R.id.content)
    FluidLayout content;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.note)
    EditText note;
    @BindView(R.id.lift_icon)

    ImageView liftIcon;
    private String mFileName;
    private String mFilePath;
    private ArrayAdapter<String> yNAdapter;//是否？
    private ArrayAdapter<String> roomsAdapter;
    private ArrayAdapter<String> productAdapter;//窗帘
    private ArrayAdapter<String> typeAdapter;//窗帘种类
    private ArrayAdapter<String> windowAdapter;
    private ArrayAdapter<String> materialAdapter;
    /**
     * Local photos taken with the camera or chosen in the album that are not on the server yet;
     * they go to the commit as files and count toward the six-photo cap.
     */
    private ArrayList<AlbumFile> imageUrls = new ArrayList<>();
    /**
     * The same list object is handed to the commit call and, once a submit succeeds and its dialog
     * is confirmed, to deleteImg.
     */
    private ArrayList<String> imageUrls_s = new ArrayList<>();
    /**
     * Stays null when the intent has no id extra; it is passed to the list and phone requests and
     * to the commit.
     */
    private String orderId;
    /**
     * Empty means a new measurement: case 0 then skips requesting a saved record and ends the
     * loading state itself.
     */
    private String measureId = "";
    /**
     * Set only by a code 28 reply; until then the phone icon shows a toast instead of dialing.
     */
    private String service_phone;

    /**
     * Reads the intent extras; a missing extra leaves orderId null and measureId empty.
     */
    @Override
    protected void logicBeforeInitView() {
        ac.addActivity(this);
        Intent intent = getIntent();
        if (intent.hasExtra("id")) {
            orderId = intent.getStringExtra("id");
        }
        if (intent.hasExtra("measureId")) {
            measureId = intent.getStringExtra("measureId");
        }
        CameraTools.init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activty_employee_curtain_measure;
    }

    /**
     * Sets up the title bar and phone icon, then starts the list and phone requests; the loading
     * state opened here is closed in onSuccess by code 0 when there is no measureId, or by code 27
     * otherwise.
     */
    @Override
    protected void logicAfterInitView() {
        rightIcon.setImageResource(R.mipmap.back);
        titileContent.setText("窗帘测量");

        liftIcon.setImageResource(R.drawable.telephone);
        liftIcon.setVisibility(View.VISIBLE);
        p.pullRoomSeleteData(orderId);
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
     * Dispatches on the method code of each reply; codes not listed are ignored, and only codes 0
     * (for a new measure), 2 and 27 dismiss the loading indicator.
     */
    @Override
    public void onSuccess(JsonElement result, int method) {

        switch (method) {
            case 0:
                fillView(result);
                // The record is requested only after fillView has built the adapters, and loading
                // stays open until the code 27 reply closes it.
                if (!TextUtils.isEmpty(measureId)) {
                    p.pullOrderInfo(measureId, "curtains");
                } else {
                    dismissLoad();
                }

                break;
            case 2:
                dismissLoad();
                // Shown after a successful commit; confirming it passes imageUrls_s to deleteImg,
                // dismisses the dialog and closes the screen.
                AlertDialog alertDialog=new AlertDialog.Builder(this).setMessage("提交信息成功")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                p.deleteImg(imageUrls_s);
                                dialog.dismiss();
                                finish();
                            }
                        }).create();
                alertDialog.show();
                break;
            case 27:
                JsonElement list = result.getAsJsonObject().get("list");
                // The record's list is copied only when it is present and not JSON null; loading
                // is dismissed either way.
                if (isSave(list)) {
                    addString(list.getAsJsonObject());
                }
                dismissLoad();
                break;
            case 28:
               // The phone is read only when the service object is present and not JSON null;
               // otherwise service_phone keeps its previous value.
               JsonElement service = result.getAsJsonObject().get("service");
               if (isSave(service))
                   service_phone = service.getAsJsonObject().get("service_phone").getAsString();
                break;
        }
    }

    /**
     * Copies a saved record into the form: each text field is set only when JsonUtil.isSave
     * accepts its value, so absent keys leave the view as it was. Photos are appended straight to
     * the grid and to saves without clearing the grid first, and the note uses the local isSave
     * check.
     */
    private void addString(JsonObject result) {
        JsonElement curtains_rooms = result.get("curtains_rooms");
        if (JsonUtil.isSave(curtains_rooms))
            roomName.setText(curtains_rooms.getAsString());
        JsonElement curtains_product = result.get("curtains_product");
        if (JsonUtil.isSave(curtains_product))
            projectName.setText(curtains_product.getAsString());
        JsonElement curtains_type = result.get("curtains_type");
        if (JsonUtil.isSave(curtains_type))
            category.setText(curtains_type.getAsString());
        JsonElement curtains_window = result.get("curtains_window");
        if (JsonUtil.isSave(curtains_window))
            installCategory.setText(curtains_window.getAsString());
        JsonElement curtains_material = result.get("curtains_material");
        if (JsonUtil.isSave(curtains_material))
            material.setText(curtains_material.getAsString());
        JsonElement curtains_cornice = result.get("curtains_cornice");
        if (JsonUtil.isSave(curtains_cornice))
            curtainLine.setText(curtains_cornice.getAsString());
        JsonElement curtains_box = result.get("curtains_box");
        if (JsonUtil.isSave(curtains_box))
            curtainBox.setText(curtains_box.getAsString());
        JsonElement curtains_boxck = result.get("curtains_boxck");
        if (JsonUtil.isSave(curtains_boxck))
            hd.setText(curtains_boxck.getAsString());
        JsonElement curtains_width = result.get("curtains_width");
        if (JsonUtil.isSave(curtains_width))
            kd.setText(curtains_width.getAsString());
        JsonElement curtains_widthexp = result.get("curtains_widthexp");
        if (JsonUtil.isSave(curtains_widthexp))
            kdsm.setText(curtains_widthexp.getAsString());

        JsonElement curtains_height = result.get("curtains_height");
        if (JsonUtil.isSave(curtains_height))
            gd.setText(curtains_height.getAsString());

        JsonElement curtains_heightexp = result.get("curtains_heightexp");
        if (JsonUtil.isSave(curtains_heightexp))
            gdsm.setText(curtains_heightexp.getAsString());

        JsonElement curtains_roof = result.get("curtains_roof");
        if (JsonUtil.isSave(curtains_roof))
            sygd.setText(curtains_roof.getAsString());

        JsonElement curtains_ground = result.get("curtains_ground");
        if (JsonUtil.isSave(curtains_ground))
            ldgd.setText(curtains_ground.getAsString());
        JsonElement photo = result.get("photo");
        if (isSave(photo)) {
            // Each server path becomes a tile tagged with that path and is appended to saves in
            // array order, so saves matches the tiles added here.
            JsonArray jsonArray = photo.getAsJsonArray();
            for (int i = 0; i < jsonArray.size(); i++) {
                IncludeImage imageView = new IncludeImage(this);
                imageView.setTag(jsonArray.get(i).getAsString());
                ImageView image = (ImageView) imageView.findViewById(R.id.img);
                // Same rule as in UpdateImg: the path moves from saves to deletes and the grid is
                // rebuilt.
                imageView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        String tag = (String) view.getTag();
                        saves.remove(tag);
                        deletes.add(tag);
                        UpdateImg();
                        return true;
                    }
                });
                // The server path is appended to a fixed host prefix; the placeholder shows while
                // loading and the fail drawable if the load errors.
                GlideApp.with(this).load("http://images.example" + jsonArray.get(i).getAsString()).placeholder(R.drawable.placehold).error(R.drawable.fail).into(image);
                int width = ScreenTools.getScreenWidth(this);//返回屏幕的宽
                int dip10 = DensityTools.dp2px(this, 10);//将10dp位转换为像素个数
                // Three tiles per row: each takes dimen plus two half margins, that is dimen +
                // dip10. With a 1080 px screen and dip10 = 30, dimen = (1080 - 90) / 3 = 330 and
                // three tiles fill 3 × 360 = 1080 px.
                int dimen = ((width - dip10 * 3) / 3);//返回每个imageview的边长
                FluidLayout.LayoutParams layoutParams = new FluidLayout.LayoutParams(dimen, dimen);
                layoutParams.setMargins(dip10 / 2, dip10 / 2, dip10 / 2, dip10 / 2);
                content.addView(imageView, layoutParams);
                saves.add(jsonArray.get(i).getAsString());
            }
            // Here image is the field bound to R.id.image, the add button, since the loop's local
            // image is out of scope; it hides once server and local photos reach six, for example
            // 4 saved plus 2 local.
            if ((imageUrls.size() + saves.size()) < 6)
                image.setVisibility(View.VISIBLE);
            else
                image.setVisibility(View.GONE);
        }

        JsonElement curtains_text = result.get("curtains_text");
        if (isSave(curtains_text))
            note.setText(curtains_text.getAsString());
    }


    private int getPosition(String string) {
        return "合格".equals(string) ? 0 : 1;
    }

    /**
     * Treats both a missing key (Java null) and an explicit JSON null as absent.
     */
    private boolean isSave(JsonElement element) {
        return element != null && !element.isJsonNull();
    }

    /**
     * Builds one adapter per selection list from the keys rooms, type, product, window and
     * material; each key must be present and hold an array or the get or cast throws. The adapters
     * stay in fields for showDialog, and yNAdapter is built from the fixed Config.YNS array
     * instead of the reply.
     */
    private void fillView(JsonElement result) {
        JsonObject jsonObject = result.getAsJsonObject();
        JsonArray rooms = jsonObject.get("rooms").getAsJsonArray();//返回所有的房间json数组
        List<String> roomList = parseJson(rooms);//将json数组转换为string数组
        roomsAdapter = new ArrayAdapter<>(this,     //创建该spenier对应的Adapter
                R.layout.spiner_item,
                roomList);
        roomsAdapter.setDropDownViewResource(R.layout.spiner_item);//设置下拉列表的展示
        JsonArray type = jsonObject.get("type").getAsJsonArray();//返回所有的种类json数组
        List<String> typeList = parseJson(type);//将json数组转换为string数组
        typeAdapter = new ArrayAdapter<>(this,     //创建该spenier对应的Adapter
                R.layout.spiner_item,
                typeList);
        typeAdapter.setDropDownViewResource(R.layout.spiner_item);//设置下拉列表的展示
        JsonArray product = jsonObject.get("product").getAsJsonArray();
        List<String> productList = parseJson(product);
        productAdapter = new ArrayAdapter<>(this,     //创建该spenier对应的Adapter
                R.layout.spiner_item,
                productList);
        productAdapter.setDropDownViewResource(R.layout.spiner_item);
        /*安装窗帘*/
        JsonArray window = jsonObject.get("window").getAsJsonArray();
        List<String> windowList = parseJson(window);
        windowAdapter = new ArrayAdapter<>(this,     //创建该spenier对应的Adapter
                R.layout.spiner_item,
                windowList);
        windowAdapter.setDropDownViewResource(R.layout.spiner_item);
        /*材料选择*/
        JsonArray material = jsonObject.get("material").getAsJsonArray();
        List<String> materialList = parseJson(material);
        materialAdapter = new ArrayAdapter<>(this,     //创建该spenier对应的Adapter
                R.layout.spiner_item,
                materialList);
        materialAdapter.setDropDownViewResource(R.layout.spiner_item);
        //是否
        yNAdapter = new ArrayAdapter<>(this,     //创建该spenier对应的Adapter
                R.layout.spiner_item, Config.YNS);

    }

    /**
     * Converts each element with getAsString, keeping array order; an empty array yields an empty
     * list and an element that is not a primitive throws.
     */
    private List<String> parseJson(JsonArray jsonArray) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            list.add(jsonArray.get(i).getAsString());
        }
        return list;
    }


    /**
     * One handler for all eleven bound ids: the arrow icons open a picker list, image opens the
     * photo source choice, commit validates and submits, lift_icon dials and right_icon closes the
     * screen.
     */
    @OnClick({R.id.roomNameImg, R.id.projectNameImg, R.id.categoryImg, R.id.installCategoryImg, R.id.curtainBoxImg, R.id.curtainLineImg, R.id.materialimg, R.id.image, R.id.commit, R.id.right_icon, R.id.lift_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.roomNameImg:
                showDialog(roomsAdapter, view);
                break;
            case R.id.projectNameImg:
                showDialog(productAdapter, view);
                break;
            case R.id.categoryImg:
                showDialog(typeAdapter, view);
                break;
            case R.id.installCategoryImg:
                showDialog(windowAdapter, view);
                break;
            // Box and line share yNAdapter; showDialog tells them apart by the clicked view's id.
            case R.id.curtainBoxImg:
                showDialog(yNAdapter, view);
                break;
            case R.id.curtainLineImg:
                showDialog(yNAdapter, view);
                break;
            case R.id.materialimg:
                showDialog(materialAdapter, view);
                break;
            //上传图片操作
            case R.id.image:
                // Item 0 opens the camera and item 1 the album, matching the which values handled
                // below.
                String[] way = new String[]{"相机", "相册"};
                new AlertDialog.Builder(this)
                        .setItems(way, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case 0:
                                        Album.camera(CurtainMeasureActivity.this) // Camera function.
                                                .image() // Image function.
                                                .listener(new AlbumListener<String>() { // The path of image.
                                                    @Override
                                                    public void onAlbumResult(int requestCode, @NonNull String result) {
                                                        // A camera shot is wrapped in an AlbumFile so that
                                                        // local photos share one list and one tile path in
                                                        // UpdateImg.
                                                        AlbumFile file = new AlbumFile();
                                                        file.setPath(result);
                                                        imageUrls.add(file);
                                                        UpdateImg();
                                                    }

                                                    @Override
                                                    public void onAlbumCancel(int requestCode) {
                                                    }
                                                }).start();

                                        break;
                                    case 1:
                                        // The picker's limit is what is left of 6 after the server
                                        // photos, as in the add button check in UpdateImg.
                                        Album.album(CurtainMeasureActivity.this)
                                                .multipleChoice()
                                                .checkedList(imageUrls)
                                                .selectCount(6 - saves.size())// Choosable photo quantity.
                                                .listener(new AlbumListener<ArrayList<AlbumFile>>() {
                                                    @Override
                                                    public void onAlbumResult(int requestCode, @NonNull ArrayList<AlbumFile> result) {
                                                        // Syncs imageUrls to the picker result without
                                                        // duplicates: entries unchecked in the picker are
                                                        // dropped, kept ones stay in their old order and new
                                                        // ones are appended. For example, [a, b] with result
                                                        // [b, c] becomes [b, c].
                                                        imageUrls.retainAll(result);
                                                        for (AlbumFile albumFile : result) {
                                                            if (!imageUrls.contains(albumFile)) {
                                                                imageUrls.add(albumFile);
                                                            }
                                                        }
                                                        UpdateImg();
                                                    }

                                                    @Override
                                                    public void onAlbumCancel(int requestCode) {
                                                    }
                                                }).requestCode(1000)
                                                .start();
                                        break;
                                }
                                dialog.dismiss();
                            }
                        }).create().show();


                break;
            case R.id.commit:
                //点击事件
                String roomName = this.roomName.getText().toString();
                String projectName = this.projectName.getText().toString();
                String category = this.category.getText().toString();
                String installcate = this.installCategory.getText().toString();
                String curtainBox = this.curtainBox.getText().toString();
                String line = this.curtainLine.getText().toString();
                String material = this.material.getText().toString();
                String hd = this.hd.getText().toString();
                String sygd = this.sygd.getText().toString();
                String ldgd = this.ldgd.getText().toString();
                String kd = this.kd.getText().toString();
                String kdsm = this.kdsm.getText().toString();
                String gd = this.gd.getText().toString();
                String gdsm = this.gdsm.getText().toString();
                String note = this.note.getText().toString();
                // Only these seven values must be non-empty; room, product, category, install
                // type, material, sygd, ldgd and note may be blank, and a value of only spaces
                // counts as filled.
                if (fillDate(line, kd, kdsm, gd, gdsm,curtainBox,hd)) {
                    // Local photos go as imageUrls while the server photo lists go as JSON strings
                    // of saves and deletes; for a new measurement measureId is sent empty.
                    p.commitInfoOfCurtain(roomName, projectName, category, installcate, curtainBox, line, material,
                            hd, sygd, ldgd, kd, kdsm, gd, gdsm, note, orderId, imageUrls,getGson().toJson(saves),getGson().toJson(deletes),measureId,imageUrls_s);
                    loading();

                } else {
                    toastShort("请填写完整信息");

                }
                break;
            case R.id.lift_icon:
                if(service_phone!=null)
                PhoneUtils.call(service_phone,this );
                else
                    toastShort("无法获取客服电话");
                break;
            case R.id.right_icon:
                finish();
                break;
        }
    }

    private List<String> saves = new ArrayList<>();
    private List<String> deletes = new ArrayList<>();

    /**
     * Rebuilds the whole grid from saves and imageUrls, so the grid shows only what these lists
     * held at the last call. Server photos come first, then local ones, each tile tagged with its
     * path or AlbumFile for the long-press handlers.
     */
    private void UpdateImg() {
        content.removeAllViews();
        // 先显示已上传的图片，再显示本地选择的图片
        if (saves.size() > 0) {
            for (int i = 0; i < saves.size(); i++) {
                IncludeImage parent = new IncludeImage(this);
                parent.setTag(saves.get(i));
                ImageView image = parent.findViewById(R.id.img);
                // A server photo is not removed from the server here. Its path moves from saves to
                // deletes so the commit can report it, and the whole grid is rebuilt.
                parent.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        String albumFile = (String) v.getTag();
                        saves.remove(albumFile);
                        deletes.add(albumFile);
                        UpdateImg();
                        return true;
                    }
                });
                GlideApp.with(this).load("http://images.example" + saves.get(i)).placeholder(R.drawable.placehold).error(R.drawable.fail).into(image);
                int width = ScreenTools.getScreenWidth(this);//返回屏幕的宽
                int dip10 = DensityTools.dp2px(this, 10);//将10dp位转换为像素个数
                int dimen = ((width - dip10 * 3) / 3);//返回每个imageview的边长
                FluidLayout.LayoutParams layoutParams = new FluidLayout.LayoutParams(dimen, dimen);
                layoutParams.setMargins(dip10 / 2, dip10 / 2, dip10 / 2, dip10 / 2);
                content.addView(parent, layoutParams);
            }
        }
        for (AlbumFile imageUrl : imageUrls) {
            IncludeImage imageView = new IncludeImage(this);
            imageView.setTag(imageUrl);
            ImageView image = (ImageView) imageView.findViewById(R.id.img);
            // A local photo is only dropped from imageUrls; it is not added to deletes.
            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    AlbumFile albumFile = (AlbumFile) v.getTag();
                    imageUrls.remove(albumFile);
                    UpdateImg();
                    return true;
                }
            });
            // Local photos load straight from their device path, with no host prefix.
            GlideApp.with(this).load(imageUrl.getPath()).placeholder(R.drawable.placehold).error(R.drawable.fail).into(image);
            int width = ScreenTools.getScreenWidth(this);//返回屏幕的宽
            int dip10 = DensityTools.dp2px(this, 10);//将10dp位转换为像素个数
            int dimen = ((width - dip10 * 3) / 3);//返回每个imageview的边长
            FluidLayout.LayoutParams layoutParams = new FluidLayout.LayoutParams(dimen, dimen);
            layoutParams.setMargins(dip10 / 2, dip10 / 2, dip10 / 2, dip10 / 2);
            content.addView(imageView, layoutParams);
        }
        // Same six-photo rule as in addString: the add button returns as soon as a removal brings
        // the total below six.
        if ((imageUrls.size() + saves.size()) < 6)
            image.setVisibility(View.VISIBLE);
        else
            image.setVisibility(View.GONE);
    }

    /**
     * Lists the adapter's items and writes the chosen one into the field matching the clicked
     * icon's id; the view argument decides the target, not the adapter.
     */
    private void showDialog(final ArrayAdapter<String> adapter, final View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (view.getId()) {
                    case R.id.roomNameImg:
                        String roomNames = adapter.getItem(which);
                        roomName.setText(roomNames);
                        break;
                    case R.id.projectNameImg:
                        String projectname = adapter.getItem(which);
                        projectName.setText(projectname);
                        break;
                    case R.id.categoryImg:
                        category.setText(adapter.getItem(which));
                        break;
                    case R.id.installCategoryImg:
                        installCategory.setText(adapter.getItem(which));
                        break;
                    case R.id.curtainBoxImg:
                        curtainBox.setText(adapter.getItem(which));
                        break;
                    case R.id.curtainLineImg:
                        curtainLine.setText(adapter.getItem(which));
                        break;
                    case R.id.materialimg:
                        material.setText(adapter.getItem(which));
                        break;

                }
            }
        });
        builder.show();

    }

    /**
     * Returns false at the first null or empty string and true otherwise, including when no
     * arguments are given.
     */
    private boolean fillDate(@NonNull String... strings) {
        boolean isFill = true;
        for (int i = 0; i < strings.length; i++) {
            if (TextUtils.isEmpty(strings[i])) {
                isFill = false;
                break;
            }
        }
        return isFill;
    }


}
