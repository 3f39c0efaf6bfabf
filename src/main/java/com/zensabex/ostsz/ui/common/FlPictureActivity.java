/*
 * Shows the photos of a signed-off order as a grid of tappable thumbnails. The theme and title bar
 * colour follow the role stored in Config.Rule. A single request for the photos of the order whose
 * "id" extra was passed is sent under method code 0, and a loading indicator is shown. onSuccess
 * builds one thumbnail per path in the "closing" array, and a tap opens ImageViewActivity with the
 * full-size image.
 */
package com.zensabex.ostsz.ui.common;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fynn.fluidlayout.FluidLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.zensabex.ostsz.GlideApp;
import com.zensabex.ostsz.R;
import com.zensabex.ostsz.common.Config;
import com.zensabex.ostsz.common.JsonUtil;
import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.widget.IncludeImage;
import com.alnemex.basetools.mvp.presenter.BasePresenterCml;
import com.alnemex.basetools.mvp.view.BaseActivity;
import com.alnemex.basetools.mvp.view.BaseUI;
import com.alnemex.basetools.utils.DensityTools;
import com.alnemex.basetools.utils.ScreenTools;
import com.zhy.autolayout.AutoLinearLayout;

public class FlPictureActivity extends BaseActivity<BasePresenterCml> implements BaseUI {

    @BindView(R.id.fluidlayout)
    FluidLayout fluidlayout;
    @BindView(R.id.titileContent)
    TextView titileContent;
    @BindView(R.id.background)
    AutoLinearLayout background;
    @Override
    protected void logicBeforeInitView() {

        // Role 4 gets the kf theme, roles 0 and 1 the default theme, and anything else the cs
        // theme. setTheme only affects views inflated after it, so it is applied in the step
        // before the view is built.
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
        return R.layout.activity_fl_picture;
    }

    @Override
    protected void logicAfterInitView() {
        if (Config.Rule == 4) {
            background.setBackgroundResource(R.color.kf);
            // Only the kf bar switches the title text to white.
            titileContent.setTextColor(getResources().getColor(android.R.color.white));
        } else if (Config.Rule == 0 || Config.Rule == 1) {
            background.setBackgroundResource( R.color.titileBar);
        } else {
            background.setBackgroundResource(R.color.cstitileBar);
        }
        titileContent.setText("已签收的订单照片");
        String id = getIntent().getStringExtra("id");
        p.doNetwork(RetrofitUtils.getApi().pullInstallPhoto(id), 0);
        loading();
    }

    @Override
    protected BasePresenterCml providePresenter() {
        return new BasePresenterCml<>(this);
    }

    @Override
    protected void removeActivity() {

    }

    @Override
    public void onSuccess(JsonElement result, int method) {

        if (method == 35) {
            //未使用

            if (JsonUtil.isSave(result)) {
                JsonElement info = result.getAsJsonObject().get("ctions");
                if (JsonUtil.isSave(info)) {

                }
            }


        } else {
            // Any response other than code 35 is treated as the photo list; a result or "closing"
            // entry that fails JsonUtil.isSave adds no thumbnails.
            if (JsonUtil.isSave(result)) {
                JsonElement info = result.getAsJsonObject().get("closing");
                if (JsonUtil.isSave(info)) {
                    JsonArray url = info.getAsJsonArray();
                    IncludeImage img;
                    ImageView imageView;
                    FluidLayout.LayoutParams params;
                    for (JsonElement tmpUrl : url) {
                        if (JsonUtil.isSave(tmpUrl)) {
                            img = new IncludeImage(this);
                            // The relative path is kept on the view as its tag, so the click
                            // listener can rebuild the full URL from whichever thumbnail was
                            // tapped.
                            img.setTag(tmpUrl.getAsString());
                            imageView = img.findViewById(R.id.img);
                            GlideApp.with(getContext())
                                    .load("http://photo-server.example" + tmpUrl.getAsString())
                                    .placeholder(R.drawable.placehold)
                                    .error(R.drawable.fail)
                                    .into(imageView);
                            int w = ScreenTools.getScreenWidth(this);
                            int p0 = DensityTools.dp2px(this, 10);
                            // Fits three square cells per row. On a 1080 px screen where 10 dp is
                            // 30 px, width is (1080 − 90) / 3 = 330. The 15 px margin on each side
                            // makes each cell 360 px, and three cells fill 1080 exactly.
                            int width = (w - p0 * 3) / 3;
                            params = new FluidLayout.LayoutParams(width, width);
                            params.setMargins(p0 / 2, p0 / 2, p0 / 2, p0 / 2);
                            img.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(getContext(), ImageViewActivity.class);
                                    intent.putExtra("path", "http://photo-server.example" + v.getTag());
                                    startActivity(intent);
                                }
                            });
                            fluidlayout.addView(img, params);
                        }
                    }


                }
            }
        }
        // Runs on every response, whatever its code, so the loading indicator is cleared once the
        // single request answers.
        dismissLoad();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
