/*
 * Shows the details of one measured item. logicAfterInitView colors the title bar according to
 * Config.Rule, reads "id" and "sheet" from the launching intent, passes them to
 * ParamsPresenter.pullRoomInfo and shows a loading indicator. onSuccess receives a JSON result
 * whose "list" object supplies a room name, an item name, a drawing image and a "photo" array.
 * Each photo becomes a tappable square thumbnail in a three-per-row flow layout, and dismissLoad
 * then closes the indicator opened in logicAfterInitView.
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

public class FurnitureMeasureActivity extends BaseActivity<ParamsPresenter> implements BaseUI {
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.titileContent)
    TextView titileContent;
    @BindView(R.id.lift_icon)
    ImageView liftIcon;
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
        // Rule values other than 4, 0 or 1 call no setTheme here, so the activity keeps the theme
        // it already has.
        if(Config.Rule == 4){
            setTheme(R.style.kfAppTheme);
        }else if(Config.Rule == 0 || Config.Rule == 1){
            setTheme(R.style.AppTheme);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activty_cs_personal_furniture_measure;
    }

    @Override
    protected void logicAfterInitView() {
              rightIcon.setImageResource(R.mipmap.back);
              // Only Rule 4 also turns the title text white; any Rule other than 0, 1 or 4 falls
              // through to the cs title-bar color.
              if(Config.Rule == 4){
                  background.setBackgroundResource(R.color.kf);
                  titileContent.setTextColor(getResources().getColor(android.R.color.white));
              }else if(Config.Rule == 0 || Config.Rule == 1) {
                  background.setBackgroundResource(R.color.titileBar);
              }else{
                  background.setBackgroundResource(R.color.cstitileBar);
              }
        titileContent.setText("参数详情");
        Intent intent = getIntent();
        String id = intent.getStringExtra("id");
        String sheet = intent.getStringExtra("sheet");
        // Either argument may be null when the intent lacks that extra, since getStringExtra
        // returns null for absent keys. The loading indicator shown next is dismissed at the end
        // of onSuccess.
        p.pullRoomInfo(id,sheet);
        loading();
    }

    @Override
    protected ParamsPresenter providePresenter() {
        return new ParamsPresenter(this);
    }

    @Override
    protected void removeActivity() {

    }

    @Override
    public void onSuccess(JsonElement result, int method) {
        // Requires the result to be a JSON object whose "list" member is itself an object, because
        // Gson's getAsJsonObject throws on any other element type.
        JsonObject list = result.getAsJsonObject().get("list").getAsJsonObject();
        JsonElement mized_rooms = list.get("mized_rooms");
        // Each field is written only when JsonUtil.isSave accepts it, so a rejected value leaves
        // that view as the layout defines it.
        if(JsonUtil.isSave(mized_rooms)){
            roomName.setText(mized_rooms.getAsString());
        }
        JsonElement mized_name = list.get("mized_name");
        if(JsonUtil.isSave(mized_name)){
            furnitureName.setText(mized_name.getAsString());
        }
        JsonElement mized_draw = list.get("mized_draw");
        if(JsonUtil.isSave(mized_draw)){
            // The server sends a relative path, which is appended to the fixed base address to
            // form the image URL.
            GlideApp.with(this).load("http://app-server.example"+mized_draw.getAsString()).placeholder(R.drawable.placehold).error(R.drawable.fail).into(handDraw);
        }
        JsonElement mized_photo = list.get("photo");
        if(JsonUtil.isSave(mized_photo)){
            JsonArray pics = mized_photo.getAsJsonArray();
            for (int i=0;i<pics.size();i++){
                final IncludeImage includeImage = new IncludeImage(this);
                // The tag carries the relative path, so the click listener rebuilds the full URL
                // from the clicked view itself and does not depend on the loop index.
                includeImage.setTag(pics.get(i).getAsString());
                ImageView img = (ImageView) includeImage.findViewById(R.id.img);
                includeImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getContext(),ImageViewActivity.class);
                        intent.putExtra("path","http://app-server.example"+view.getTag());
                        startActivity(intent);
                    }
                });
                GlideApp.with(this).load("http://app-server.example"+pics.get(i).getAsString()).placeholder(R.drawable.placehold).error(R.drawable.fail).into(img);
                // three thumbnails per row
                int i_width = (ScreenTools.getScreenWidth(this)-DensityTools.dp2px(this,10)*3);
                // Three 10dp gaps are taken from the screen width before dividing. Example: a
                // 1080px screen at 3x density gives (1080 - 90) / 3 = 330px per square tile.
                i_width=i_width/3;
                FluidLayout.LayoutParams params2 = new FluidLayout.LayoutParams(i_width,i_width);
                int margin = DensityTools.dp2px(this,10);
                // Half of 10dp on every side gives each tile 10dp of horizontal margin in total,
                // which is the 10dp per tile that was reserved in the width calculation.
                params2.setMargins(margin/2,margin/2,margin/2,margin/2);
                this.list.addView(includeImage,params2);
            }
        }
        dismissLoad();
    }


    /**
     * Builds a single image that fills its parent, with 5dp above and below, and tags it with its
     * relative path, which is loaded against the same base address.
     */
    private IncludeImageB addNetImage(String imgPath) {
        IncludeImageB includeImage = new IncludeImageB(getBaseContext());
        includeImage.setTag(imgPath);
        includeImage.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView img = (ImageView) includeImage.findViewById(R.id.img);
        ViewGroup.MarginLayoutParams params2 = new ViewGroup.MarginLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        int margin = DensityTools.dp2px(getBaseContext(), 5);
        params2.setMargins(0,margin,0,margin);
        includeImage.setLayoutParams(params2);
        GlideApp.with(getBaseContext()).load("http://app-server.example" + imgPath).placeholder(R.drawable.placehold).error(R.drawable.fail).into(img);
        return includeImage;
    }
    /**
     * The right_icon view shows the back image set in logicAfterInitView, so tapping it closes
     * this screen.
     */
    @OnClick(R.id.right_icon)
    public void onViewClicked() {
        finish();
    }
}
