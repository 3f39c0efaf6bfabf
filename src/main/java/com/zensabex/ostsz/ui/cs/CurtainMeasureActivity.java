/*
 * Shows a read-only detail page for one curtain measurement record. Before the layout is inflated
 * it picks a theme from Config.Rule. Once views are bound it colours the title bar and sends the
 * "id" and "sheet" extras to ParamsPresenter, with a loading indicator showing meanwhile. The
 * presenter answers through onSuccess, which copies each accepted curtains_* field of the
 * response's "list" object into its TextView and adds one clickable thumbnail per photo path
 * before dismissing the indicator. Unlike the coating page, it never adds itself to the ac
 * activity list.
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
 * <p>描述：窗帘测量</p>
 */
public class CurtainMeasureActivity extends BaseActivity<ParamsPresenter> implements BaseUI {


    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.titileContent)
    TextView titileContent;
    /**
     * Title-bar container whose background colour follows Config.Rule.
     */
    @BindView(R.id.background)
    AutoLinearLayout background;
    @BindView(R.id.category)
    TextView category;
    @BindView(R.id.roomName)
    TextView roomName;
    /**
     * Shows curtains_window.
     */
    @BindView(R.id.installCategory)
    TextView installCategory;
    @BindView(R.id.material)
    TextView material;
    /**
     * Shows curtains_box.
     */
    @BindView(R.id.curtainBox)
    TextView curtainBox;
    /**
     * Shows curtains_cornice.
     */
    @BindView(R.id.curtainLine)
    TextView curtainLine;
    /**
     * Shows curtains_boxck.
     */
    @BindView(R.id.hd)
    TextView hd;
    /**
     * Shows curtains_roof.
     */
    @BindView(R.id.sygd)
    TextView sygd;
    /**
     * Shows curtains_ground.
     */
    @BindView(R.id.ldgd)
    TextView ldgd;
    /**
     * Shows curtains_width; kdsm below shows curtains_widthexp.
     */
    @BindView(R.id.kd)
    TextView kd;
    @BindView(R.id.kdsm)
    TextView kdsm;
    /**
     * Shows curtains_height; gdsm below shows curtains_heightexp.
     */
    @BindView(R.id.gd)
    TextView gd;
    @BindView(R.id.gdsm)
    TextView gdsm;
    @BindView(R.id.note)
    TextView note;
    /**
     * Row that receives the photo thumbnails. Views are only added, so each onSuccess call appends
     * to any thumbnails already shown.
     */
    @BindView(R.id.content)
    AutoLinearLayout content;
    /**
     * Shows curtains_product.
     */
    @BindView(R.id.projectName)
    TextView projectName;

    /**
     * Runs before inflation, so the theme applies to the views: Rule 4 selects kfAppTheme, 0 or 1
     * selects AppTheme, and any other value keeps the current theme.
     */
    @Override
    protected void logicBeforeInitView() {
        if (Config.Rule == 4) {
            setTheme(R.style.kfAppTheme);
        } else if (Config.Rule == 0 || Config.Rule == 1) {
            setTheme(R.style.AppTheme);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activty_cs_curtain_measure;
    }

    /**
     * The bound views are available here. Any Rule other than 4, 0 or 1 falls back to cstitileBar,
     * and only Rule 4 also turns the title text white.
     */
    @Override
    protected void logicAfterInitView() {
        rightIcon.setImageResource(R.mipmap.back);
        if (Config.Rule == 4) {
            background.setBackgroundResource(R.color.kf);
            titileContent.setTextColor(getResources().getColor(android.R.color.white));
        } else if (Config.Rule == 0 || Config.Rule == 1) {
            background.setBackgroundResource(R.color.titileBar);
        } else {
            background.setBackgroundResource(R.color.cstitileBar);
        }
        titileContent.setText("参数详情");
        Intent it = getIntent();
        // Both extras are passed to the presenter unchecked, and a missing one arrives as null.
        String id = it.getStringExtra("id");
        String sheet = it.getStringExtra("sheet");
        p.pullRoomInfo(id,sheet);
        // The indicator shown here is closed at the end of onSuccess.
        loading();
    }

    @Override
    protected ParamsPresenter providePresenter() {
        return new ParamsPresenter(this);
    }

    /**
     * Left empty because this page is never added to the ac list, so there is nothing to take out.
     */
    @Override
    protected void removeActivity() {
    }

    /**
     * Receives the presenter's response. The method argument is ignored, so every response is read
     * as a curtain record.
     */
    @Override
    public void onSuccess(JsonElement object, int method) {
        // The response must be an object whose "list" member is also an object, otherwise Gson
        // throws before any view changes.
        JsonObject result = object.getAsJsonObject().get("list").getAsJsonObject();
        JsonElement curtains_rooms = result.get("curtains_rooms");
        // Each field is written only when JsonUtil.isSave accepts it, so a rejected field keeps
        // the layout's text.
        if (JsonUtil.isSave(curtains_rooms)){
            roomName.setText(curtains_rooms.getAsString());
        }
        JsonElement curtains_product = result.get("curtains_product");
        if (JsonUtil.isSave(curtains_product)){
            projectName.setText(curtains_product.getAsString());
        }
        JsonElement curtains_type = result.get("curtains_type");
        if (JsonUtil.isSave(curtains_type)){
            category.setText(curtains_type.getAsString());
        }
        JsonElement curtains_window = result.get("curtains_window");
        if (JsonUtil.isSave(curtains_window)){
            installCategory.setText(curtains_window.getAsString());
        }
        JsonElement curtains_material = result.get("curtains_material");
        if (JsonUtil.isSave(curtains_material)){
            material.setText(curtains_material.getAsString());
        }
        JsonElement curtains_cornice = result.get("curtains_cornice");
        if (JsonUtil.isSave(curtains_cornice)){
            curtainLine.setText(curtains_cornice.getAsString());
        }
        JsonElement curtains_box = result.get("curtains_box");
        if (JsonUtil.isSave(curtains_box)){
            curtainBox.setText(curtains_box.getAsString());
        }
        JsonElement curtains_boxck = result.get("curtains_boxck");
        if (JsonUtil.isSave(curtains_boxck)){
            hd.setText(curtains_boxck.getAsString());
        }
        JsonElement curtains_width = result.get("curtains_width");
        if (JsonUtil.isSave(curtains_width)){
            kd.setText(curtains_width.getAsString());
        }
        JsonElement curtains_widthexp = result.get("curtains_widthexp");
        if (JsonUtil.isSave(curtains_widthexp)){
            kdsm.setText(curtains_widthexp.getAsString());
        }
        JsonElement curtains_height = result.get("curtains_height");
        if (JsonUtil.isSave(curtains_height)){
            gd.setText(curtains_height.getAsString());
        }
        JsonElement curtains_heightexp = result.get("curtains_heightexp");
        if (JsonUtil.isSave(curtains_heightexp)){
            gdsm.setText(curtains_heightexp.getAsString());
        }
        JsonElement curtains_roof = result.get("curtains_roof");
        if (JsonUtil.isSave(curtains_roof)){
            sygd.setText(curtains_roof.getAsString());
        }
        JsonElement curtains_ground = result.get("curtains_ground");
        if (JsonUtil.isSave(curtains_ground)){
            ldgd.setText(curtains_ground.getAsString());
        }
        JsonElement photo = result.get("photo");
        // Each array entry is a string path and becomes one thumbnail.
        if (JsonUtil.isSave(photo)) {
            JsonArray jsonArray = photo.getAsJsonArray();
            for (int i = 0; i < jsonArray.size(); i++) {
               IncludeImage addImage= new IncludeImage(this);
                // The tag carries the path so the click listener can read it from the clicked view
                // instead of from the loop variable.
                addImage.setTag(jsonArray.get(i).getAsString());
                // Each thumbnail is a 110dp square with a 10dp right margin.
                int size = DensityTools.dp2px(this, 110);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(size, size);
                ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
                marginLayoutParams.setMargins(0,0,DensityTools.dp2px(this,10),0);
                addImage.setLayoutParams(marginLayoutParams);
                ImageView img = addImage.findViewById(R.id.img);
                addImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent1 = new Intent(getContext(), ImageViewActivity.class);
                        // Opens the viewer with the full URL, made of the fixed image-host prefix
                        // followed by the tagged path.
                        intent1.putExtra("path","http://images.example"+v.getTag());
                        startActivity(intent1);
                    }
                });
                // Glide shows placehold while loading and fail if the load errors.
                GlideApp.with(this)
                        .load("http://images.example" +jsonArray.get(i).getAsString())
                        .placeholder(R.drawable.placehold)
                        .error(R.drawable.fail)
                        .into(img);

                content.addView(addImage);
            }
        }

        // The note is filled after the photos. This order only matters if building the thumbnails
        // throws, because then the note stays unset.
        JsonElement curtains_text = result.get("curtains_text");
        if (JsonUtil.isSave(curtains_text)){
            note.setText(curtains_text.getAsString());
        }
        // Closes the loading indicator once every field and thumbnail is set.
        dismissLoad();
    }

    /**
     * The back icon is the only click target, and it closes the page.
     */
    @OnClick(R.id.right_icon)
    public void onViewClicked() {
        finish();
    }
}
