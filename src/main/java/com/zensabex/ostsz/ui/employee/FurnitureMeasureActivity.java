/*
 * Collects a furniture measurement for an order and submits it through MeasurePresenter: a room
 * name and a furniture name (typed, or picked from server-supplied lists), one hand drawing, and
 * up to six photos. On start it asks the presenter for the room and furniture choices (method 0).
 * If a measureId came with the intent, that reply triggers a second request, and its answer
 * (method 27) fills the form with the existing record. Photos are split across three lists: save
 * holds server paths already stored, imagesPath holds newly picked local files, and delete
 * collects server paths the user removed by long press. UpdateImg redraws the grid from save and
 * imagesPath, and a successful submit (method 6) ends in a confirmation dialog that closes the
 * screen.
 */
package com.zensabex.ostsz.ui.employee;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.zensabex.ostsz.widget.IncludeImageB;
import com.alnemex.basetools.mvp.view.BaseActivity;
import com.alnemex.basetools.utils.DensityTools;
import com.alnemex.basetools.utils.ScreenTools;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.AlbumListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FurnitureMeasureActivity extends BaseActivity<MeasurePresenter> implements MeasureUi {

    @BindView(R.id.roomName)
    EditText roomName;
    @BindView(R.id.furnitureName)
    EditText furnitureName;
    @BindView(R.id.hand_draw)
    ImageView handDraw;
    @BindView(R.id.list)
    FluidLayout list;

    /**
     * Newly picked local photos, kept as AlbumFile objects so the album picker can show them as
     * already checked and so repeated picks can be filtered with contains.
     */
    private ArrayList<AlbumFile> imagesPath = new ArrayList<>();
    /**
     * Passed to the presenter with the commit and, after a successful submit, to deleteImg;
     * nothing in this class adds entries to it.
     */
    private ArrayList<String> imagesPath_s = new ArrayList<>();
    /**
     * Local path of the hand drawing; it stays empty until the camera or album returns one, and a
     * new record cannot be submitted while it is empty.
     */
    private String handDrawPath = "";
    /**
     * Taken from the id extra; used to request the room and furniture choices and sent with the
     * commit.
     */
    private String orderId;
    /**
     * Each adapter is built only when the method 0 reply carries the matching array (rooms for
     * this one, name for the furniture one); otherwise it stays unset.
     */
    private ArrayAdapter<String> roomNameAdapter;
    private ArrayAdapter<String> furnitureAdapter;
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.titileContent)
    TextView titileContent;
    /**
     * Fixed file name img.png under Config.getIMAGEPATH(); handed to the presenter on commit and
     * to deleteImg after success.
     */
    private String handDrawPath_s = Config.getIMAGEPATH() + File.separator + "img.png";
    /**
     * Id of an existing measurement from the measureId extra; when non-empty, the screen loads
     * that record after the choices arrive instead of starting blank.
     */
    private String measureId = "";
    // true once an existing measurement has been loaded from the server
    private boolean old;
    @BindView(R.id.imageClick)
    ImageView addImg;
    /**
     * Server paths of stored photos the user removed; a long press moves a path from save to here,
     * and the list is sent as JSON with the commit.
     */
    private List<String> delete = new ArrayList<>();
    /**
     * Server paths of stored photos still kept; filled by fillView and counted together with
     * imagesPath against the six-photo limit.
     */
    private List<String> save = new ArrayList<>();

    /**
     * Dispatches presenter replies by method code: 0 is the room and furniture choices, 6 is a
     * successful submit, and 27 is the existing measurement; any other code is ignored.
     */
    @Override
    public void onSuccess(JsonElement result, int method) {
        switch (method) {
            case 0:
                JsonElement rooms = result.getAsJsonObject().get("rooms");
                if (JsonUtil.isSave(rooms)) {
                    List<String> list = parseJson(rooms.getAsJsonArray());
                    roomNameAdapter = new ArrayAdapter<>(this, R.layout.spiner_item, list);
                }
                JsonElement name = result.getAsJsonObject().get("name");
                if (JsonUtil.isSave(name)) {
                    List<String> list = parseJson(name.getAsJsonArray());
                    furnitureAdapter = new ArrayAdapter<>(this, R.layout.spiner_item, list);
                }
                // When a second request follows, the loading indicator stays up, and fillView
                // dismisses it once the existing record arrives.
                if (!TextUtils.isEmpty(measureId)) {
                    p.pullOrderInfo(measureId, "mized");
                } else {

                    dismissLoad();
                }
                break;
            case 6:

                // Finishing happens only in the button handler, so the screen stays open until the
                // user acknowledges the success message.
                AlertDialog alertDialog = new AlertDialog.Builder(this)
                        .setMessage("提交信息成功")
                        .setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        p.deleteImg(imagesPath_s, handDrawPath_s);
                                        dialog.dismiss();
                                        finish();
                                    }
                                })
                        .create();
                alertDialog.show();


                dismissLoad();
                break;
            case 27:
                // The existing record is nested under the list key of the reply.
                fillView(result.getAsJsonObject().get("list").getAsJsonObject());

                break;
        }
    }

    /**
     * Fills the form from an existing record: the text fields from mized_rooms and mized_name, and
     * the drawing and photos loaded from the media host by their relative paths, with each photo
     * path also appended to save. It sets old, so commit no longer demands new images.
     */
    private void fillView(JsonObject object) {
        old = true;
        JsonElement mized_rooms = object.get("mized_rooms");
        if (JsonUtil.isSave(mized_rooms)) {
            roomName.setText(mized_rooms.getAsString());
        }
        JsonElement mized_name = object.get("mized_name");
        if (JsonUtil.isSave(mized_name)) {
            furnitureName.setText(mized_name.getAsString());
        }
        JsonElement mized_draw = object.get("mized_draw");
        if (JsonUtil.isSave(mized_draw)) {
            // Only the stored drawing is displayed; handDrawPath stays empty, so the commit
            // carries a new drawing only if the user picks one.
            GlideApp.with(this).load("http://media.example" + mized_draw.getAsString()).placeholder(R.drawable.placehold).error(R.drawable.fail).into(handDraw);
        }
        JsonElement mized_photo = object.get("photo");
        if (JsonUtil.isSave(mized_photo)) {
            JsonArray jsonArray = mized_photo.getAsJsonArray();
            for (int i = 0; i < jsonArray.size(); i++) {
                IncludeImage imageView = new IncludeImage(this);
                // The tag holds the server path, so the long-press handler knows which entry to
                // move from save to delete.
                imageView.setTag(jsonArray.get(i).getAsString());
                ImageView image = imageView.findViewById(R.id.img);
                imageView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        String  tag = (String) view.getTag();
                        save.remove(tag);
                        delete.add(tag);
                        // Rebuilding from save and imagesPath drops the removed tile and
                        // re-evaluates the add button.
                        UpdateImg();
                        return true;
                    }
                });
                GlideApp.with(this).load("http://media.example" + jsonArray.get(i).getAsString()).placeholder(R.drawable.placehold).error(R.drawable.fail).into(image);
                // Three square tiles per row: each side is (screen width − 3 × 10dp) / 3, and 5dp
                // margins on every side give 10dp between tiles. On a 1080px screen at 3x density,
                // 10dp is 30px, so a side is (1080 − 90) / 3 = 330px.
                int screenWidth = ScreenTools.getScreenWidth(this);
                int right = DensityTools.dp2px(this, 10);
                int with = (screenWidth - 3 * right) / 3;
                FluidLayout.LayoutParams layoutParams = new FluidLayout.LayoutParams(with, with);
                layoutParams.setMargins(right / 2, right / 2, right / 2, right / 2);
                list.addView(imageView, layoutParams);
                // The grid order follows save order, which UpdateImg reproduces when it rebuilds.
                save.add(jsonArray.get(i).getAsString());
            }
        }
        // Enforces the six-photo limit across stored and new photos; for example, 4 stored plus 2
        // new hides the add button.
        addImg.setVisibility(imagesPath.size() + save.size() < 6 ? View.VISIBLE : View.GONE);
        dismissLoad();
    }

    /**
     * Builds a full-width tile for a server image with 5dp top and bottom margins. A long press on
     * the inner image moves its path from save to delete and removes the tile from list.
     */
    @NonNull
    private IncludeImageB addNetImage(String imgPath) {
        IncludeImageB parent = new IncludeImageB(getBaseContext());
        parent.setTag(imgPath);
        parent.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView img = parent.findViewById(R.id.img);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        int top = DensityTools.dp2px(getBaseContext(), 5);
        params.setMargins(0, top, 0, top);
        parent.setLayoutParams(params);
        img.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The path is stored on the parent tile, not on the inner image that received the
                // press.
                View viewParent = (View) view.getParent();
                String tag = (String) viewParent.getTag();
                save.remove(tag);
                delete.add(tag);
                list.removeView(viewParent);
                return false;
            }
        });
        GlideApp.with(getBaseContext()).load("http://media.example" + imgPath).placeholder(R.drawable.placehold).error(R.drawable.fail).into(img);
        return parent;
    }

    /**
     * Copies a JSON array of strings into a list in the same order; an empty array gives an empty
     * list.
     */
    private List<String> parseJson(JsonArray jsonArray) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            list.add(jsonArray.get(i).getAsString());
        }
        return list;
    }


    /**
     * Reads the launch extras before the views bind: id becomes orderId, and measureId selects
     * edit mode. A missing measureId leaves it empty, which keeps the screen in new-record mode.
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
        return R.layout.activty_employee_personal_furniture_measure;
    }

    /**
     * Starts the load chain: the choice request goes out here, and the loading indicator shows
     * until onSuccess or fillView dismisses it.
     */
    @Override
    protected void logicAfterInitView() {
        rightIcon.setImageResource(R.mipmap.back);
        titileContent.setText("家具测量");
        p.pullRoomSeleteData(orderId);
        loading();
    }

    @Override
    protected MeasurePresenter providePresenter() {
        return new MeasurePresenter(this);
    }

    @Override
    protected void removeActivity() {
        ac.removeActivity(this);
    }


    @OnClick({R.id.furnitureNameImg, R.id.roomNameImg, R.id.hand_draw, R.id.commit, R.id.imageClick, R.id.right_icon})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.right_icon:
                finish();
                break;
            case R.id.commit:
                String rooms = roomName.getText().toString();
                String name = furnitureName.getText().toString();
                // Both names are required in every mode; otherwise only a toast is shown.
                if (!TextUtils.isEmpty(rooms) && !TextUtils.isEmpty(name)) {
                    // an existing measurement may be submitted without new images
                    if (old) {
                        // save and delete are serialized with Gson into JSON string arrays, so the
                        // presenter receives the kept and removed server paths as text.
                        p.commitInfoOfFurniture(rooms, name, handDrawPath, imagesPath, orderId,
                                getGson().toJson(save), getGson().toJson(delete), measureId, imagesPath_s,
                                handDrawPath_s);
                        loading();
                    } else if (!TextUtils.isEmpty(handDrawPath) && imagesPath.size() > 0) {
                        p.commitInfoOfFurniture(rooms, name, handDrawPath, imagesPath, orderId,
                                getGson().toJson(save), getGson().toJson(delete), measureId, imagesPath_s,
                                handDrawPath_s);
                        loading();
                    } else {
                        toastShort("请添加图片");
                    }
                } else {
                    toastShort("选择或填写相关内容");
                }
                break;
            case R.id.furnitureNameImg:
                // The chosen item from the list overwrites whatever was typed in the matching
                // field.
                showDialog(furnitureAdapter, view);
                break;
            case R.id.roomNameImg:
                showDialog(roomNameAdapter, view);
                break;
            case R.id.hand_draw:
                // Offers camera or album for the drawing; either result replaces handDrawPath and
                // the preview, so only one drawing is kept.
                new AlertDialog.Builder(this)
                        .setItems(new String[]{"相机", "相册",}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case 0:
                                        Album.camera(FurnitureMeasureActivity.this)
                                                .image()
                                                .listener(new AlbumListener<String>() {
                                                    @Override
                                                    public void onAlbumResult(int requestCode, @NonNull String result) {
                                                        handDrawPath = result;
                                                        GlideApp.with(FurnitureMeasureActivity.this).load(handDrawPath).placeholder(R.drawable.placehold).error(R.drawable.fail).into(handDraw);
                                                    }

                                                    @Override
                                                    public void onAlbumCancel(int requestCode) {

                                                    }
                                                })
                                                .start();
                                        break;
                                    case 1:
                                        Album.album(FurnitureMeasureActivity.this)
                                                .singleChoice()
                                                .listener(new AlbumListener<ArrayList<AlbumFile>>() {
                                                    @Override
                                                    public void onAlbumResult(int requestCode, @NonNull ArrayList<AlbumFile> result) {
                                                        // The picker is in singleChoice mode, so the first
                                                        // entry is the only one.
                                                        handDrawPath = result.get(0).getPath();
                                                        GlideApp.with(FurnitureMeasureActivity.this).load(handDrawPath).placeholder(R.drawable.placehold).error(R.drawable.fail).into(handDraw);
                                                    }

                                                    @Override
                                                    public void onAlbumCancel(int requestCode) {

                                                    }
                                                })
                                                .requestCode(1000)
                                                .start();
                                        break;
                                }
                                dialog.dismiss();
                            }
                        })
                        .create()
                        .show();

                break;
            case R.id.imageClick:
                new AlertDialog.Builder(this)
                        .setItems(new String[]{"相机", "相册",}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case 0:
                                        Album.camera(FurnitureMeasureActivity.this)
                                                .image()
                                                .listener(new AlbumListener<String>() {
                                                    @Override
                                                    public void onAlbumResult(int requestCode, @NonNull String result) {
                                                        // The camera returns a bare path, which is wrapped
                                                        // in an AlbumFile so both sources share imagesPath.
                                                        AlbumFile file = new AlbumFile();
                                                        file.setPath(result);
                                                        imagesPath.add(file);
                                                        UpdateImg();
                                                    }

                                                    @Override
                                                    public void onAlbumCancel(int requestCode) {

                                                    }
                                                })
                                                .start();
                                        break;
                                    case 1:
                                        Album.album(FurnitureMeasureActivity.this)
                                                .multipleChoice()
                                                .checkedList(imagesPath)
                                                .selectCount(6 - save.size())
                                                .listener(new AlbumListener<ArrayList<AlbumFile>>() {
                                                    @Override
                                                    public void onAlbumResult(int requestCode, @NonNull ArrayList<AlbumFile> result) {
                                                        for (AlbumFile albumFile : result) {
                                                            // The skip avoids duplicating files that were
                                                            // already checked before this pick.
                                                            if (!imagesPath.contains(albumFile)) {
                                                                imagesPath.add(albumFile);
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
                                dialog.dismiss();
                            }
                        })
                        .create()
                        .show();

                break;


        }
    }

    /**
     * Rebuilds the whole grid: stored server photos come first, then new local ones, with the same
     * three-per-row tile size as fillView. Each tile's tag is its key, a server path for a stored
     * photo and the AlbumFile for a new one, and the long-press handlers rely on that.
     */
    private void UpdateImg() {
        list.removeAllViews();
        if (save.size() > 0) {

            for (int i = 0; i < save.size(); i++) {
                IncludeImage imageView = new IncludeImage(this);
                imageView.setTag(save.get(i));
                ImageView image = imageView.findViewById(R.id.img);
                imageView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        String  img = (String) view.getTag();
                        save.remove(img);
                        delete.add(img);
                        // This handler removes only this tile instead of rebuilding, so it updates
                        // the add button itself.
                        list.removeView(view);
                        addImg.setVisibility(imagesPath.size() + save.size() < 6 ? View.VISIBLE : View.GONE);
                        return true;
                    }
                });
                GlideApp.with(getContext()).load("http://media.example" + save.get(i)).placeholder(R.drawable.placehold).error(R.drawable.fail).into(image);
                int screenWidth = ScreenTools.getScreenWidth(this);
                int right = DensityTools.dp2px(this, 10);
                int with = (screenWidth - 3 * right) / 3;
                FluidLayout.LayoutParams layoutParams = new FluidLayout.LayoutParams(with, with);
                layoutParams.setMargins(right / 2, right / 2, right / 2, right / 2);
                list.addView(imageView, layoutParams);
            }
        }
        for (AlbumFile url : imagesPath) {
            IncludeImage imageView = new IncludeImage(this);
            imageView.setTag(url);
            ImageView image = imageView.findViewById(R.id.img);
            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    AlbumFile tag = (AlbumFile) view.getTag();
                    // Removing a new photo only drops it from imagesPath; nothing goes to delete
                    // because the server never had it.
                    imagesPath.remove(tag);
                    UpdateImg();
                    return true;
                }
            });
            GlideApp.with(this).load(url.getPath()).placeholder(R.drawable.placehold).error(R.drawable.fail).into(image);
            int screenWidth = ScreenTools.getScreenWidth(this);
            int right = DensityTools.dp2px(this, 10);
            int with = (screenWidth - 3 * right) / 3;
            FluidLayout.LayoutParams layoutParams = new FluidLayout.LayoutParams(with, with);
            layoutParams.setMargins(right / 2, right / 2, right / 2, right / 2);
            list.addView(imageView, layoutParams);
        }
        if (imagesPath.size() + save.size() < 6) {
            addImg.setVisibility(View.VISIBLE);
        } else {
            addImg.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the adapter items as a list; the id of the icon that opened it decides which text
     * field receives the chosen item.
     */
    private void showDialog(final ArrayAdapter<String> adapter, final View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String string = adapter.getItem(which);
                switch (view.getId()) {
                    case R.id.furnitureNameImg:
                        furnitureName.setText(string);
                        break;
                    case R.id.roomNameImg:
                        roomName.setText(string);
                        break;
                }
            }
        });

        builder.show();

    }
}
