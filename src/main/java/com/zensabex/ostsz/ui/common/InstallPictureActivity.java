/*
 * Shows an order's completion photos together with its comment text. The theme and title bar
 * colour follow Config.Rule, as in the signed-off photo screen. For the "id" extra, two requests
 * are sent: the photo list under method code 0 and the comment under code 35. Both answers arrive
 * in onSuccess and are told apart by that code. Photos become three-per-row thumbnails that open
 * ImageViewActivity when tapped, and the "ctions" string fills the comment view.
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

public class InstallPictureActivity extends BaseActivity<BasePresenterCml> implements BaseUI {

    @BindView(R.id.fluidlayout)
    FluidLayout fluidlayout;
    @BindView(R.id.titileContent)
    TextView titileContent;
    @BindView(R.id.background)
    AutoLinearLayout background;
    @BindView(R.id.commont)
    TextView commont;
    @Override
    protected void logicBeforeInitView() {

        // Role 4 uses the kf theme, roles 0 and 1 the default, and any other value the cs theme;
        // this must happen before views are inflated to take effect.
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
        return R.layout.activity_install_picture;
    }

    @Override
    protected void logicAfterInitView() {
        if (Config.Rule == 4) {
            background.setBackgroundResource(R.color.kf);
            titileContent.setTextColor(getResources().getColor(android.R.color.white));
        } else if (Config.Rule == 0 || Config.Rule == 1) {
            background.setBackgroundResource( R.color.titileBar);
        } else {
            background.setBackgroundResource(R.color.cstitileBar);
        }

        titileContent.setText("完工照片");
        String id = getIntent().getStringExtra("id");
        p.doNetwork(RetrofitUtils.getApi().pullInstallPhoto(id), 0);
        // The codes 0 and 35 passed here are the method values onSuccess receives to route each
        // response.
        p.doNetwork(RetrofitUtils.getApi().getconnent(id), 35);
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
            // The comment response fills commont only when both the result and its "ctions" entry
            // pass JsonUtil.isSave; otherwise the view keeps its layout text.
            if (JsonUtil.isSave(result)) {
                JsonElement info = result.getAsJsonObject().get("ctions");
                if (JsonUtil.isSave(info)) {
                    commont.setText(info.getAsString());
                }
            }


        } else {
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
                            // Storing the relative path as the tag lets one listener shape serve
                            // every thumbnail, since it reads the tag from the tapped view.
                            img.setTag(tmpUrl.getAsString());
                            imageView = img.findViewById(R.id.img);
                            GlideApp.with(getContext())
                                    .load("http://photo-server.example" + tmpUrl.getAsString())
                                    .placeholder(R.drawable.placehold)
                                    .error(R.drawable.fail)
                                    .into(imageView);
                            int w = ScreenTools.getScreenWidth(this);
                            int p0 = DensityTools.dp2px(this, 10);
                            // Three square cells per row: with a 1080 px screen and 10 dp = 30 px,
                            // width = (1080 − 90) / 3 = 330, plus 15 px margins per side gives 360
                            // px per cell.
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
        // Runs after either response, so the loading indicator goes away as soon as the first of
        // the two requests answers, even while the other is still pending.
        dismissLoad();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
