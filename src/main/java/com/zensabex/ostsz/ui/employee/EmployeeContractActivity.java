/*
 * Shows the registration rules for the current role. Config.Rule picks a rule name, pullRigst
 * sends that name, and the HTML in the reply's ement_text is rendered in the WebView. Roles 2 and
 * 3 get a different theme and title-bar colour.
 */
package com.zensabex.ostsz.ui.employee;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zensabex.ostsz.OstszApplication;
import com.zensabex.ostsz.R;
import com.zensabex.ostsz.common.Config;
import com.zensabex.ostsz.common.RetrofitUtils;
import com.alnemex.basetools.mvp.presenter.BasePresenterCml;
import com.alnemex.basetools.mvp.presenter.interfaze.BasePresenter;
import com.alnemex.basetools.mvp.view.BaseActivity;
import com.alnemex.basetools.mvp.view.BaseUI;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * @Desc 合同
 */

public class EmployeeContractActivity extends BaseActivity implements BaseUI{

    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.titileContent)
    TextView titileContent;
    @BindView(R.id.background)
    AutoLinearLayout background;


    @Override
    protected void logicBeforeInitView() {
        ac.addActivity(this);
        // The theme is set in the pre-init hook because Android applies a theme only to views
        // inflated after it is set.
        switch (Config.Rule) {
            case 2:
                setTheme(R.style.csAppTheme);

                break;
            case 3:
                setTheme(R.style.csAppTheme);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cs_web;
    }

    @Override
    protected void logicAfterInitView() {
        String name = null;
        // Rules 0 to 3 map to the technician, service-provider, manufacturer and
        // accessory-supplier rules; any other value leaves name null.
        switch (Config.Rule) {

            //师傅注册规则

            case 0:

                name = "师傅注册规则";

                break;
            case 1:
                name = "服务商注册规则";
                break;
            case 2:
                name = "厂家注册规则";
                // For roles 2 and 3 the title bar takes its colour from a resource set here.
                background.setBackgroundResource(R.color.cstitileBar);
                break;
            case 3:
                name = "辅料商注册规则";
                background.setBackgroundResource(R.color.cstitileBar);
                break;
        }

        rightIcon.setImageResource(R.mipmap.back);
        titileContent.setText("注册规则");


        // onSuccess never checks the method code 0 and treats any reply as the rules page.
        p.doNetwork(RetrofitUtils.getApi().pullRigst(name), 0);
    }

    @Override
    protected void removeActivity() {
        ac.removeActivity(this);
    }

    @Override
    protected BasePresenter providePresenter() {
        return new BasePresenterCml(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((OstszApplication) getApplication()).removeActivity(this);
    }

    @OnClick(R.id.right_icon)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onSuccess(JsonElement result, int method) {
        JsonObject jsonObject = result.getAsJsonObject();
        JsonElement ement_text = jsonObject.get("ement_text");
        // A missing or JSON-null ement_text leaves the WebView blank.
        if (ement_text!=null && !ement_text.isJsonNull()) {
            webview.loadDataWithBaseURL(null, ement_text.getAsString(), "text/html", "UTF-8", null);
        }
    }
}
