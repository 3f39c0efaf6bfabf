/*
 * Runs a form that collects a room name, a furniture name, one drawing image and up to six photos,
 * then submits them through p.commitInfoOfFurniture. logicBeforeInitView reads the optional "id"
 * and "measureId" extras, and logicAfterInitView asks for picker data. The onSuccess branch 0
 * builds the two picker adapters and, if a measureId is present, requests the stored record, which
 * branch 27 loads through fillView. Photos come from two lists that share one cap of six: save
 * holds server paths and imagesPath holds local picks. Removing a server photo moves its path from
 * save to delete, and both lists are sent as JSON with the commit.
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

public class RestRoomMeasureActivity extends BaseActivity<MeasurePresenter> implements MeasureUi {

  @BindView(R.id.right_icon)
  ImageView rightIcon;
  @BindView(R.id.titileContent)
  TextView titileContent;
  @BindView(R.id.roomName)
  EditText roomName;
  @BindView(R.id.hand_draw)
  ImageView handDraw;
  @BindView(R.id.furnitureName)
  EditText furnitureName;
  @BindView(R.id.addImg)
  ImageView addImg;
  @BindView(R.id.list)
  FluidLayout list;
  /**
   * Comes from the "id" extra and stays null without it; used for the picker-data request and each
   * commit.
   */
  private String orderId;
  private ArrayAdapter<String> roomNameAdapter, furnitureAdapter;
  /**
   * Photos picked in this session, in display order after any server photos; their count plus
   * save.size() may not pass six.
   */
  private ArrayList<AlbumFile> imagesPath = new ArrayList<>();
  /**
   * The activity never fills this list itself; it only hands it to the commit and to p.deleteImg.
   */
  private ArrayList<String> imagesPath_s = new ArrayList<>();
  /**
   * Stays empty until a drawing is picked; while empty, a new record cannot be committed.
   */
  private String handDrawPath = "";
  /**
   * A fixed file path under Config.getIMAGEPATH(), handed to the commit and to p.deleteImg
   * together with imagesPath_s.
   */
  private String handDrawPath_s = Config.getIMAGEPATH() + File.separator + "img" + ".png";
  /**
   * Becomes true once fillView loads a stored record, and from then on commit skips the picture
   * checks.
   */
  private boolean old;
  /**
   * Null unless the "measureId" extra is present, and that decides whether onSuccess branch 0
   * fetches a stored record.
   */
  private String measureId;

  @Override
  public void onSuccess(JsonElement result, int method) {
    // The method code selects the branch: 0 fills the pickers, 6 shows the dialog that closes the
    // screen, and 27 loads a stored record; any other code is ignored.
    switch (method) {
      case 0:
        JsonElement rooms = result.getAsJsonObject().get("rooms");
        // If rooms fails JsonUtil.isSave, roomNameAdapter is left as it was and no adapter is
        // built.
        if (JsonUtil.isSave(rooms)) {
          List<String> items = parseJson(rooms.getAsJsonArray());
          roomNameAdapter = new ArrayAdapter<>(this, R.layout.spiner_item, items);
        }
        JsonElement name = result.getAsJsonObject().get("name");
        if (JsonUtil.isSave(name)) {
          List<String> list = parseJson(name.getAsJsonArray());
          furnitureAdapter = new ArrayAdapter<>(this, R.layout.spiner_item, list);
        }
        // With a measureId the loading indicator stays up for the follow-up request, and branch 27
        // dismisses it; otherwise it is dismissed here.
        if (measureId != null) {
          p.pullOrderInfo(measureId, "ware");
        } else {
          dismissLoad();
        }
        break;
      case 6:
        AlertDialog alertDialog = new AlertDialog.Builder(RestRoomMeasureActivity.this)
            .setMessage("\u63d0\u4ea4\u4fe1\u606f\u6210\u529f")
            .setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                // When the dialog's button is pressed, the same list and path given to the commit
                // are passed to p.deleteImg before the screen closes.
                p.deleteImg(imagesPath_s, handDrawPath_s);
                dialog.dismiss();
                finish();
              }
            }).create();
        alertDialog.show();
        dismissLoad();
        break;
      case 27:
        // Reads "list" as a JSON object holding the stored record's fields for fillView.
        JsonObject list = result.getAsJsonObject().get("list").getAsJsonObject();
        fillView(list);
        dismissLoad();
        break;
    }
  }

  /**
   * Sets old, fills both text fields from the record and loads the stored drawing from the image
   * host. It then adds one tile per "photo" path and appends each path to save, so save keeps the
   * order of the server array.
   */
  private void fillView(JsonObject data) {
    old = true;
    JsonElement rooms = data.get("ware_rooms");
    if (JsonUtil.isSave(rooms)) {
      roomName.setText(rooms.getAsString());
    }
    JsonElement name = data.get("ware_name");
    if (JsonUtil.isSave(name)) {
      furnitureName.setText(name.getAsString());
    }
    JsonElement drawPath = data.get("ware_draw");
    if (JsonUtil.isSave(drawPath)) {
      GlideApp.with(this).load("http://img.example" + drawPath.getAsString())
          .placeholder(R.drawable.placehold)
          .error(R.drawable.fail)
          .into(handDraw);
    }
    JsonElement json_list = data.get("photo");
    if (JsonUtil.isSave(json_list)) {
      JsonArray array = json_list.getAsJsonArray();
      for (int i = 0; i < array.size(); i++) {
        IncludeImage include = new IncludeImage(this);
        include.setTag(array.get(i).getAsString());
        ImageView img = include.findViewById(R.id.img);
        // A long press moves the tile's server path from save into delete, and the full rebuild in
        // UpdateImg then drops the tile.
        include.setOnLongClickListener(new View.OnLongClickListener() {
          @Override
          public boolean onLongClick(View v) {
            String path = (String) v.getTag();
            save.remove(path);
            delete.add(path);
            UpdateImg();
            return true;
          }
        });
        GlideApp.with(this).load("http://img.example" + array.get(i).getAsString())
            .placeholder(R.drawable.placehold)
            .error(R.drawable.fail)
            .into(img);
        int width = ScreenTools.getScreenWidth(this);
        int spaceing = DensityTools.dp2px(this, 10);
        // Fits three tiles per row. For example, with a width of 1080 px and 10 dp equal to 30 px,
        // each tile is (1080 - 90) / 3 = 330 px, and 330 plus two 15 px margins is 360 px, so
        // three tiles fill 1080 px exactly.
        int imgSize = (width - 3 * spaceing) / 3;
        FluidLayout.LayoutParams params = new FluidLayout.LayoutParams(imgSize, imgSize);
        params.setMargins(spaceing / 2, spaceing / 2, spaceing / 2, spaceing / 2);
        list.addView(include, params);
        save.add(array.get(i).getAsString());
      }
    }
    // The add button hides once server and local photos reach six together; for example, 4 in save
    // plus 2 in imagesPath gives 6 and hides it.
    addImg.setVisibility((imagesPath.size() + save.size()) < 6 ? View.VISIBLE : View.GONE);
  }

  @NonNull
  private IncludeImageB addNetImage(String item) {
    IncludeImageB frameLayout = new IncludeImageB(getBaseContext());
    frameLayout.setTag(item);
    frameLayout.setGravity(Gravity.CENTER_HORIZONTAL);
    ImageView imageView = frameLayout.findViewById(R.id.img);
    ViewGroup.MarginLayoutParams params =
        new ViewGroup.MarginLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT));
    int size = DensityTools.dp2px(getBaseContext(), 5);
    params.setMargins(0, size, 0, size);
    frameLayout.setLayoutParams(params);
    imageView.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        // The path tag sits on the enclosing frame, not on the long-pressed ImageView, so it is
        // read from the parent.
        View frame = (View) v.getParent();
        String path = (String) frame.getTag();
        save.remove(path);
        delete.add(path);
        // This removes only this frame from the grid and, unlike the other long-press handlers,
        // does not run UpdateImg or update the add button.
        list.removeView(frame);
        return false;
      }
    });
    GlideApp.with(getBaseContext()).load("http://img.example" + item)
        .placeholder(R.drawable.placehold)
        .error(R.drawable.fail)
        .into(imageView);
    return frameLayout;
  }

  /**
   * Turns each array element into a string with getAsString, keeping the order; an empty array
   * gives an empty list.
   */
  private List<String> parseJson(JsonArray array) {
    List<String> list = new ArrayList<>();
    for (int i = 0; i < array.size(); i++) {
      list.add(array.get(i).getAsString());
    }
    return list;
  }

  @Override
  protected void logicBeforeInitView() {
    ac.addActivity(this);
    Intent intent = getIntent();
    // Both extras are optional; if one is missing, its field stays null.
    if (intent.hasExtra("id")) {
      orderId = intent.getStringExtra("id");
    }
    if (intent.hasExtra("measureId")) {
      measureId = intent.getStringExtra("measureId");
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.activty_employee_restroom_measure;
  }

  @Override
  protected void logicAfterInitView() {
    rightIcon.setImageResource(R.mipmap.back);
    titileContent.setText("\u536b\u6d74\u6d4b\u91cf");
    // The first request of the screen; the loading indicator shown next stays up until an
    // onSuccess branch dismisses it.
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

  private List<String> save = new ArrayList<>();
  private List<String> delete = new ArrayList<>();

  @OnClick({ R.id.right_icon, R.id.hand_draw, R.id.commit, R.id.addImg, R.id.roomNameImg, R.id.furnitureNameImg })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.right_icon:
        finish();
        break;
      case R.id.roomNameImg:
        // The picker shows whatever roomNameAdapter holds at click time, and that adapter is only
        // built when onSuccess branch 0 runs.
        showDialog(roomNameAdapter, view);
        break;
      case R.id.furnitureNameImg:
        showDialog(furnitureAdapter, view);
        break;
      case R.id.hand_draw:
        new AlertDialog.Builder(this)
            .setItems(new String[] { "\u76f8\u673a", "\u76f8\u518c" }, new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                // Choice 0 takes a new camera shot and choice 1 picks one image from the album;
                // either way the result replaces handDrawPath and the preview.
                switch (which) {
                  case 0:
                    Album.camera(RestRoomMeasureActivity.this) // Camera function.
                        .image()
                        .listener(new AlbumListener<String>() {
                          @Override
                          public void onAlbumResult(int requestCode, @NonNull String result) {
                            handDrawPath = result;
                            GlideApp.with(RestRoomMeasureActivity.this).load(result)
                                .placeholder(R.drawable.placehold)
                                .error(R.drawable.fail)
                                .into(handDraw);
                          }

                          @Override
                          public void onAlbumCancel(int requestCode) {
                          }
                        })
                        .start();
                    break;
                  case 1:
                    Album.album(RestRoomMeasureActivity.this) // Image selection.
                        .singleChoice()
                        .listener(new AlbumListener<ArrayList<AlbumFile>>() {
                          @Override
                          public void onAlbumResult(int requestCode, @NonNull ArrayList<AlbumFile> result) {
                            // A single-choice pick is read as the first element of the result
                            // list.
                            handDrawPath = result.get(0).getPath();
                            GlideApp.with(RestRoomMeasureActivity.this).load(handDrawPath)
                                .placeholder(R.drawable.placehold)
                                .error(R.drawable.fail)
                                .into(handDraw);
                          }

                          @Override
                          public void onAlbumCancel(int requestCode) {
                          }
                        })
                        .requestCode(1000)
                        .start();
                }
                dialog.dismiss();
              }
            })
            .create()
            .show();
        break;
      case R.id.commit:
        String measureRoomName = roomName.getText().toString();
        String measureFurnitureName = furnitureName.getText().toString();
        // A stored record may be committed without new pictures. A new one needs a drawing and at
        // least one local photo, or else it shows a toast and returns before loading starts.
        if (old) {
          // save and delete are serialized into JSON arrays of server paths, so the commit carries
          // both the kept and the removed stored photos.
          p.commitInfoOfFurniture(measureRoomName, measureFurnitureName, handDrawPath, imagesPath, orderId,
              getGson().toJson(save), getGson().toJson(delete), measureId, imagesPath_s, handDrawPath_s);
        } else {
          if (!TextUtils.isEmpty(handDrawPath) && imagesPath.size() > 0) {
            p.commitInfoOfFurniture(measureRoomName, measureFurnitureName, handDrawPath, imagesPath, orderId,
                getGson().toJson(save), getGson().toJson(delete), measureId, imagesPath_s, handDrawPath_s);
          } else {
            toastShort("\u8bf7\u6dfb\u52a0\u56fe\u7247");
            return;
          }
        }
        // Reached only after a commit was issued; the message branch of onSuccess later dismisses
        // the indicator.
        loading();
        break;
      case R.id.addImg:
        String[] arrays = { "\u76f8\u673a", "\u76f8\u518c" };
        new AlertDialog.Builder(this)
            .setItems(arrays, new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                  case 0:
                    Album.camera(RestRoomMeasureActivity.this) // Camera function.
                        .image()
                        .listener(new AlbumListener<String>() {
                          @Override
                          public void onAlbumResult(int requestCode, @NonNull String result) {
                            // A camera shot is wrapped in an AlbumFile holding just its path and
                            // appended after the current local picks.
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
                    // The album opens with the current local picks already checked. The count
                    // limit is 6 - save.size(), so server and local photos together stay within
                    // six; with 2 server photos, up to 4 can be chosen.
                    Album.album(RestRoomMeasureActivity.this) // Image selection.
                        .multipleChoice()
                        .checkedList(imagesPath)
                        .selectCount(6 - save.size())
                        .listener(new AlbumListener<ArrayList<AlbumFile>>() {
                          @Override
                          public void onAlbumResult(int requestCode, @NonNull ArrayList<AlbumFile> result) {
                            // retainAll first drops picks that were unchecked in the album. The
                            // loop then appends only files not already present, by
                            // AlbumFile.equals, so earlier picks keep their places.
                            imagesPath.retainAll(result);
                            for (AlbumFile newFile : result
                            ) {
                              if (imagesPath.contains(newFile)) continue;
                              imagesPath.add(newFile);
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
   * Rebuilds the grid from scratch: server paths from save first, then local picks from
   * imagesPath. A long-press on any tile triggers a full rebuild.
   */
  private void UpdateImg() {
    list.removeAllViews();
    // Server tiles are tagged with their path String and local tiles with their AlbumFile, and
    // each long-press handler casts the tag to match.
    if (save.size() > 0) {
      for (int i = 0; i < save.size(); i++) {
        IncludeImage include = new IncludeImage(this);
        include.setTag(save.get(i));
        ImageView img = include.findViewById(R.id.img);
        include.setOnLongClickListener(new View.OnLongClickListener() {
          @Override
          public boolean onLongClick(View v) {
            String path = (String) v.getTag();
            // Removing a server photo records its path in delete, so the next commit can report it
            // as removed.
            save.remove(path);
            delete.add(path);
            UpdateImg();
            return true;
          }
        });
        GlideApp.with(getContext()).load("http://img.example" + save.get(i))
            .placeholder(R.drawable.placehold)
            .error(R.drawable.fail)
            .into(img);
        int width = ScreenTools.getScreenWidth(this);
        int spaceing = DensityTools.dp2px(this, 10);
        int imgSize = (width - 3 * spaceing) / 3;
        FluidLayout.LayoutParams params = new FluidLayout.LayoutParams(imgSize, imgSize);
        params.setMargins(spaceing / 2, spaceing / 2, spaceing / 2, spaceing / 2);
        list.addView(include, params);
      }
    }
    for (AlbumFile imageUrl : imagesPath
    ) {
      IncludeImage include = new IncludeImage(this);
      include.setTag(imageUrl);
      ImageView img = include.findViewById(R.id.img);
      include.setOnLongClickListener(new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
          AlbumFile tag = (AlbumFile) v.getTag();
          // A local photo is only dropped from imagesPath; nothing is added to delete because it
          // never reached the server.
          imagesPath.remove(tag);
          UpdateImg();
          return true;
        }
      });
      GlideApp.with(this).load(imageUrl.getPath())
          .placeholder(R.drawable.placehold)
          .error(R.drawable.fail)
          .into(img);
      int width = ScreenTools.getScreenWidth(this);
      int spaceing = DensityTools.dp2px(this, 10);
      int imgSize = (width - 3 * spaceing) / 3;
      FluidLayout.LayoutParams params = new FluidLayout.LayoutParams(imgSize, imgSize);
      params.setMargins(spaceing / 2, spaceing / 2, spaceing / 2, spaceing / 2);
      list.addView(include, params);
    }
    // The same six-photo cap used by fillView and by the album's count limit.
    if ((imagesPath.size() + save.size()) < 6) {
      addImg.setVisibility(View.VISIBLE);
    } else {
      addImg.setVisibility(View.GONE);
    }
  }

  /**
   * Drops the view's AlbumFile tag from imagesPath if present, then rebuilds the grid either way.
   */
  private void remove(View v) {
    AlbumFile tag = (AlbumFile) v.getTag();
    if (imagesPath.contains(tag)) {
      imagesPath.remove(tag);
    }
    UpdateImg();
  }

  /**
   * Shows the adapter's items as a list dialog and writes the chosen item into the field that
   * matches the clicked view's id; other ids change nothing.
   */
  private void showDialog(ArrayAdapter<String> adapter, View view) {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        String string = adapter.getItem(which);
        switch (view.getId()) {
          case R.id.roomNameImg:
            roomName.setText(string);
            break;
          case R.id.furnitureNameImg:
            furnitureName.setText(string);
            break;
        }
      }
    });
    builder.show();
  }
}
