/*
 * Shows the rooms recorded for one measurement sheet of an order and opens the matching
 * measurement screen for the room that is tapped. The order id from the id extra goes to
 * pullRoomKf. The reply, code 19 in onSuccess, carries a list array and a measure string naming
 * the sheet type. fillView adds one row per entry, reading its label from the key measure plus
 * _rooms and, on tap, its id from measure plus _id. Theme and title bar colour both follow
 * Config.Rule.
 */
package com.zensabex.ostsz.ui.kf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zensabex.ostsz.R;
import com.zensabex.ostsz.common.Config;
import com.zensabex.ostsz.common.JsonUtil;
import com.zensabex.ostsz.presenter.cs.RoomCountPresenter;
import com.zensabex.ostsz.ui.cs.CoatingMeasureActivity;
import com.zensabex.ostsz.ui.cs.CurtainMeasureActivity;
import com.zensabex.ostsz.ui.cs.DoorsMeasureActivity;
import com.zensabex.ostsz.ui.cs.FloorMeasureActivity;
import com.zensabex.ostsz.ui.cs.FurnitureMeasureActivity;
import com.zensabex.ostsz.ui.cs.RestRoomMearureActivity;
import com.zensabex.ostsz.ui.cs.WallPagerMeasureActivity;
import com.zensabex.ostsz.ui.cs.interfaze.RoomCountUi;
import com.alnemex.basetools.mvp.view.BaseActivity;
import com.zhy.autolayout.AutoLinearLayout;

public class RoomCountActivity extends BaseActivity<RoomCountPresenter> implements RoomCountUi {

    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.titileContent)
    TextView titileContent;
    @BindView(R.id.lift_icon)
    ImageView liftIcon;
    @BindView(R.id.background)
    AutoLinearLayout background;
    @BindView(R.id.roomCount)
    LinearLayout roomCount;
    /**
     * Sheet type from the last reply. It prefixes the row keys and picks the target activity, and
     * it is read again at each tap.
     */
    private String measure;

    @Override
    protected void logicBeforeInitView() {
        ac.addActivity(this);

        // setTheme only affects views inflated after it, so the theme is chosen here: 4 gives the
        // kf theme, 0 or 1 the default theme, and any other value the cs theme.
        if (Config.Rule == 4) {
            setTheme(R.style.kfAppTheme);
        } else if (Config.Rule == 0 || Config.Rule == 1) {
            setTheme(R.style.AppTheme);
        } else {
            setTheme(R.style.csAppTheme);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cs_room_count;
    }

    @Override
    protected void logicAfterInitView() {
        rightIcon.setImageResource(R.mipmap.back);
        titileContent.setText("测量内容");
        String id = getIntent().getStringExtra("id");
        // Uses the same Rule mapping as the theme: 0 or 1 gives the default title bar colour, 4
        // the kf colour, and anything else the cs colour.
        if (Config.Rule == 0 || Config.Rule == 1) {
            background.setBackgroundResource(R.color.titileBar);
        } else if (Config.Rule == 4) {
            background.setBackgroundResource(R.color.kf);
        } else {
            background.setBackgroundResource(R.color.cstitileBar);
        }
        p.pullRoomKf(id);
        loading();
    }

    @Override
    protected RoomCountPresenter providePresenter() {
        return new RoomCountPresenter(this);
    }

    @Override
    protected void removeActivity() {
        ac.removeActivity(this);
    }

    @OnClick(R.id.right_icon)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onSuccess(JsonElement result, int method) {
        switch (method) {
            case 19:
                JsonArray jsonArray = result.getAsJsonObject().get("list").getAsJsonArray();
                // measure is set before fillView because every row key is built from it; a reply
                // without measure throws here.
                measure = result.getAsJsonObject().get("measure").getAsString();
                // Rows are added only when JsonUtil.isSave accepts the array.
                if (JsonUtil.isSave(jsonArray)) {
                    fillView(jsonArray);
                }
                dismissLoad();
                break;
        }
    }

    private void fillView(JsonArray jsonArray) {
        for (int i = 0; i < jsonArray.size(); i++) {
            JsonObject jsonObject = jsonArray.get(i).getAsJsonObject();
            // For measure floor the label key is floor_rooms. A value that JsonUtil.isSave rejects
            // leaves room null, and the label shows empty.
            JsonElement roomsEl = jsonObject.get(measure + "_rooms");
            String room = null;
            if (JsonUtil.isSave(roomsEl))
                room = roomsEl.getAsString();

            View view = getLayoutInflater().inflate(R.layout.item_add_measure, null);
            // Each row carries its own JSON entry as its tag, so the shared click handler knows
            // which room was tapped.
            view.setTag(jsonObject);
            TextView textView = (TextView) view.findViewById(R.id.roomName);
            textView.setText(room);
            view.setOnClickListener((v) -> {
                JsonObject json = (JsonObject) v.getTag();
                Intent intent = new Intent();
                // Each known sheet type maps to its own measurement activity. The id extra comes
                // from measure plus _id, for example floor_id, and sheet passes the type on.
                switch (measure) {
                    case "doors":
                        intent.setClass(getBaseContext(), DoorsMeasureActivity.class);
                        break;
                    case "wallpaper":
                        intent.setClass(getBaseContext(), WallPagerMeasureActivity.class);
                        break;
                    case "curtains":
                        intent.setClass(getBaseContext(), CurtainMeasureActivity.class);
                        break;
                    case "floor":
                        intent.setClass(getBaseContext(), FloorMeasureActivity.class);
                        break;
                    case "coating":
                        intent.setClass(getBaseContext(), CoatingMeasureActivity.class);
                        break;
                    case "mized":
                        intent.setClass(getBaseContext(), FurnitureMeasureActivity.class);
                        break;
                    case "ware":
                        intent.setClass(getBaseContext(), RestRoomMearureActivity.class);
                }
                intent.putExtra("id", json.get(measure+"_id").getAsString());
                intent.putExtra("sheet", measure);
                startActivity(intent);
            });
            // Rows are appended, so a second code 19 reply would add to the rows already shown.
            roomCount.addView(view);
        }

    }
}
