/*
 * Shows a read-only screen of wallpaper measurement parameters for one room. Before the layout is
 * inflated, it picks a theme from Config.Rule, then colours the title bar. It reads the "id" and
 * "sheet" extras, asks ParamsPresenter to fetch the record and shows a loading indicator. The
 * presenter's reply arrives in onSuccess, which copies each accepted field of the "list" object
 * into its TextView, adds one thumbnail per photo path and then hides the indicator. Tapping a
 * thumbnail opens ImageViewActivity on that image, and the top-right icon closes the screen.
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

public class WallPagerMeasureActivity extends BaseActivity<ParamsPresenter> implements BaseUI {


    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.titileContent)
    TextView titileContent;
    @BindView(R.id.background)
    AutoLinearLayout background;
    @BindView(R.id.roomName)
    TextView roomName;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.isFit)
    TextView isFit;
    @BindView(R.id.isWaste)
    TextView isWaste;
    @BindView(R.id.yx)
    TextView yx;
    @BindView(R.id.yxbj)
    TextView yxbj;
    @BindView(R.id.pj)
    TextView pj;
    @BindView(R.id.zc)
    TextView zc;
    @BindView(R.id.gd)
    TextView gd;
    @BindView(R.id.js)
    TextView js;
    @BindView(R.id.note)
    TextView note;
    @BindView(R.id.content)
    AutoLinearLayout content;

    /**
     * The theme is set here, before inflation, so that it applies to every view: Rule 4 gets
     * kfAppTheme, Rule 0 or 1 gets AppTheme, and any other value leaves the activity's default
     * theme in place.
     */
    @Override
    protected void logicBeforeInitView() {
        if (Config.Rule ==4){
            setTheme(R.style.kfAppTheme);
        }else {
            if (Config.Rule==0 || Config.Rule==1) {
                setTheme(R.style.AppTheme);
            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activty_cs_wallpaper_measure;
    }

    @Override
    protected void logicAfterInitView() {

        rightIcon.setImageResource(R.mipmap.back);
        // Title-bar colour uses the same Rule split, but values other than 0, 1 and 4 get
        // cstitileBar here, and only Rule 4 also turns the title text white.
        if (Config.Rule ==4){
            background.setBackgroundResource(R.color.kf);
            titileContent.setTextColor(getResources().getColor(android.R.color.white));
        }else {
            if (Config.Rule==0 || Config.Rule==1) {
                background.setBackgroundResource(R.color.titileBar);
            }else {
                background.setBackgroundResource(R.color.cstitileBar);
            }
        }
        titileContent.setText("参数详情");
        Intent intent = getIntent();
        String id = intent.getStringExtra("id");
        String sheet = intent.getStringExtra("sheet");
        // The request starts before loading() shows the indicator, and onSuccess calls dismissLoad
        // to hide it again. An extra missing from the intent reaches pullRoomInfo as null.
        p.pullRoomInfo(id, sheet);
        loading();
    }

    @Override
    protected void removeActivity() {

    }

    @Override
    protected ParamsPresenter providePresenter() {
        return new ParamsPresenter(this);
    }

    /**
     * The method argument is not checked, so every successful reply is read as room parameters.
     * The reply must be an object holding a "list" object; if "list" is absent, get returns null
     * and the getAsJsonObject call throws before dismissLoad is reached.
     */
    @Override
    public void onSuccess(JsonElement result, int method) {
        JsonObject asJsonObject = result.getAsJsonObject();
        JsonObject list = asJsonObject.get("list").getAsJsonObject();

        // Each field is written only when JsonUtil.isSave accepts it, so a rejected value leaves
        // the layout's existing text in that view.
        JsonElement wallpaper_rooms = list.get("wallpaper_rooms");
        if (JsonUtil.isSave(wallpaper_rooms)) {
            roomName.setText(wallpaper_rooms.getAsString());
        }

        JsonElement wallpaper_state = list.get("wallpaper_state");
        if (JsonUtil.isSave(wallpaper_state)) {
            status.setText(wallpaper_state.getAsString());
        }
        JsonElement wallpaper_status = list.get("wallpaper_status");
        if (JsonUtil.isSave(wallpaper_status)) {
            isFit.setText(wallpaper_status.getAsString());
        }
        JsonElement wallpaper_alien = list.get("wallpaper_alien");
        if (JsonUtil.isSave(wallpaper_alien)) {
            yx.setText(wallpaper_alien.getAsString());
        }
        JsonElement wallpaper_offer = list.get("wallpaper_offer");
        if (JsonUtil.isSave(wallpaper_offer)) {
            yxbj.setText(wallpaper_offer.getAsString());
        }
        JsonElement wallpaper_type = list.get("wallpaper_type");
        if (JsonUtil.isSave(wallpaper_type)) {
            pj.setText(wallpaper_type.getAsString());
        }
        JsonElement wallpaper_girth = list.get("wallpaper_girth");
        if (JsonUtil.isSave(wallpaper_girth)) {
            zc.setText(wallpaper_girth.getAsString());
        }
        JsonElement wallpaper_height = list.get("wallpaper_height");
        if (JsonUtil.isSave(wallpaper_height)) {
            gd.setText(wallpaper_height.getAsString());
        }
        JsonElement wallpaper_expect = list.get("wallpaper_expect");
        if (JsonUtil.isSave(wallpaper_expect)) {
            js.setText(wallpaper_expect.getAsString());

        }
        JsonElement wallpaper_loss = list.get("wallpaper_loss");
        if (JsonUtil.isSave(wallpaper_loss)) {
            isWaste.setText(wallpaper_loss.getAsString());
        }
        JsonElement wallpaper_text = list.get("wallpaper_text");
        if (JsonUtil.isSave(wallpaper_text)) {
            note.setText(wallpaper_text.getAsString());

        }
        // Each photo entry is a path string. It is stored as the view's tag so that the click
        // handler can rebuild the full address from the clicked view instead of capturing the loop
        // index.
        JsonElement photo = list.get("photo");
        if (JsonUtil.isSave(photo)) {
            JsonArray asJsonArray2 = photo.getAsJsonArray();
            for (int i = 0; i < asJsonArray2.size(); i++) {
                IncludeImage includeImage = new IncludeImage(this);
                includeImage.setTag(asJsonArray2.get(i).getAsString());
                // Each thumbnail is a 110 dp square with a 10 dp right margin, both converted to
                // pixels by DensityTools.dp2px for this screen.
                int dp2px = DensityTools.dp2px(this, 110);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(dp2px, dp2px);
                ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
                marginLayoutParams.setMargins(0, 0, DensityTools.dp2px(this, 10), 0);
                includeImage.setLayoutParams(marginLayoutParams);
                // The IncludeImage must contain a child with id img. Glide loads into that child,
                // while the click listener sits on the whole IncludeImage.
                ImageView img = (ImageView) includeImage.findViewById(R.id.img);

                includeImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getContext(), ImageViewActivity.class);
                        // The tag holds only the path, so the same prefix used for the Glide load
                        // is added here to build the full image address.
                        intent.putExtra("path", "http://media.example" + view.getTag());
                        startActivity(intent);
                    }
                });

                // The placeholder drawable shows while the image loads, and the fail drawable
                // replaces it if the load errors. Thumbnails are added to content in the same
                // order as the photo array.
                GlideApp.with(this).load("http://media.example" + asJsonArray2.get(i).getAsString()).placeholder(R.drawable.placehold).error(R.drawable.fail).into(img);
                content.addView(includeImage);
            }
        }

        dismissLoad();

    }

    /**
     * The binding class routes right_icon clicks here, and finishing the activity returns to the
     * previous screen.
     */
    @OnClick(R.id.right_icon)
    public void onViewClicked() {
        finish();
    }
}
