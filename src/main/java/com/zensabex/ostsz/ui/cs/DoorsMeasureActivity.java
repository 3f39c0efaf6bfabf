/*
 * Shows the stored door parameters for one record. On start it themes the screen from Config.Rule,
 * reads the id and sheet extras from the launching Intent, and asks ParamsPresenter.pullRoomInfo
 * for the data while a loading indicator shows. The presenter answers through onSuccess. That
 * method copies each accepted field of the response's list object into its TextView, appends one
 * tappable thumbnail per photo path to the content row, and then hides the indicator. The back
 * icon closes the screen. The view fields come from DoorsMeasureActivity_ViewBinding and must be
 * bound before logicAfterInitView uses them.
 */
package com.zensabex.ostsz.ui.cs;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zensabex.ostsz.GlideApp;
import com.zensabex.ostsz.R;
import com.zensabex.ostsz.common.Config;
import com.zensabex.ostsz.common.JsonUtil;
import com.zensabex.ostsz.presenter.cs.ParamsPresenter;
import com.zensabex.ostsz.ui.common.ImageViewActivity;
import com.zensabex.ostsz.widget.IncludeImage;
import com.alnemex.basetools.mvp.view.BaseActivity;
import com.alnemex.basetools.mvp.view.BaseUI;
import com.alnemex.basetools.utils.DensityTools;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * The activity is also the BaseUI callback target handed to its own ParamsPresenter, so the
 * presenter's results arrive in onSuccess below.
 */
public class DoorsMeasureActivity extends BaseActivity<ParamsPresenter> implements BaseUI
{

