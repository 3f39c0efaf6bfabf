/*
 * Shows measurement details for one room. It picks a theme and title-bar colour from Config.Rule,
 * requests data with the "id" and "sheet" extras, and fills in the room name, item name, a drawing
 * and a grid of photos from the reply. Image paths in the reply are relative, so they are prefixed
 * with the server host before Glide loads them. Tapping a photo opens it full-size in
 * ImageViewActivity.
 */
package com.zensabex.ostsz.ui.cs;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import com.zensabex.ostsz.presenter.cs.ParamsPresenter;
import com.zensabex.ostsz.ui.common.ImageViewActivity;
import com.zensabex.ostsz.widget.IncludeImage;
import com.zensabex.ostsz.widget.IncludeImageB;
import com.alnemex.basetools.mvp.view.BaseActivity;
import com.alnemex.basetools.mvp.view.BaseUI;
import com.alnemex.basetools.utils.DensityTools;
import com.alnemex.basetools.utils.ScreenTools;
import com.zhy.autolayout.AutoLinearLayout;

public class RestRoomMearureActivity extends BaseActivity<ParamsPresenter> implements BaseUI {
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.titileContent)
    TextView titileContent;
    @BindView(R.id.background)
    AutoLinearLayout background;
    @BindView(R.id.roomName)
    TextView roomName;
    @BindView(R.id.furnitureName)
    TextView furnitureName;
    @BindView(R.id.hand_draw)
    ImageView handDraw;
    @BindView(R.id.list)
    FluidLayout list;

    @Override
    protected void logicBeforeInitView() {
        // The theme has to be set before the layout is inflated, which is why this sits in the
        // pre-init hook. Rule 4 uses the kf theme, Rule 0 or 1 uses AppTheme, and any other value
        // keeps the default.
        if (Config.Rule == 4)
            setTheme(R.style.kfAppTheme);
        else if (Config.Rule == 0 || Config.Rule == 1)
            setTheme(R.style.AppTheme);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activty_cs_personal_furniture_measure;
    }

    @Override
    protected void logicAfterInitView() {
        rightIcon.setImageResource(R.mipmap.back);

        // The title bar follows the same Rule split; only Rule 4 also turns the title text white.
        if (Config.Rule == 4) {
            background.setBackgroundResource(R.color.kf);
            titileContent.setTextColor(getResources().getColor(android.R.color.white));
        } else if (Config.Rule == 0 || Config.Rule == 1)
            background.setBackgroundResource(R.color.titileBar);
        else
            background.setBackgroundResource(R.color.cstitileBar);
        titileContent.setText("参数详情");
        Intent intent = getIntent();
        String id = intent.getStringExtra("id");
        String sheet = intent.getStringExtra("sheet");
        // Both extras are passed straight through. The reply is handled in onSuccess, which
        // dismisses the loading indicator.
        p.pullRoomInfo(id, sheet);
        loading();
    }

    @Override
    protected ParamsPresenter providePresenter() {
        return new ParamsPresenter(this);
    }

    @Override
    protected void removeActivity() {

    }


    /**
     * Every reply is handled the same way, whatever the method code. Each field is shown only when
     * JsonUtil.isSave accepts it, so an absent field leaves its view as laid out.
     */
    @Override
    public void onSuccess(JsonElement result, int method) {
        JsonObject object = result.getAsJsonObject().get("list").getAsJsonObject();

        JsonElement mized_rooms = object.get("ware_rooms");
        if (JsonUtil.isSave(mized_rooms)) {
            roomName.setText(mized_rooms.getAsString());
        }

        JsonElement mized_name = object.get("ware_name");

        if (JsonUtil.isSave(mized_name)) {
            furnitureName.setText(mized_name.getAsString());
        }

        JsonElement mized_draw = object.get("ware_draw");
        if (JsonUtil.isSave(mized_draw)) {
            GlideApp.with(this)
                    .load("http://ost.example" + mized_draw.getAsString())
                    .placeholder(R.drawable.placehold)
                    .error(R.drawable.fail)
                    .into(handDraw);
        }

        JsonElement mized_photo = object.get("photo");

        if (JsonUtil.isSave(mized_photo)) {

            JsonArray jsonArray = mized_photo.getAsJsonArray();

            for (int i = 0; i < jsonArray.size(); i++) {
                IncludeImage imageView = new IncludeImage(this);
                // The relative path is kept as the tag so the click listener can rebuild the full
                // URL for that tile.
                imageView.setTag(jsonArray.get(i).getAsString());
                ImageView image = imageView.findViewById(R.id.img);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getContext(), ImageViewActivity.class);
                        intent.putExtra("path", "http://ost.example" + view.getTag());
                        startActivity(intent);
                    }
                });

                GlideApp.with(this)
                        .load("http://ost.example" + jsonArray.get(i).getAsString())
                        .placeholder(R.drawable.placehold)
                        .error(R.drawable.fail)
                        .into(image);
                // Lays out three square tiles per row. With a 1080 px screen and 10 dp = 30 px,
                // width is (1080 - 90) / 3 = 330; each tile has a 15 px margin on both sides, so
                // the row is exactly 3 × 360 = 1080.
                int width = ScreenTools.getScreenWidth(this);
                int margin = DensityTools.dp2px(this, 10);
                width = (width - 3 * margin) / 3;
                FluidLayout.LayoutParams layoutParams = new FluidLayout.LayoutParams(width, width);
                layoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
                list.addView(imageView, layoutParams);
            }
        }
        dismissLoad();
    }

    /**
     * Builds a full-width image holder with 5 dp above and below, stores the path as its tag and
     * loads that path from the server host into it.
     */
    private IncludeImageB addNetImage(String imgPath) {
        IncludeImageB parent = new IncludeImageB(getBaseContext());
        parent.setTag(imgPath);
        parent.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView img = parent.findViewById(R.id.img);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        int dp2px = DensityTools.dp2px(getBaseContext(), 5);
        params.setMargins(0, dp2px, 0, dp2px);
        parent.setLayoutParams(params);
        GlideApp.with(getBaseContext())
                .load("http://ost.example" + imgPath)
                .placeholder(R.drawable.placehold)
                .error(R.drawable.fail)
                .into(img);
        return parent;
    }


    @OnClick(R.id.right_icon)
    public void onViewClicked() {
        finish();
    }
}
