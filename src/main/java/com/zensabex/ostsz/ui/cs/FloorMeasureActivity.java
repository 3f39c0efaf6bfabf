/*
 * Shows the stored floor parameters for one record, following the same flow as the door screen. It
 * themes the screen from Config.Rule, sends the id and sheet Intent extras to
 * ParamsPresenter.pullRoomInfo, and shows a loading indicator until onSuccess runs. onSuccess
 * copies each accepted floor_ field of the response's list object into its TextView, builds a row
 * of tappable photo thumbnails in content, and then hides the indicator. View fields are filled by
 * FloorMeasureActivity_ViewBinding, and the back icon finishes the activity.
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
 * Passes itself to its ParamsPresenter as the BaseUI, so the presenter's results come back through
 * onSuccess.
 */
public class FloorMeasureActivity extends BaseActivity<ParamsPresenter> implements BaseUI
{


    /**
     * Back control: its image is set in logicAfterInitView, and taps land in onViewClicked.
     */
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.titileContent)
    TextView titileContent;
    @BindView(R.id.background)
    AutoLinearLayout background;
    /**
     * The view names do not follow the JSON keys. roomName shows floor_tech, floorCategory shows
     * floor_status and installArt shows floor_nowtype, as mapped in onSuccess.
     */
    @BindView(R.id.roomName)
    TextView roomName;
    @BindView(R.id.floorCategory)
    TextView floorCategory;
    @BindView(R.id.installArt)
    TextView installArt;
    /**
     * The remaining TextViews each receive one floor_ key in onSuccess, in declaration order from
     * floor_nowmoney through floor_floornail.
     */
    @BindView(R.id.yxbj)
    TextView yxbj;
    @BindView(R.id.scmj)
    TextView scmj;
    @BindView(R.id.shmj)
    TextView shmj;
    @BindView(R.id.fhmj)
    TextView fhmj;
    @BindView(R.id.tjx)
    TextView tjx;
    @BindView(R.id.fcm)
    TextView fcm;
    @BindView(R.id.blj)
    TextView blj;
    @BindView(R.id.mkt)
    TextView mkt;
    @BindView(R.id.qzk)
    TextView qzk;
    @BindView(R.id.gd)
    TextView gd;
    @BindView(R.id.yj)
    TextView yj;
    @BindView(R.id.yangj)
    TextView yangj;
    @BindView(R.id.zj)
    TextView zj;
    @BindView(R.id.dt)
    TextView dt;
    @BindView(R.id.mlg)
    TextView mlg;
    @BindView(R.id.lgd)
    TextView lgd;
    @BindView(R.id.dbd)
    TextView dbd;
    /**
     * Receives floor_text.
     */
    @BindView(R.id.note)
    TextView note;
    /**
     * Row that receives one thumbnail view per photo path.
     */
    @BindView(R.id.content)
    AutoLinearLayout content;

    /**
     * The theme must be applied before views are inflated to take effect. Rule 4 selects
     * kfAppTheme, 0 or 1 selects AppTheme, and any other value keeps the default theme.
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
        return R.layout.activty_cs_floorbroard_measure;
    }

    @Override
    protected void logicAfterInitView()
    {
        rightIcon.setImageResource(R.mipmap.back);
        // Bar colour follows the same Rule split as the theme: kf with white title text for 4,
        // titileBar for 0 and 1, and cstitileBar otherwise.
        if (Config.Rule == 4) {
            background.setBackgroundResource(R.color.kf);
            titileContent.setTextColor(getResources().getColor(android.R.color.white));
        } else if (Config.Rule == 0 || Config.Rule == 1) {
            background.setBackgroundResource(R.color.titileBar);

        } else {
            background.setBackgroundResource(R.color.cstitileBar);
        }
        titileContent.setText("参数详情");
        Intent intent = getIntent();
        // Missing extras come back as null from getStringExtra and go to the presenter unchanged.
        String id = intent.getStringExtra("id");
        String sheet = intent.getStringExtra("sheet");
        p.pullRoomInfo(id,sheet);
        // Hidden again only by dismissLoad at the end of onSuccess.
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
     * Wired by the binding through a debounced click listener on right_icon.
     */
    @OnClick(R.id.right_icon)
    public void onViewClicked()
    {
        finish();
    }

    /**
     * Assumes the response is an object whose list member is also an object. The method code is
     * ignored, so any success callback fills this screen.
     */
    @Override
    public void onSuccess(JsonElement jsonElement, int method)
    {
        // Each of the following keys is read on its own. A key that JsonUtil.isSave rejects leaves
        // its view with the layout text, and the other keys are still applied.
        JsonObject jsonObject = jsonElement.getAsJsonObject().get("list").getAsJsonObject();
        JsonElement floor_tech = jsonObject.get("floor_tech");
        if (JsonUtil.isSave(floor_tech)) {
            // floor_tech goes to roomName, not to a field named after it.
            roomName.setText(floor_tech.getAsString());
        }
        JsonElement floor_status = jsonObject.get("floor_status");
        if (JsonUtil.isSave(floor_status)) {
            floorCategory.setText(floor_status.getAsString());
        }
        JsonElement floor_nowtype = jsonObject.get("floor_nowtype");
        if (JsonUtil.isSave(floor_nowtype)) {
            installArt.setText(floor_nowtype.getAsString());
        }
        JsonElement floor_nowmoney = jsonObject.get("floor_nowmoney");
        if (JsonUtil.isSave(floor_nowmoney)) {
            yxbj.setText(floor_nowmoney.getAsString());
        }
        JsonElement floor_area = jsonObject.get("floor_area");
        if (JsonUtil.isSave(floor_area)) {
            scmj.setText(floor_area.getAsString());
        }
        JsonElement floor_nowarea = jsonObject.get("floor_nowarea");
        if (JsonUtil.isSave(floor_nowarea)) {
            shmj.setText(floor_nowarea.getAsString());
        }
        JsonElement floor_dearea = jsonObject.get("floor_dearea");
        if (JsonUtil.isSave(floor_dearea)) {
            fhmj.setText(floor_dearea.getAsString());
        }
        JsonElement floor_anline = jsonObject.get("floor_anline");
        if (JsonUtil.isSave(floor_anline)) {
            tjx.setText(floor_anline.getAsString());
        }
        JsonElement floor_mbrane = jsonObject.get("floor_mbrane");
        if (JsonUtil.isSave(floor_mbrane)) {
            fcm.setText(floor_mbrane.getAsString());
        }
        JsonElement floor_cement = jsonObject.get("floor_cement");
        if (JsonUtil.isSave(floor_cement)) {
            blj.setText(floor_cement.getAsString());
        }
        JsonElement floor_buckle = jsonObject.get("floor_buckle");
        if (JsonUtil.isSave(floor_buckle)) {
            mkt.setText(floor_buckle.getAsString());
        }
        JsonElement floor_cbuckle = jsonObject.get("floor_cbuckle");
        if (JsonUtil.isSave(floor_cbuckle)) {
            qzk.setText(floor_cbuckle.getAsString());
        }
        JsonElement floor_headnail = jsonObject.get("floor_headnail");
        if (JsonUtil.isSave(floor_headnail)) {
            // floor_headnail goes to gd.
            gd.setText(floor_headnail.getAsString());
        }
        JsonElement floor_yinangle = jsonObject.get("floor_yinangle");
        if (JsonUtil.isSave(floor_yinangle)) {
            yj.setText(floor_yinangle.getAsString());
        }
        JsonElement floor_yangangle = jsonObject.get("floor_yangangle");
        if (JsonUtil.isSave(floor_yangangle)) {
            yangj.setText(floor_yangangle.getAsString());
        }
        JsonElement floor_smooth = jsonObject.get("floor_smooth");
        if (JsonUtil.isSave(floor_smooth)) {
            zj.setText(floor_smooth.getAsString());
        }
        JsonElement floor_plug = jsonObject.get("floor_plug");
        if (JsonUtil.isSave(floor_plug)) {
            dt.setText(floor_plug.getAsString());
        }
        JsonElement floor_keel = jsonObject.get("floor_keel");
        if (JsonUtil.isSave(floor_keel)) {
            mlg.setText(floor_keel.getAsString());
        }
        JsonElement floor_keelnail = jsonObject.get("floor_keelnail");
        if (JsonUtil.isSave(floor_keelnail)) {
            lgd.setText(floor_keelnail.getAsString());
        }
        JsonElement floor_floornail = jsonObject.get("floor_floornail");
        if (JsonUtil.isSave(floor_floornail)) {
            dbd.setText(floor_floornail.getAsString());
        }
        JsonElement floor_text = jsonObject.get("floor_text");
        if (JsonUtil.isSave(floor_text)) {
            note.setText(floor_text.getAsString());
        }
        // Each element of photo is a path string that becomes one thumbnail. Nothing removes
        // earlier children of content, so a second callback appends the whole set again.
        JsonElement photo = jsonObject.get("photo");
        if (JsonUtil.isSave(photo)) {
            JsonArray jsonArray = photo.getAsJsonArray();
            for (int i = 0; i < jsonArray.size(); i++) {
                IncludeImage imageView = new IncludeImage(this);
                // The tag carries the path into the click listener, which reads it from the
                // clicked view instead of from the loop variable.
                imageView.setTag(jsonArray.get(i).getAsString());
                ImageView image;
                // Each thumbnail is 110dp square with a 10dp right margin, converted to pixels by
                // DensityTools.dp2px.
                int dp2px = DensityTools.dp2px(this, 110);
                ViewGroup.MarginLayoutParams lp =new ViewGroup.MarginLayoutParams(
                        new ViewGroup.LayoutParams(dp2px,dp2px));
                lp.setMargins(0,0,DensityTools.dp2px(this, 10),0);
                imageView.setLayoutParams(lp);
                // The inner ImageView with id img is the Glide target; the outer IncludeImage
                // takes the click.
                image = (ImageView) imageView.findViewById(R.id.img);
                imageView.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        Intent intent = new Intent(getContext(), ImageViewActivity.class);
                        // Joins the image host prefix and the tag with no separator. For example,
                        // a tag of /f/2.png opens the prefix followed by /f/2.png.
                        intent.putExtra("path", "http://images.example" + v.getTag());
                        startActivity(intent);
                    }
                });

                // Same prefix as the click path, so the thumbnail and the full-screen view load
                // the same image. placehold shows while loading, and fail shows if the load fails.
                GlideApp.with(this).load("http://images.example" + jsonArray.get(i).getAsString()).placeholder(R.drawable.placehold).error(R.drawable.fail).into(image);
                content.addView(imageView);


            }

        }
        // Balances loading() from logicAfterInitView.
        dismissLoad();
    }
}
