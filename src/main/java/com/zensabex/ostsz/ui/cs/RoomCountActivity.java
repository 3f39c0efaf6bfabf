/*
 * Lists the measured rooms for one record and opens the matching measurement detail screen when a
 * room is tapped. It requests rooms using the "id" extra. The reply supplies both a list and a
 * measure string, and that string serves as the prefix for each item's keys and also selects which
 * activity a tap opens.
 */
package com.zensabex.ostsz.ui.cs;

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
import com.zensabex.ostsz.presenter.cs.RoomCountPresenter;
import com.zensabex.ostsz.ui.cs.interfaze.RoomCountUi;
import com.alnemex.basetools.mvp.view.BaseActivity;
import com.zhy.autolayout.AutoLinearLayout;

public class RoomCountActivity extends BaseActivity<RoomCountPresenter> implements RoomCountUi {


    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.lift_icon)
    ImageView liftIcon;
    @BindView(R.id.titileContent)
    TextView titileContent;
    @BindView(R.id.background)
    AutoLinearLayout background;
    @BindView(R.id.roomCount)
    LinearLayout roomCount;
    /**
     * Set from the reply before fillView runs. For "floor", each row reads "floor_rooms" and
     * passes "floor_id".
     */
    private String measure;

    @Override
    protected void logicBeforeInitView() {
        ac.addActivity(this);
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

        // Rule 4 gets the kf colour; every other value uses cstitileBar.
        if (Config.Rule == 4)
            background.setBackgroundResource(R.color.kf);
        else
            background.setBackgroundResource(R.color.cstitileBar);
        p.pullRoom(id);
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


    /**
     * Only flag 19 is handled here. measure is read before fillView runs because each row's keys
     * depend on it.
     */
    @Override
    public void onSuccess(JsonElement result, int flag) {
        switch (flag) {
            case 19:
                JsonArray list = result.getAsJsonObject().get("list").getAsJsonArray();
                measure = result.getAsJsonObject().get("measure").getAsString();
                fillView(list);
                dismissLoad();
                break;
        }
    }

    private void fillView(JsonArray list) {


        for (int i = 0; i < list.size(); i++) {

            JsonObject jsonObject = list.get(i).getAsJsonObject();

            // Each item must contain the key measure + "_rooms", and also measure + "_id", which
            // the click listener reads.
            String room = jsonObject.get(measure + "_rooms").getAsString();

            // Inflated without a parent, so the row gets its layout params when addView puts it
            // into roomCount.
            View view = getLayoutInflater().inflate(R.layout.item_add_measure, null);

            // The whole item is kept as the tag so the listener can read its id on tap.
            view.setTag(jsonObject);

            TextView roomName = view.findViewById(R.id.roomName);
            roomName.setText(room);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JsonObject tag = (JsonObject) view.getTag();

                    Intent intent=new Intent();
                    // Six measure values map to detail activities. The chosen activity receives
                    // the item's id and the measure string as "sheet".
                    switch (measure) {
                        case "coating":
                            intent.setClass(getBaseContext(),CoatingMeasureActivity.class);
                            break;
                        case "curtains":
                            intent.setClass(getBaseContext(), CurtainMeasureActivity.class);
                            break;
                        case "doors":
                            intent.setClass(getBaseContext(),DoorsMeasureActivity.class);
                            break;
                        case "floor":
                            intent.setClass(getBaseContext(),FloorMeasureActivity.class);
                            break;
                        case "wallpaper":
                            intent.setClass(getBaseContext(),WallPagerMeasureActivity.class);
                            break;
                        case "mized":
                            intent.setClass(getBaseContext(),FurnitureMeasureActivity.class);
                            break;
                    }
                    intent.putExtra("id",tag.get(measure + "_id").getAsString());
                    intent.putExtra("sheet", measure);

                    startActivity(intent);
                }
            });
            roomCount.addView(view);
        }
    }
}
