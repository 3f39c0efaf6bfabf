/*
 * Shows HTML passed in the intent inside a WebView under a themed title bar. Before inflation the
 * theme follows Config.Rule: 4 gives kfAppTheme, 0 or 1 gives AppTheme, and any other value gives
 * csAppTheme. The title-bar colour follows the same split. The "html" extra becomes the page, and
 * the "titile" extra, when present, replaces the default title. No presenter is created.
 */
package com.zensabex.ostsz.ui.cs;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zensabex.ostsz.R;
import com.zensabex.ostsz.common.Config;
import com.alnemex.basetools.mvp.presenter.interfaze.BasePresenter;
import com.alnemex.basetools.mvp.view.BaseActivity;
import com.zhy.autolayout.AutoLinearLayout;

public class WebActivity extends BaseActivity {


    @BindView(R.id.lift_icon)
    ImageView liftIcon;
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.titileContent)
    TextView titileContent;
    @BindView(R.id.background)
    AutoLinearLayout background;
    @BindView(R.id.webview)
    WebView webview;

    @Override
    protected void logicBeforeInitView() {
        if (Config.Rule ==4){
            setTheme(R.style.kfAppTheme);
        }else {
            if (Config.Rule==0 || Config.Rule==1 ) {
                setTheme(R.style.AppTheme);
            }else {
                setTheme(R.style.csAppTheme);
            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cs_web;
    }

    @Override
    protected void logicAfterInitView() {
        rightIcon.setImageResource(R.mipmap.back);
        // This is the default title, which is overwritten below when the intent carries a "titile"
        // extra.
        titileContent.setText("安装详情");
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

        Intent intent = getIntent();
        // Without the "html" extra the WebView stays blank; only the title and colours are set.
        if (intent.hasExtra("html")){
           String html = intent.getStringExtra("html");
            // The text is loaded as UTF-8 with no base URL, so '#' and '%' need no escaping.
            webview.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        }
        if (intent.hasExtra("titile")){
            String titile = intent.getStringExtra("titile");
            titileContent.setText(titile);
        }
    }

    @Override
    protected void removeActivity() {

    }

    /**
     * The activity has no presenter, so nothing here may call through p.
     */
    @Override
    protected BasePresenter providePresenter() {
        return null;
    }


    /**
     * Only right_icon is bound to a click, and it closes the screen.
     */
    @OnClick(R.id.right_icon)
    public void onViewClicked() {
        finish();
    }
}
