/*
 * Lets an employee record a wallpaper measurement for an order. It loads the room and state
 * choices, the saved measurement if one exists, and the service phone, then collects typed values,
 * picked values and photos and hands them to MeasurePresenter. Replies reach onSuccess keyed by a
 * method code, and the first reply (code 0) starts the fetch of the saved record when a measureId
 * was passed. Photos are kept in two lists: server paths in saves and local picks in imageUrls.
 * The photo grid and the add button's visibility both follow the combined count of these lists,
 * capped at six. Long-pressing a server photo moves its path into deletes, so the commit sends
 * kept and removed paths as JSON along with the new files.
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

public class WallPagerMeasureActivity extends BaseActivity<MeasurePresenter> implements MeasureUi {
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.titileContent)
    TextView titileContent;
    @BindView(R.id.lift_icon)
    ImageView liftIcon;
    @BindView(R.id.roomName)
    EditText roomName;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.yx)
    EditText alienInput;
    @BindView(R.id.isFit)
    TextView isFit;
    @BindView(R.id.yxbj)
    EditText offerInput;
    @BindView(R.id.pj)
    EditText typeInput;
    @BindView(R.id.zc)
    EditText girthInput;
    @BindView(R.id.gd)
    EditText heightInput;
    @BindView(R.id.js)
    EditText expectInput;
    @BindView(R.id.isWaste)
    TextView isWaste;
    @BindView(R.id.note)
    EditText note;
    @BindView(R.id.content)
    FluidLayout content;
    /**
     * Order id read from the "id" extra; used for the option and phone fetches and sent with the
     * commit.
     */
    private String orderId;
    /**
     * Dropdown adapters built in fillView. roomsAdapter and stateAdapter stay null when the code 0
     * reply lacks that array, while the other two are built from Config.YNF and Config.YNW.
     */
    private ArrayAdapter<String> roomsAdapter;
    private ArrayAdapter<String> stateAdapter;
    private ArrayAdapter<String> ynfAdapter;
    private ArrayAdapter<String> ynwAdapter;
    /**
     * Server paths of the photos currently kept; filled from the saved record's photo array and
     * shrunk by long-press.
     */
    private List<String> saves = new ArrayList<>();
    /**
     * Server paths removed by long-press, in the order they were removed; sent as JSON text on
     * commit.
     */
    private List<String> deletes = new ArrayList<>();
    /**
     * Local files from the camera or album, not yet on the server; UpdateImg draws them after the
     * server photos.
     */
    private List<AlbumFile> imageUrls = new ArrayList<>();
    /**
     * Passed to the presenter on commit and again to deleteImg after a successful submit; this
     * class never adds to it.
     */
    private List<String> imageUrls_s = new ArrayList<>();
    /**
     * The add-photo tile; shown only while saves plus imageUrls hold fewer than six entries.
     */
    @BindView(R.id.image)
    ImageView image;
    /**
     * Set from the "measureId" extra. When present, the saved measurement is fetched after the
     * options arrive, and the id is sent with the commit.
     */
    private String measureId;
    /**
     * Filled only by the code 28 reply and stays null if that reply has no usable value.
     */
    private String service_phone;
    
    @Override
    protected void logicBeforeInitView() {
        // Registers with the shared activity stack so removeActivity can drop it on teardown.
        ac.addActivity(this);
        CameraTools.init();
        Intent intent = getIntent();
        // Both extras are optional; a missing one leaves its field null.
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
        return R.layout.activty_employee_wallpaper_measure;
    }
    
    @Override
    protected void logicAfterInitView() {
        rightIcon.setImageResource(R.mipmap.back);
        titileContent.setText("墙纸测量");
        liftIcon.setImageResource(R.drawable.telephone);
        // The options request goes first because its reply (code 0) chains the saved-record fetch.
        // The loading indicator started here is closed by that chain, never by the phone reply
        // (code 28), which does not call dismissLoad.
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
    
    @Override
    public void onSuccess(JsonElement result, int method) {
        // Method codes handled: 0 dropdown options, 5 successful submit, 27 saved record under
        // "list", 28 service phone.
        switch (method) {
            case 0:
                fillView(result);
                // Without a measureId there is no record to load, so the indicator closes here;
                // otherwise it stays up until code 27 arrives.
                if (measureId != null) {
                    p.pullOrderInfo(measureId, "wallpaper");
                } else {
                    dismissLoad();
                }
                break;
            case 5:
                dismissLoad();
                AlertDialog alertDialog = new AlertDialog.Builder(this).setMessage("提交信息成功")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // The cast holds because imageUrls_s is the ArrayList created at
                                // field initialisation.
                                p.deleteImg((ArrayList<String>) imageUrls_s);
                                dialogInterface.dismiss();
                                finish();
                            }
                        })
                        .create();
                alertDialog.show();
                break;
            case 27:
                // Each wallpaper_* key inside "list" is optional; a missing one leaves its view
                // unchanged.
                JsonObject jsonObject = result.getAsJsonObject().get("list").getAsJsonObject();
                addString(jsonObject);
                dismissLoad();
                break;
            case 28:
                JsonElement service = result.getAsJsonObject().get("service");
                // isSave is checked on the element, the object and the phone value in turn, so a
                // reply with no usable service block leaves service_phone null.
                JsonObject obj = JsonUtil.isSave(service) ? service.getAsJsonObject() : null;
                if (JsonUtil.isSave(obj)) {
                    JsonElement jsonElement = obj.get("service_phone");
                    if (JsonUtil.isSave(jsonElement)) {
                        service_phone = jsonElement.getAsString();
                    }
                }
                break;
        }
    }
    
    /**
     * Copies each optional wallpaper_* value into its view, then draws each server photo as a grid
     * tile and appends its path to saves. Neither saves nor the grid is cleared first, so this
     * expects to run once on an empty grid.
     */
    private void addString(JsonObject jsonObject) {
        JsonElement j_room = jsonObject.get("wallpaper_rooms");
        if (JsonUtil.isSave(j_room)) {
            roomName.setText(j_room.getAsString());
        }
        
        JsonElement j_status = jsonObject.get("wallpaper_state");
        if (JsonUtil.isSave(j_status)) {
            status.setText(j_status.getAsString());
        }
        
        JsonElement j_wallpaper_status = jsonObject.get("wallpaper_status");
        if (JsonUtil.isSave(j_wallpaper_status)) {
            isFit.setText(j_wallpaper_status.getAsString());
        }
        
        JsonElement j_wallpaper_alien = jsonObject.get("wallpaper_alien");
        if (JsonUtil.isSave(j_wallpaper_alien)) {
            alienInput.setText(j_wallpaper_alien.getAsString());
        }
        
        JsonElement j_wallpaper_offer = jsonObject.get("wallpaper_offer");
        if (JsonUtil.isSave(j_wallpaper_offer)) {
            offerInput.setText(j_wallpaper_offer.getAsString());
        }
        
        JsonElement j_wallpaper_type = jsonObject.get("wallpaper_type");
        if (JsonUtil.isSave(j_wallpaper_type)) {
            typeInput.setText(j_wallpaper_type.getAsString());
        }
        
        JsonElement j_wallpaper_girth = jsonObject.get("wallpaper_girth");
        if (JsonUtil.isSave(j_wallpaper_girth)) {
            girthInput.setText(j_wallpaper_girth.getAsString());
        }
        
        JsonElement j_wallpaper_height = jsonObject.get("wallpaper_height");
        if (JsonUtil.isSave(j_wallpaper_height)) {
            heightInput.setText(j_wallpaper_height.getAsString());
        }
        
        JsonElement j_wallpaper_expect = jsonObject.get("wallpaper_expect");
        if (JsonUtil.isSave(j_wallpaper_expect)) {
            expectInput.setText(j_wallpaper_expect.getAsString());
        }
        
        JsonElement j_wallpaper_loss = jsonObject.get("wallpaper_loss");
        if (JsonUtil.isSave(j_wallpaper_loss)) {
            isWaste.setText(j_wallpaper_loss.getAsString());
        }
        
        JsonElement j_wallpaper_text = jsonObject.get("wallpaper_text");
        if (JsonUtil.isSave(j_wallpaper_text)) {
            note.setText(j_wallpaper_text.getAsString());
        }
        
        JsonElement j_photo = jsonObject.get("photo");
        if (JsonUtil.isSave(j_photo)) {
            JsonArray photo = j_photo.getAsJsonArray();
            int length = photo.size();
            
            // Each tile carries its server path as its tag so the long-press handler can locate it
            // in saves.
            for (int i = 0; i < length; i++) {
                IncludeImage includeImage = new IncludeImage(this);
                includeImage.setTag(photo.get(i).getAsString());
                ImageView img = includeImage.findViewById(R.id.img);
                includeImage.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        String url = (String) view.getTag();
                        // Moves the path from kept to deleted and removes only this tile, without
                        // rebuilding the grid; the add tile reappears once the count falls below
                        // six.
                        saves.remove(url);
                        deletes.add(url);
                        content.removeView(view);
                        image.setVisibility((imageUrls.size() + saves.size()) < 6 ? View.VISIBLE : View.GONE);
                        return true;
                    }
                });
                
                GlideApp.with(this)
                        .load("http://images.example" + photo.get(i).getAsString())
                        .placeholder(R.drawable.placehold)
                        .error(R.drawable.fail)
                        .into(img);
                
                // Three tiles per row: p is 10dp in pixels and each tile has p/2 margin on every
                // side, so a row takes 3*(width+p) pixels. With a 1080px screen and p = 30, width
                // = (1080 - 90) / 3 = 330 and each tile spans 360.
                int screenWidth = ScreenTools.getScreenWidth(this);
                int p = DensityTools.dp2px(this, 10);
                int width = (screenWidth - p * 3) / 3;
                FluidLayout.LayoutParams layoutParams = new FluidLayout.LayoutParams(width, width);
                layoutParams.setMargins(p / 2, p / 2, p / 2, p / 2);
                
                content.addView(includeImage, layoutParams);
                saves.add(photo.get(i).getAsString());
            }
        }
        // Example: 4 server photos and 1 local pick give 5, so the add tile stays visible; a sixth
        // photo hides it.
        image.setVisibility((imageUrls.size() + saves.size()) < 6 ? View.VISIBLE : View.GONE);
        
    }


    /**
     * Builds the dropdown adapters from the code 0 reply, where rooms and state are arrays whose
     * elements are read as strings.
     */
    private void fillView(JsonElement result) {
        JsonObject j_list = result.getAsJsonObject();
        JsonElement j_room = j_list.get("rooms");
        if (JsonUtil.isSave(j_room)) {
            List<String> rooms = parseJson(j_room.getAsJsonArray());
            roomsAdapter = new ArrayAdapter<>(getBaseContext(), R.layout.spiner_item, rooms);
        }
        
        JsonElement j_status = j_list.get("state");
        if (JsonUtil.isSave(j_status)) {
            List<String> status = parseJson(j_status.getAsJsonArray());
            stateAdapter = new ArrayAdapter<>(getBaseContext(), R.layout.spiner_item, status);
        }
        
        ynfAdapter = new ArrayAdapter<>(getBaseContext(), R.layout.spiner_item, Config.YNF);
        ynwAdapter = new ArrayAdapter<>(getBaseContext(), R.layout.spiner_item, Config.YNW);
    }
    
    /**
     * Converts a JSON array of primitives into strings in array order; an empty array gives an
     * empty list.
     */
    private List<String> parseJson(JsonArray j_status) {
        List<String> rooms = new ArrayList<>();
        int length = j_status.size();
        for (int i = 0; i < length; i++) {
            rooms.add(j_status.get(i).getAsString());
        }
        return rooms;
    }
    
    /**
     * Each of the four icon ids opens a picker through showDialog, and the clicked view tells the
     * picker which field to fill.
     */
    @OnClick({R.id.isFitImg, R.id.isWasteImg, R.id.roomNameImg, R.id.right_icon, R.id.commit, R.id.statusImg, R.id.image, R.id.lift_icon})
    public void onViewClicked(final View view) {
        switch (view.getId()) {
            case R.id.isFitImg:
                showDialog(ynfAdapter, view);
                break;
            case R.id.isWasteImg:
                showDialog(ynwAdapter, view);
                break;
            case R.id.roomNameImg:
                showDialog(roomsAdapter, view);
                break;
            case R.id.right_icon:
                finish();
                break;
            case R.id.commit:
                // Every value is read as plain text, so a field left untouched is sent as an empty
                // string.
                String roomName = this.roomName.getText().toString();
                String status = this.status.getText().toString();
                String isFit = this.isFit.getText().toString();
                String alien = this.alienInput.getText().toString();
                String offer = this.offerInput.getText().toString();
                String type = this.typeInput.getText().toString();
                String garth = this.girthInput.getText().toString();
                String height = this.heightInput.getText().toString();
                String expect = this.expectInput.getText().toString();
                String waste = this.isWaste.getText().toString();
                String noteStr = this.note.getText().toString();
                
                // saves and deletes go out as JSON text while imageUrls goes as AlbumFile objects;
                // the code 5 reply later ends the loading state.
                p.commitInfoOfWallpager(
                        roomName, status, isFit, alien, offer, type, garth, height,
                        expect, waste, noteStr, orderId, imageUrls, getGson().toJson(saves),
                        getGson().toJson(deletes), measureId, imageUrls_s);
                loading();
                break;
            case R.id.statusImg:
                showDialog(stateAdapter, view);
                break;
            
            case R.id.image:
                // Item 0 opens the camera and item 1 the album, matching the switch below.
                String[] way = new String[]{"相机", "相册"};
                AlertDialog alertDialog = new AlertDialog.Builder(this)
                        .setItems(way, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case 0:
                                        Album.camera(WallPagerMeasureActivity.this)
                                                .image().listener(new AlbumListener<String>() {
                                            @Override
                                            public void onAlbumResult(int requestCode, @NonNull String result) {
                                                // The camera returns only a path, so it is wrapped
                                                // in an AlbumFile to share the list and grid with
                                                // album picks.
                                                AlbumFile albumFile = new AlbumFile();
                                                albumFile.setPath(result);
                                                imageUrls.add(albumFile);
                                                /**
                                                 * 拍照需要重新填充容器，以便展示
                                                 */
                                                UpdateImg();
                                            }
                                            
                                            @Override
                                            public void onAlbumCancel(int requestCode) {
                                            
                                            }
                                        }).start();
                                        break;
                                    case 1:
                                        // selectCount leaves room for the server photos: with 2
                                        // paths in saves the album allows 4 picks, and checkedList
                                        // preselects the current local picks.
                                        Album.album(WallPagerMeasureActivity.this).multipleChoice()
                                                .checkedList((ArrayList<AlbumFile>) imageUrls)
                                                .selectCount(6 - saves.size())
                                                .listener(new AlbumListener<ArrayList<AlbumFile>>() {
                                                    @Override
                                                    public void onAlbumResult(int requestCode, @NonNull ArrayList<AlbumFile> result) {
                                                        // Only picks not already in imageUrls, judged by
                                                        // AlbumFile equality, are added, so reopening the
                                                        // album does not duplicate earlier choices.
                                                        for (AlbumFile a : result) {
                                                            if (!imageUrls.contains(a)) {
                                                                imageUrls.add(a);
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
                        }).create();
                alertDialog.show();
                break;
            
            case R.id.lift_icon:
                // Until the code 28 reply sets service_phone, the icon shows a toast instead of
                // dialing.
                if (service_phone != null) {
                    PhoneUtils.call(service_phone, this);
                } else {
                    toastShort("无法获取客服电话");
                }
                break;
        }
    }
    
    /**
     * Shows the adapter's items in a list dialog. The id of the view that was clicked decides
     * which TextView receives the chosen item, and an id outside the four cases changes nothing.
     */
    private void showDialog(final ArrayAdapter<String> adapter, final View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String selectString = adapter.getItem(which);
                switch (view.getId()) {
                    case R.id.roomNameImg:
                        roomName.setText(selectString);
                        break;
                    
                    case R.id.statusImg:
                        status.setText(selectString);
                        break;
                    
                    case R.id.isFitImg:
                        isFit.setText(selectString);
                        break;
                    
                    case R.id.isWasteImg:
                        isWaste.setText(selectString);
                        break;
                }
            }
        });
        builder.show();
    }
    
    /**
     * Returns false at the first null or empty argument and true otherwise, including when called
     * with no arguments.
     */
    private boolean fillDate(@NonNull final String... date) {
        boolean isPass = true;
        for (int i = 0; i < date.length; i++) {
            if (TextUtils.isEmpty(date[i])) {
                isPass = false;
                break;
            }
        }
        return isPass;
    }

    /**
     * Rebuilds the whole photo grid: server photos from saves first, then local picks from
     * imageUrls, and finally resets the add tile from their combined count.
     */
    private void UpdateImg() {
        // Clearing first keeps tiles from piling up, since each call redraws every photo.
        content.removeAllViews();
        
        if (saves.size() > 0) {
            for (int i = 0; i < saves.size(); i++) {
                IncludeImage includeImage = new IncludeImage(this);
                includeImage.setTag(saves.get(i));
                ImageView img = includeImage.findViewById(R.id.img);
                includeImage.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        String url = (String) view.getTag();
                        saves.remove(url);
                        deletes.add(url);
                        content.removeView(view);
                        image.setVisibility((imageUrls.size() + saves.size()) < 6 ? View.VISIBLE : View.GONE);
                        return true;
                    }
                });
                
                GlideApp.with(this)
                        .load("http://images.example" + saves.get(i))
                        .placeholder(R.drawable.placehold)
                        .error(R.drawable.fail)
                        .into(img);
                
                int screenWidth = ScreenTools.getScreenWidth(this);
                int p = DensityTools.dp2px(this, 10);
                int width = (screenWidth - p * 3) / 3;
                FluidLayout.LayoutParams layoutParams = new FluidLayout.LayoutParams(width, width);
                layoutParams.setMargins(p / 2, p / 2, p / 2, p / 2);
                
                content.addView(includeImage, layoutParams);
            }
        }
        for (AlbumFile a : imageUrls) {
            IncludeImage includeImage = new IncludeImage(this);
            // Local tiles are tagged with their AlbumFile rather than a path, so their long-press
            // removes the file from imageUrls and adds nothing to deletes.
            includeImage.setTag(a);
            ImageView img = includeImage.findViewById(R.id.img);
            includeImage.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    AlbumFile albumFile = (AlbumFile) view.getTag();
                    imageUrls.remove(albumFile);
                    // Unlike a server tile, removing a local tile redraws the grid by calling this
                    // same method again.
                    UpdateImg();
                    return true;
                }
            });
            
            // Loads straight from the local file path, with no server prefix.
            GlideApp.with(this)
                    .load(a.getPath())
                    .placeholder(R.drawable.placehold)
                    .error(R.drawable.fail)
                    .into(img);
            
            int screenWidth = ScreenTools.getScreenWidth(this);
            int p = DensityTools.dp2px(this, 10);
            int width = (screenWidth - p * 3) / 3;
            FluidLayout.LayoutParams layoutParams = new FluidLayout.LayoutParams(width, width);
            layoutParams.setMargins(p / 2, p / 2, p / 2, p / 2);
            
            content.addView(includeImage, layoutParams);
        }
        if ((imageUrls.size() + saves.size()) < 6) {
            image.setVisibility(View.VISIBLE);
        } else {
            image.setVisibility(View.GONE);
        }
    }
}
