/*
 * Drives a form for entering a room's coating measurement and sending it through the
 * MeasurePresenter, reacting to the presenter's results in onSuccess by numeric method code. The
 * code-0 result fills three picker adapters. The user picks values from these or types them,
 * attaches up to six photos, then commits. When a measureId extra is present, a further request
 * refills the fields and the server photo paths in saves from the code-27 result. Server photos
 * and local picks share one FluidLayout grid that UpdateImg rebuilds. Long-pressing a server tile
 * moves its path from saves to deletes. Both lists go to commitInfo as JSON with the local files.
 */
package com.zensabex.ostsz.ui.employee;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.zensabex.ostsz.presenter.employee.MeasurePresenter;
import com.zensabex.ostsz.ui.employee.interfaze.MeasureUi;
import com.zensabex.ostsz.widget.IncludeImage;
import com.alnemex.basetools.mvp.view.BaseActivity;
import com.alnemex.basetools.utils.DensityTools;
import com.alnemex.basetools.utils.PhoneUtils;
import com.alnemex.basetools.utils.ScreenTools;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.AlbumListener;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class CoatingMeasureActivity extends BaseActivity<MeasurePresenter> implements MeasureUi {
    @BindView(R.id.background)
    AutoLinearLayout background;
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.titileContent)
    TextView titileContent;
    @BindView(R.id.lift_icon)
    ImageView liftIcon;
    @BindView(R.id.category)
    TextView category;
    @BindView(R.id.roomName)
    EditText roomName;
    @BindView(R.id.serviceCate)
    EditText serviceCate;
    @BindView(R.id.status)
    EditText status;
    @BindView(R.id.roomCircumference)
    EditText roomCircumference;
    @BindView(R.id.roomHigh)
    EditText roomHigh;
    @BindView(R.id.roomWidth)
    EditText roomWidth;
    @BindView(R.id.invalidArea)
    EditText invalidArea;
    @BindView(R.id.validArea)
    EditText validArea;
    @BindView(R.id.note)
    EditText note;
    @BindView(R.id.content)
    FluidLayout content;
    @BindView(R.id.roomPicture)
    ImageView roomPicture;
    private ArrayAdapter<String> roomAdpter;
    private ArrayAdapter<String> typeAdapter;
    private ArrayAdapter<String> serviceAdapter;
    /**
     * Photos picked locally (camera or album) and not yet on the server; sent as files by
     * commitInfo and counted against the six-photo cap together with saves.
     */
    private ArrayList<AlbumFile> imageUrls = new ArrayList<>();
    private ArrayList<String> imageUrls_d = new ArrayList<>();
    /**
     * Server-relative paths of already uploaded photos that are still kept; filled from the
     * code-27 "photo" array and serialized to JSON on commit.
     */
    private List<String> saves = new ArrayList<>();
    private List<String> saves_d = new ArrayList<>();
    /**
     * Server paths the user removed by long press; serialized to JSON on commit so the presenter
     * can act on them.
     */
    private List<String> deletes = new ArrayList<>();
    private List<String> deletes_d = new ArrayList<>();

    /**
     * Order id from the "id" extra; stays null if the extra is absent and is still passed to every
     * presenter request.
     */
    private String orderId;
    private String service_phone;
    /**
     * Set only when editing an existing measurement; a non-null value triggers pullOrderInfo after
     * the code-0 result and is passed to commitInfo.
     */
    private String measureId;

    /**
     * Runs before the views are bound, so it only records the activity and reads the extras that
     * the later requests need.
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
    }

    @Override
    public int getLayoutId() {
        return R.layout.activty_employee_coating_measure;
    }

    /**
     * The loading indicator shown here is dismissed by the code-0 result when measureId is null,
     * otherwise only after the chained code-27 result; the phone request does not dismiss it.
     */
    @Override
    protected void logicAfterInitView() {
        rightIcon.setImageResource(R.mipmap.back);
        titileContent.setText("涂料测量");
        liftIcon.setImageResource(R.drawable.telephone);
        p.pullRoomSeleteData(orderId);
        loading();
        p.pullPhone(orderId);

        // Centers the photo tiles that addString and UpdateImg add to the grid.
        content.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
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
     * Dispatches on the presenter's method code; codes not listed are ignored without touching the
     * loading indicator.
     */
    @Override
    public void onSuccess(JsonElement result, int method) {
        switch (method) {
            // The code-0 payload carries the "rooms", "type" and "service" arrays; editing chains
            // a second request and keeps loading visible until it answers.
            case 0:
                fillView(result);
                if (measureId != null) {
                    p.pullOrderInfo(measureId, "coating");
                } else {
                    dismissLoad();
                }
                break;
            // The activity closes only when the user confirms the dialog, not when the result
            // arrives.
            case 1:
                AlertDialog alertDialog = new AlertDialog.Builder(this)
                        .setMessage("提交信息成功")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Runs before finish so the deletion request is issued while the
                                // activity still exists.
                                p.deleteImg(imageUrls_d);
                                dialogInterface.dismiss();
                                finish();
                            }
                        })
                        .create();
                alertDialog.show();
                dismissLoad();
                break;
            // Existing measurement values sit under the "list" object; a missing "list" key makes
            // get return null and the chained call throws.
            case 27:
                JsonObject asJsonObject = result.getAsJsonObject();
                JsonObject list = asJsonObject.get("list").getAsJsonObject();
                addString(list);
                dismissLoad();
                break;
            // Only stores the number for the phone icon; the loading indicator is left alone.
            case 28:
                JsonObject asJsonObject1 = result.getAsJsonObject();
                JsonObject service = asJsonObject1.get("service").getAsJsonObject();
                service_phone = service.get("service_phone").getAsString();
                break;
        }
    }

    /**
     * Each key is optional: isSave skips absent or JSON-null values, leaving the field as it was.
     */
    private void addString(JsonObject jsonObject) {

        JsonElement coating_rooms = jsonObject.get("coating_rooms");
        if (isSave(coating_rooms)) {
            roomName.setText(coating_rooms.getAsString());
        }//房间名称

        JsonElement coating_type = jsonObject.get("coating_type");
        if (isSave(coating_type)) {
            category.setText(coating_type.getAsString());
        }//分类

        JsonElement coating_service = jsonObject.get("coating_service");
        if (isSave(coating_service)) {
            serviceCate.setText(coating_service.getAsString());
        }//服务品类

        JsonElement coating_status = jsonObject.get("coating_status");
        if (isSave(coating_status)) {
            status.setText(coating_status.getAsString());
        }//状态

        JsonElement coating_text = jsonObject.get("coating_text");
        if (isSave(coating_text)) {
            note.setText(coating_text.getAsString());
        }// 情况说明

        JsonElement coating_girth = jsonObject.get("coating_girth");
        if (isSave(coating_girth)) {
            roomCircumference.setText(coating_girth.getAsString());
        }//空间周长

        JsonElement coating_width = jsonObject.get("coating_width");
        if (isSave(coating_width)) {
            roomWidth.setText(coating_width.getAsString());
        }//宽度

        JsonElement coating_height = jsonObject.get("coating_height");
        if (isSave(coating_height)) {
            roomHigh.setText(coating_height.getAsString());
        }//高度

        JsonElement coating_nobuild = jsonObject.get("coating_nobuild");
        if (isSave(coating_nobuild)) {
            invalidArea.setText(coating_nobuild.getAsString());
        }//无效面积

        JsonElement coating_actual = jsonObject.get("coating_actual");
        if (isSave(coating_actual)) {
            validArea.setText(coating_actual.getAsString());
        }//有效面积

        // Tiles are appended to the grid without clearing it; each tile's tag is the server path,
        // which the long-press handler uses to find the entry in saves.
        JsonElement photo = jsonObject.get("photo");
        if (isSave(photo)) {
                final JsonArray jsonArray = photo.getAsJsonArray();
                for(int i=0 ;i < jsonArray.size(); i++){
                    IncludeImage parent = new IncludeImage(this);
                    parent.setTag(jsonArray.get(i).getAsString());
                    ImageView image = (ImageView) parent.findViewById(R.id.img);
                    // Moves the path from saves to deletes and redraws; if the same path is in
                    // saves twice, only the first copy is removed.
                    parent.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            String tag = (String) view.getTag();
                            saves.remove(tag);
                            deletes.add(tag);
                            UpdateImg();
                            return true;
                        }
                    });
                    GlideApp.with(this)
                            .load("http://images.example" + jsonArray.get(i).getAsString())
                            .placeholder(R.drawable.placehold)
                            .error(R.drawable.fail)
                            .into(image);
                    // Three tiles per row with 10 dp spacing; e.g. a 1080 px screen at density 3
                    // gives padding 30, tile (1080 - 90) / 3 = 330, plus 15 px margin each side =
                    // 360, and three fill 1080.
                    int width = ScreenTools.getScreenWidth(this);
                    int padding = DensityTools.dp2px(this, 10);
                    int imgWidth = (width - padding * 3) / 3;
                    FluidLayout.LayoutParams layoutParams = new FluidLayout.LayoutParams(imgWidth,imgWidth);
                    layoutParams.setMargins(padding/2 , padding/2, padding/2, padding/2 );
                    content.addView(parent, layoutParams);
                    saves.add(jsonArray.get(i).getAsString());
                }
                // The add button stays visible while fewer than six photos exist in total; e.g. 4
                // saved plus 2 local hides it.
                if (imageUrls.size() + saves.size() < 6) {
                    roomPicture.setVisibility(View.VISIBLE);
                } else {
                    roomPicture.setVisibility(View.GONE);
                }
        }

    }


    private int getPosition(String str) {
        if ("合格".equals(str)) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * JsonObject.get returns null for a missing key, while an explicit JSON null comes back as
     * JsonNull; both count as "no value".
     */
    private boolean isSave(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Unlike addString, the three keys here are required: a missing key makes get return null and
     * the chained call throws. The adapters built here back the pickers opened by showDialog.
     */
    private void fillView(JsonElement result) {
        JsonObject asJsonObject = result.getAsJsonObject();
        JsonArray rooms = asJsonObject.get("rooms").getAsJsonArray();
        List<String> roomsList = parseJson(rooms);
        roomAdpter = new ArrayAdapter<String>(this, R.layout.item_time_pick, roomsList);

        JsonArray type = asJsonObject.get("type").getAsJsonArray();
        List<String> typeList = parseJson(type);
        typeAdapter = new ArrayAdapter<String>(this, R.layout.item_time_pick, typeList);

        JsonArray service = asJsonObject.get("service").getAsJsonArray();
        List<String> serviceList = parseJson(service);
        serviceAdapter = new ArrayAdapter<String>(this, R.layout.item_time_pick, serviceList);
    }

    /**
     * Converts each array element with getAsString, so each element must be a JSON primitive.
     */
    private List<String> parseJson(JsonArray jsonArray) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            list.add(jsonArray.get(i).getAsString());
        }
        return list;
    }

    /**
     * All bound clicks come through here and are told apart by view id.
     */
    @OnClick({R.id.right_icon, R.id.lift_icon, R.id.roomPicture, R.id.commit, R.id.roomNameImg, R.id.categoryImg, R.id.serviceCateiImg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_icon:
                finish();
                break;
            case R.id.lift_icon:
                // The number arrives only with the code-28 result, so a tap before that shows a
                // toast instead.
                if (service_phone != null) {
                    PhoneUtils.call(service_phone,this);
                } else {
                    toastShort("无法获取客服电话");
                }
                break;
            case R.id.roomPicture:
                // Index 0 in the dialog opens the camera and index 1 the album, matching the
                // switch cases below.
                String picTypes[] = {"相机", "相册"};
                AlertDialog picDialog = new AlertDialog.Builder(this)
                        .setItems(picTypes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                switch (i) {
                                    case 0:
                                        // The captured image path is wrapped in an AlbumFile and
                                        // appended; this path does not check the six-photo cap,
                                        // only the add button's visibility limits it.
                                        Album.camera(CoatingMeasureActivity.this).image().listener(new AlbumListener<String>() {
                                            @Override
                                            public void onAlbumResult(int requestCode, @NonNull String result) {
                                                AlbumFile albumFile = new AlbumFile();
                                                albumFile.setPath(result);
                                                imageUrls.add(albumFile);
                                                UpdateImg();
                                            }

                                            @Override
                                            public void onAlbumCancel(int requestCode) {

                                            }
                                        }).start();
                                        break;
                                    case 1:
                                        // The album opens with the current local picks
                                        // pre-checked. The limit of 6 counts the entries in saves
                                        // as well as local picks.
                                        Album.album(CoatingMeasureActivity.this)
                                                .multipleChoice()
                                                .checkedList(imageUrls)
                                                .selectCount(6 - saves.size())
                                                .listener(new AlbumListener<ArrayList<AlbumFile>>() {
                                                    @Override
                                                    public void onAlbumResult(int requestCode, @NonNull ArrayList<AlbumFile> result) {
                                                        // Already-present files are skipped, relying on
                                                        // AlbumFile equality, so reopening the album does
                                                        // not duplicate tiles. Picks unchecked in the album are dropped.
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
                                                })
                                                .requestCode(1000)
                                                .start();
                                        break;
                                }
                                // Dismisses for either choice, after the camera or album screen
                                // has been started.
                                dialogInterface.dismiss();
                            }
                        })
                        .create();
                picDialog.show();
                break;
            // Reads every field at tap time; nothing is validated beyond emptiness.
            case R.id.commit:
                String roomNames = roomName.getText().toString();
                String categories = category.getText().toString();
                String serviceCates = serviceCate.getText().toString();
                String statuss = status.getText().toString();
                String roomCircumferences = roomCircumference.getText().toString();
                String roomWidths = roomWidth.getText().toString();
                String roomHighs = roomHigh.getText().toString();
                String invalidAreas = invalidArea.getText().toString();
                String validAreas = validArea.getText().toString();
                String notes = note.getText().toString();

                // The note is not passed to the check, so it may be empty; all other nine fields
                // must be non-empty.
                if (!haveNotEmpty(roomNames, categories, serviceCates, statuss, roomCircumferences, roomWidths, roomHighs, invalidAreas, validAreas)) {
                    toastShort("请填写相关信息");
                } else {
                    // Local picks go as AlbumFile objects while kept and removed server paths go
                    // as JSON strings, e.g. ["a.jpg"] and [].
                    p.commitInfo(roomNames, categories, serviceCates, statuss, roomCircumferences, roomWidths, roomHighs, invalidAreas, validAreas, notes,
                            imageUrls, orderId,getGson().toJson(saves),getGson().toJson(deletes),measureId,imageUrls_d);
                    loading();
                }
                break;
            case R.id.roomNameImg:
                showDialog(roomAdpter, view);
                break;
            case R.id.categoryImg:
                showDialog(typeAdapter, view);
                break;
            case R.id.serviceCateiImg:
                showDialog(serviceAdapter, view);
                break;
        }
    }

    /**
     * Rebuilds every tile from scratch: server photos first, then local picks, then the add
     * button's visibility. A long press on any tile rebuilds the grid.
     */
    private void UpdateImg() {
        // Clears the grid first, so repeated calls redraw rather than stack tiles.
        content.removeAllViews();
        if (saves.size() > 0) {
            for(int i =0 ;i < saves.size(); i++){
                IncludeImage parent = new IncludeImage(this);
                parent.setTag(saves.get(i));
                ImageView image = (ImageView) parent.findViewById(R.id.img);
                parent.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        String tag = (String) view.getTag();
                        saves.remove(tag);
                        deletes.add(tag);
                        UpdateImg();
                        return true;
                    }
                });
                GlideApp.with(this)
                        .load("http://images.example" + saves.get(i))
                        .placeholder(R.drawable.placehold)
                        .error(R.drawable.fail)
                        .into(image);
                int width = ScreenTools.getScreenWidth(this);
                int padding = DensityTools.dp2px(this, 10);
                int imgWidth = (width - padding * 3) / 3;
                FluidLayout.LayoutParams layoutParams = new FluidLayout.LayoutParams(imgWidth,imgWidth);
                layoutParams.setMargins(padding/2 , padding/2, padding/2, padding/2 );
                content.addView(parent, layoutParams);
            }
        }

        // Local tiles are tagged with the AlbumFile itself, so a long press removes that object
        // from imageUrls and nothing is added to deletes.
        for (final AlbumFile albumFile : imageUrls) {
            IncludeImage imageView = new IncludeImage(this);
            imageView.setTag(albumFile);
            // This 110 dp value is computed but not passed to the layout params; tile size comes
            // from imgWidth below.
            int width = DensityTools.dp2px(this,110);
            ImageView image = (ImageView) imageView.findViewById(R.id.img);
            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    AlbumFile tag = (AlbumFile) view.getTag();
                    imageUrls.remove(tag);
                    UpdateImg();
                    return true;
                }
            });
            GlideApp.with(this)
                    .load(albumFile.getPath())
                    .placeholder(R.drawable.placehold)
                    .error(R.drawable.fail)
                    .into(image);
            int width1 = ScreenTools.getScreenWidth(this);
            int padding = DensityTools.dp2px(this, 10);
            // Local tiles subtract four paddings instead of three; e.g. a 1080 px screen with
            // padding 30 gives (1080 - 120) / 3 = 320 px, 10 px less than a server tile.
            int imgWidth = (width1 - padding * 4) / 3;
            FluidLayout.LayoutParams layoutParams = new FluidLayout.LayoutParams(imgWidth,imgWidth);
            layoutParams.setMargins(padding/2 , padding/2, padding/2, padding/2 );
            content.addView(imageView, layoutParams);
        }

        // Same six-photo cap as in addString, re-evaluated after every add or remove.
        if (imageUrls.size() + saves.size() < 6) {
            roomPicture.setVisibility(View.VISIBLE);
        } else {
            roomPicture.setVisibility(View.GONE);
        }

    }

    /**
     * Returns false at the first null or empty string and true when all are filled, including when
     * no arguments are given.
     */
    private boolean haveNotEmpty(String... str) {
        boolean allFilled = true;
        for (String s : str) {
            if (TextUtils.isEmpty(s)) {
                allFilled = false;
                break;
            }
        }
        return allFilled;
    }

    /**
     * One dialog serves all three pickers; the clicked icon's id decides which field receives the
     * item at position which in the given adapter.
     */
    private void showDialog(final ArrayAdapter<String> adapter, final View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String String1 = adapter.getItem(which);
                switch (view.getId()) {
                    case R.id.roomNameImg:
                        roomName.setText(String1);
                        break;
                    case R.id.categoryImg:
                        category.setText(String1);
                        break;
                    case R.id.serviceCateiImg:
                        serviceCate.setText(String1);
                }
            }
        });
        builder.show();
    }
}