    /**
     * Back control: its image is set in logicAfterInitView, and taps reach onViewClicked.
     */
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.titileContent)
    TextView titileContent;
    @BindView(R.id.background)
    AutoLinearLayout background;
    @BindView(R.id.roomName)
    TextView roomName;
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
    TextView kd;
    @BindView(R.id.gd)
    TextView gd;
    @BindView(R.id.hd)
    TextView hd;
    @BindView(R.id.note)
    TextView note;
    @BindView(R.id.content)
    AutoLinearLayout content;

    /**
     * setTheme affects only views inflated after it, so the Rule-based theme is chosen here. Rule
     * values other than 4, 0 and 1 leave the activity's default theme in place.
     */
    @Override
    protected void logicBeforeInitView()
    {
        if (Config.Rule == 4) {
            setTheme(R.style.kfAppTheme);
        } else if (Config.Rule == 0 || Config.Rule == 1) {
            setTheme(R.style.AppTheme);
        }
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activty_cs_door_measure;
    }

    @Override
    protected void logicAfterInitView()
    {
        rightIcon.setImageResource(R.mipmap.back);
        // Rule 4 gets the kf bar colour with white title text, 0 and 1 get titileBar, and every
        // other value falls to cstitileBar. These branches should stay in step with the ones in
        // logicBeforeInitView.
        if (Config.Rule == 4) {
            background.setBackgroundResource(R.color.kf);
            titileContent.setTextColor(getResources().getColor(android.R.color.white));
        } else if (Config.Rule == 0 || Config.Rule == 1) {
            background.setBackgroundResource(R.color.titileBar);

        } else {
            background.setBackgroundResource(R.color.cstitileBar);
        }
        titileContent.setText("参数详情");
        // getStringExtra returns null for an absent extra, and such nulls are passed to the
        // presenter as they are.
        Intent intent = getIntent();
        String id = intent.getStringExtra("id");
        String sheet = intent.getStringExtra("sheet");
        p.pullRoomInfo(id,sheet);
        // The indicator started here is hidden only at the end of onSuccess.
        loading();
    }


    @Override
    protected ParamsPresenter providePresenter()
    {
        return new ParamsPresenter(this);
    }

    @Override
    protected void removeActivity()
    {

    }


    /**
     * Expects the response to hold a list object. The method code is not consulted, so every
     * success callback is treated as this record's data.
     */
    @Override
    public void onSuccess(JsonElement jsonObject, int method)
    {
        JsonObject asJsonArray = jsonObject.getAsJsonObject().get("list").getAsJsonObject();

        JsonElement doors_rooms = asJsonArray.get("doors_rooms");
        // Each value is written only when JsonUtil.isSave accepts it; otherwise the view keeps the
        // text from the layout.
        if (JsonUtil.isSave(doors_rooms)) {
            roomName.setText(doors_rooms.getAsString());
        }
        JsonElement doors_name = asJsonArray.get("doors_name");
        if (JsonUtil.isSave(doors_name)) {
            holename.setText(doors_name.getAsString());
        }
        JsonElement doors_direction = asJsonArray.get("doors_direction");
        if (JsonUtil.isSave(doors_direction)) {
            orientation.setText(doors_direction.getAsString());
        }
        JsonElement doors_door = asJsonArray.get("doors_door");
        if (JsonUtil.isSave(doors_door)) {
            doorCategory.setText(doors_door.getAsString());
        }

        JsonElement doors_flat = asJsonArray.get("doors_flat");
        if (JsonUtil.isSave(doors_flat)) {
            isFlatWall.setText(doors_flat.getAsString());
        }
        JsonElement doors_stack = asJsonArray.get("doors_stack");
        if (JsonUtil.isSave(doors_stack)) {
            isNormal.setText(doors_stack.getAsString());
        }
        JsonElement doors_width = asJsonArray.get("doors_width");
        if (JsonUtil.isSave(doors_width)) {
            kd.setText(doors_width.getAsString());
        }
        JsonElement doors_height = asJsonArray.get("doors_height");
        if (JsonUtil.isSave(doors_height)) {
            gd.setText(doors_height.getAsString());
        }
        JsonElement doors_wall = asJsonArray.get("doors_wall");
        if (JsonUtil.isSave(doors_wall)) {
            hd.setText(doors_wall.getAsString());
        }
        JsonElement doors_text = asJsonArray.get("doors_text");
        if (JsonUtil.isSave(doors_text)) {
            note.setText(doors_text.getAsString());
        }
        // Each array element is an image path string. One square thumbnail is built per element
        // and appended to content, and earlier children are not removed, so a repeated callback
        // adds the photos again.
        JsonElement photo = asJsonArray.get("photo");
        if (JsonUtil.isSave(photo)) {
            JsonArray jsonArray = photo.getAsJsonArray();
            for (int i = 0; i < jsonArray.size(); i++) {
                IncludeImage imageView = new IncludeImage(this);
                // The path is stored as the view's tag, so the click listener reads it from the
                // clicked view rather than capturing the loop index.
                imageView.setTag(jsonArray.get(i).getAsString());
                ImageView image;
                // Thumbnails are 110dp square with a 10dp gap on the right, converted to pixels by
                // DensityTools.dp2px.
                int dp2px = DensityTools.dp2px(this, 110);
                ViewGroup.MarginLayoutParams lp =new ViewGroup.MarginLayoutParams(
                        new ViewGroup.LayoutParams(dp2px,dp2px));
                lp.setMargins(0,0,DensityTools.dp2px(this, 10),0);
                imageView.setLayoutParams(lp);
                image = (ImageView) imageView.findViewById(R.id.img);
                imageView.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        Intent intent = new Intent(getContext(), ImageViewActivity.class);
                        // The tag is appended straight to the image host prefix with no separator.
                        // For example, a tag of /d/1.jpg yields the prefix followed by /d/1.jpg.
                        intent.putExtra("path", "http://images.example" + v.getTag());
                        startActivity(intent);
                    }
                });

                // Glide shows placehold while loading and fail if the request fails. The URL is
                // built with the same prefix as the click path, so the thumbnail and the
                // full-screen view show the same image.
                GlideApp.with(this).load("http://images.example" + jsonArray.get(i).getAsString()).placeholder(R.drawable.placehold).error(R.drawable.fail).into(image);
                content.addView(imageView);


            }

        }
        // Pairs with loading() in logicAfterInitView.
        dismissLoad();

    }

    /**
     * Reached through the binding's debounced listener on right_icon.
     */
    @OnClick(R.id.right_icon)
    public void onViewClicked()
    {
        finish();
    }
}
