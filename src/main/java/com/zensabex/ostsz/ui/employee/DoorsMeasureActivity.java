/*
 * Lets an employee record a door measurement for an order. Option lists, an optional existing
 * record and a service phone number are requested from MeasurePresenter, and each result comes
 * back through onSuccess, keyed by a method code. Fields are typed by hand or picked from
 * adapter-backed dialogs. Photos live in three lists: saves holds server paths kept with the
 * record, imageUrls holds new camera or album picks, and deletes collects the server paths that
 * were removed. UpdateImg redraws the photo grid from saves and imageUrls after every change. The
 * commit button sends the field texts and all three lists to the presenter.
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

public class DoorsMeasureActivity extends BaseActivity<MeasurePresenter> implements MeasureUi {
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.titileContent)
    TextView titileContent;
    @BindView(R.id.lift_icon)
    ImageView liftIcon;

    @BindView(R.id.roomName)
    EditText roomName;
    @BindView(R.id.holename)
    TextView holename;
    @BindView(R.id.orientation)
    TextView orientation;
    @BindView(R.id.doorCategory)
    TextView doorCategory;
    @BindView(R.id.isFlatWall)
    TextView isFlatWall;
    @BindView(R.id.isNormal)
    TextView isNormal;
    @BindView(R.id.kd)
    EditText kd;
    @BindView(R.id.gd)
    EditText gd;
    @BindView(R.id.hd)
    EditText hd;
    @BindView(R.id.note)
    EditText note;
    @BindView(R.id.content)
    FluidLayout content;
    @BindView(R.id.image)
    ImageView image;
    /**
     * Taken from the "id" extra and stays null if that extra is absent; passed to the option,
     * phone and commit requests.
     */
    private String orderId;
    private String mFileName;
    private String mFilePath;
    /**
     * An empty value means a new measurement. A non-empty value from the "measureId" extra makes
     * onSuccess fetch that record, and the value is sent back on commit.
     */
    private String measureId = "";

    /**
     * Server paths of photos kept with the record. Filled from a loaded record and shrunk by
     * long-press; its size counts toward the six-photo cap.
     */
    private List<String> saves = new ArrayList<>();
    /**
     * Server paths removed by long-press, sent on commit as a JSON array next to saves.
     */
    private List<String> deletes = new ArrayList<>();
    /**
     * Photos picked this session from the camera or album. They are drawn from local paths, and
     * together with saves they are capped at six by the add tile and the album selectCount.
     */
    private ArrayList<AlbumFile> imageUrls = new ArrayList<>();
    private ArrayList<String> imageUrls_s=new ArrayList<>();
    /**
     * Picker lists created in fillView from the method-0 result, so they exist only after that
     * result arrives; nYAdapter is the exception and uses the fixed Config.YNF list.
     */
    private ArrayAdapter<String> roomsAdapter;
    private ArrayAdapter<String> nameAdapter;
    private ArrayAdapter<String> doorsAdapter;
    private ArrayAdapter<String> flatAdapter;
    private ArrayAdapter<String> nYAdapter;
    private ArrayAdapter<String> directionAdapter;
    /**
     * Set only when the method-28 result holds a non-null service.service_phone; the left title
     * icon dials it.
     */
    private String service_phone;

    @Override
    protected void logicBeforeInitView() {
        // Registers with the shared activity collection; removeActivity takes it out again.
        ac.addActivity(this);
        CameraTools.init();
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
        return R.layout.activty_employee_door_measure;
    }

    @Override
    protected void logicAfterInitView() {
        rightIcon.setImageResource(R.mipmap.back);
        titileContent.setText("木门测量");
        liftIcon.setImageResource(R.drawable.telephone);
        // Option lists are requested first, then loading is shown, then the phone number is
        // requested. The method-28 handler never dismisses loading; only the method-0 or method-27
        // path does.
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
        switch (method) {
            // The option adapters are built before anything else. With a measureId, loading stays
            // on while the existing record is fetched, and the method-27 handler dismisses it;
            // without one, loading ends here.
            case 0:
                fillView(result);
                if (!TextUtils.isEmpty(measureId)) {
                    p.pullOrderInfo(measureId, "doors");
                }else{
                    dismissLoad();
                }
                break;
            case 4:
                dismissLoad();
                // Pressing OK hands imageUrls_s to deleteImg and then closes the screen.
                AlertDialog alertDialog = new AlertDialog.Builder(this).setMessage("提交信息成功").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        p.deleteImg(imageUrls_s);
                        dialogInterface.dismiss();
                        finish();
                    }
                }).create();
                alertDialog.show();
                break;
            case 27:
                // Reads the record from result.list; if that key is missing, getAsJsonObject is
                // called on null and throws.
                addString(result.getAsJsonObject().get("list").getAsJsonObject());
                dismissLoad();
                break;
            case 28:
                // Only the final service_phone value is null-checked; if the service object itself
                // is missing, the chained call throws.
                JsonElement service_phone = result.getAsJsonObject().get("service").getAsJsonObject().get("service_phone");
                if(JsonUtil.isSave(service_phone)){
                    this.service_phone = service_phone.getAsString();
                }
                break;
        }
    }

    /**
     * Copies each present key of a loaded record into its view; absent or JSON-null keys leave
     * that view untouched. Each path in the photo array is appended to saves, so stored photos
     * reduce the room left for new picks, and UpdateImg then redraws the grid from the lists.
     */
    private void addString(JsonObject result) {
        JsonElement doors_rooms = result.get("doors_rooms");
        if(isSave(doors_rooms)){
            roomName.setText(doors_rooms.getAsString());
        }
        JsonElement doors_name = result.get("doors_name");
        if(isSave(doors_name)){
            holename.setText(doors_name.getAsString());
        }
        JsonElement doors_direction = result.get("doors_direction");
        if(isSave(doors_direction)){
            orientation.setText(doors_direction.getAsString());
        }
        JsonElement doors_door = result.get("doors_door");
        if(isSave(doors_door)){
            doorCategory.setText(doors_door.getAsString());
        }
        JsonElement doors_flat = result.get("doors_flat");
        if(isSave(doors_flat)){
            isFlatWall.setText(doors_flat.getAsString());
        }
        JsonElement doors_stack = result.get("doors_stack");
        if(isSave(doors_stack)){
            isNormal.setText(doors_stack.getAsString());
        }
        JsonElement doors_width = result.get("doors_width");
        if(isSave(doors_width)){
            kd.setText(doors_width.getAsString());
        }
        JsonElement doors_height = result.get("doors_height");
        if(isSave(doors_height)){
            gd.setText(doors_height.getAsString());
        }
        JsonElement doors_wall = result.get("doors_wall");
        if(isSave(doors_wall)){
            hd.setText(doors_wall.getAsString());
        }
        JsonElement doors_text = result.get("doors_text");
        if(isSave(doors_text)){
            note.setText(doors_text.getAsString());
        }
        JsonElement photo = result.get("photo");
        if(isSave(photo)){
            JsonArray jsonArray = photo.getAsJsonArray();
            for (int i = 0; i < jsonArray.size(); i++) {
                IncludeImage imageView = new IncludeImage(DoorsMeasureActivity.this);
                imageView.setTag(jsonArray.get(i).getAsString());
                ImageView image = imageView.findViewById(R.id.img);
                // Long-press moves the tile's path from saves to deletes and redraws the grid.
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
                GlideApp.with(DoorsMeasureActivity.this).load("http://image-host.example" + jsonArray.get(i).getAsString()).placeholder(R.drawable.placehold).error(R.drawable.fail).into(image);
                int screenWidth = ScreenTools.getScreenWidth(DoorsMeasureActivity.this);
                int right = DensityTools.dp2px(DoorsMeasureActivity.this, 10);
                // Three square tiles fit per row. For example, if the 10dp gap is 30px on a 1080px
                // screen, the width is (1080 - 90) / 3 = 330, and 15px margins on each side make
                // each tile take 360, so three fill the row.
                int with = (screenWidth - right*3) / 3;
                FluidLayout.LayoutParams layoutParams = new FluidLayout.LayoutParams(with, with);
                layoutParams.setMargins(right/2,right/2,right/2,right/2);
                content.addView(imageView, layoutParams);
                saves.add(jsonArray.get(i).getAsString());
            }
            UpdateImg();

        }

    }

    /**
     * True only for a key that exists and is not JSON null; an empty string still counts as
     * present.
     */
    private boolean isSave(JsonElement element) {
        return element!=null?!element.isJsonNull():false;
    }

    /**
     * Builds the picker adapters from the rooms, name, door, flat and direction arrays. If any of
     * these keys is missing, getAsJsonArray is called on null and throws before the later adapters
     * are made.
     */
    private void fillView(JsonElement result) {
        JsonObject jsonObject = result.getAsJsonObject();
        //房间
        JsonArray rooms = jsonObject.get("rooms").getAsJsonArray();
        List<String> roomList = parseJson(rooms);
        roomsAdapter = new ArrayAdapter<>(this, R.layout.spiner_item, roomList);
        //名字
        JsonArray name = jsonObject.get("name").getAsJsonArray();
        List<String> nameList = parseJson(name);
        nameAdapter = new ArrayAdapter<>(this, R.layout.spiner_item, nameList);
        //门类
        JsonArray doors = jsonObject.get("door").getAsJsonArray();
        List<String> doorsList = parseJson(doors);
        doorsAdapter = new ArrayAdapter<>(this, R.layout.spiner_item, doorsList);
        //墙面是否平整
        JsonArray flat = jsonObject.get("flat").getAsJsonArray();
        List<String> flatList = parseJson(flat);
        flatAdapter = new ArrayAdapter<>(this, R.layout.spiner_item, flatList);
        //方向
        JsonArray direction = jsonObject.get("direction").getAsJsonArray();
        List<String> directionList = parseJson(direction);
        directionAdapter = new ArrayAdapter<>(this, R.layout.spiner_item, directionList);
        //stack
        nYAdapter = new ArrayAdapter<>(this, R.layout.spiner_item, Config.YNF);
    }

    /**
     * Converts each element with getAsString, keeping order and duplicates; an empty array gives
     * an empty list.
     */
    private List<String> parseJson(JsonArray jsonArray) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            list.add(jsonArray.get(i).getAsString());
        }
        return list;
    }

    @OnClick({R.id.commit, R.id.roomNameImg, R.id.holenameImg, R.id.orientationImg, R.id.doorCategoryImg, R.id.isFlatWallImg, R.id.isNormalImg, R.id.lift_icon, R.id.right_icon,R.id.image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commit:
                // Field texts are sent as they stand, including empty strings; nothing is checked
                // before the request.
                String rooms = roomName.getText().toString();
                String name = holename.getText().toString();
                String direction = orientation.getText().toString();
                String door = doorCategory.getText().toString();
                String flat = isFlatWall.getText().toString();
                String stack = isNormal.getText().toString();
                String width = kd.getText().toString();
                String height = gd.getText().toString();
                String wall = hd.getText().toString();
                String text = note.getText().toString();

                // saves and deletes go as Gson JSON arrays of paths, and imageUrls goes as the new
                // files. Loading stays on until the method-4 result arrives.
                p.commitInfoOfDoors(rooms, name, direction, door, flat, stack, width, height, wall, text, imageUrls, getGson().toJson(saves), getGson().toJson(deletes), measureId, orderId,imageUrls_s);
                loading();
                break;
            case R.id.right_icon:
                finish();
                break;
            // Each picker button passes itself as view, so showDialog can tell which field
            // receives the choice.
            case R.id.roomNameImg:
                showDialog(roomsAdapter, view);
                break;
            case R.id.holenameImg:
                showDialog(nameAdapter, view);
                break;
            case R.id.orientationImg:
                showDialog(directionAdapter, view);
                break;
            case R.id.doorCategoryImg:
                showDialog(doorsAdapter, view);
                break;
            case R.id.isFlatWallImg:
                showDialog(flatAdapter, view);
                break;
            case R.id.isNormalImg:
                showDialog(nYAdapter, view);
                break;
            case R.id.image:
                String[] way = new String[]{"相机", "相册"};
                android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(this).setItems(way, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        switch (i) {
                            case 0:
                                // A camera shot is wrapped in a new AlbumFile that holds only its
                                // path, appended to imageUrls, and the grid is redrawn.
                                Album.camera(DoorsMeasureActivity.this)
                                        .image()
                                        .listener(new AlbumListener<String>() {
                                            @Override
                                            public void onAlbumResult(int requestCode, @NonNull String result) {
                                                AlbumFile file=new AlbumFile();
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
                                // checkedList preselects the current new picks, and selectCount
                                // leaves room for stored photos: with 2 paths in saves, up to 4
                                // may be chosen.
                                Album.album(DoorsMeasureActivity.this)
                                        .multipleChoice()
                                        .checkedList(imageUrls)
                                        .selectCount(6 - saves.size())
                                        .listener(new AlbumListener<ArrayList<AlbumFile>>() {
                                            @Override
                                            public void onAlbumResult(int requestCode, @NonNull ArrayList<AlbumFile> result) {
                                                // The album returns the whole new selection.
                                                // retainAll drops the picks the user unchecked, then
                                                // unseen files are appended, so earlier picks keep
                                                // their order and none is added twice.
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
                        dialogInterface.dismiss();
                    }
                }).create();
                alertDialog.show();
                break;
            case R.id.lift_icon:
                // service_phone stays null until a method-28 result supplies it; until then a
                // toast is shown instead of a call.
                if(service_phone!=null){
                    PhoneUtils.call(service_phone,this);
                }else{
                    toastShort("无法获取客服电话");
                }
                break;
        }
    }

    /**
     * Returns true only when every argument is non-empty; with no arguments it returns true.
     */
    private boolean fillDate(@NonNull String... strings) {
        for (int i = 0; i < strings.length; i++) {
            if (TextUtils.isEmpty(strings[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * Lists the adapter's items in a dialog and writes the chosen item into the field that matches
     * the clicked button's id.
     */
    private void showDialog(ArrayAdapter<String> adapter, final View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String string = adapter.getItem(which);
                switch (view.getId()) {
                    case R.id.roomNameImg:
                        roomName.setText(string);
                        break;
                    case R.id.holenameImg:
                        holename.setText(string);
                        break;
                    case R.id.orientationImg:
                        orientation.setText(string);
                        break;
                    case R.id.doorCategoryImg:
                        doorCategory.setText(string);
                        break;
                    case R.id.isFlatWallImg:
                        isFlatWall.setText(string);
                        break;
                    case R.id.isNormalImg:
                        isNormal.setText(string);
                        break;
                }
            }
        });
        builder.show();
    }
    //刷新图片UI
    private void UpdateImg() {
        // Clears the grid and rebuilds it on every call. Stored photos from saves come first and
        // are loaded from the image host by path; new picks from imageUrls follow and are loaded
        // from local paths. Each tile is sized as in addString.
        content.removeAllViews();
        if(saves.size()>0){
            for (int i = 0; i < saves.size(); i++) {
                IncludeImage parent = new IncludeImage(DoorsMeasureActivity.this);
                parent.setTag(saves.get(i));
                ImageView image = parent.findViewById(R.id.img);
                // Long-press on a stored photo moves its path to deletes, so the removal is sent
                // on commit.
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
                GlideApp.with(DoorsMeasureActivity.this).load("http://image-host.example" + saves.get(i)).placeholder(R.drawable.placehold).error(R.drawable.fail).into(image);
                int screenWidth = ScreenTools.getScreenWidth(DoorsMeasureActivity.this);
                int right = DensityTools.dp2px(DoorsMeasureActivity.this, 10);
                int with = (screenWidth - right*3) / 3;
                FluidLayout.LayoutParams layoutParams = new FluidLayout.LayoutParams(with, with);
                layoutParams.setMargins(right/2,right/2,right/2,right/2);
                content.addView(parent, layoutParams);
            }
        }

        for (AlbumFile imageUrl : imageUrls) {
            IncludeImage imageView = new IncludeImage(DoorsMeasureActivity.this);
            imageView.setTag(imageUrl);
            ImageView image = imageView.findViewById(R.id.img);
            // A new pick was never uploaded, so long-press only drops it from imageUrls.
            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    AlbumFile tag = (AlbumFile) view.getTag();
                    imageUrls.remove(tag);
                    UpdateImg();
                    return true;
                }
            });
            GlideApp.with(DoorsMeasureActivity.this).load(imageUrl.getPath()).placeholder(R.drawable.placehold).error(R.drawable.fail).into(image);
            int screenWidth = ScreenTools.getScreenWidth(DoorsMeasureActivity.this);
            int right = DensityTools.dp2px(DoorsMeasureActivity.this, 10);
            int with = (screenWidth - right*3) / 3;
            FluidLayout.LayoutParams layoutParams = new FluidLayout.LayoutParams(with, with);
            layoutParams.setMargins(right/2,right/2,right/2,right/2);
            content.addView(imageView, layoutParams);
        }
        // The add tile stays visible while fewer than six photos are shown in total: 3 stored plus
        // 2 new keeps it, while 3 plus 3 hides it.
        if(imageUrls.size()+saves.size()<6){
            image.setVisibility(View.VISIBLE);
        }else {
            image.setVisibility(View.GONE);
        }
    }
}
