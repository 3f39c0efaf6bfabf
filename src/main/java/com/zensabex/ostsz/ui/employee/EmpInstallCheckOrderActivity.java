/*
 * Shows details and fee figures for one order passed in the "order" intent extra. After the screen
 * is built, it requests that order's details by id. When the response arrives in onSuccess, it
 * copies each present field of the response's "order" object into a label or the web view. A
 * status row shows a paused, unfinished or finished marker based on order_type and
 * order_s_accounts. Config.Rule 4 switches to an alternate theme and background colour. The back
 * icon closes the screen, and the install entry opens InstallPictureActivity for the same order
 * id.
 */
package com.zensabex.ostsz.ui.employee;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zensabex.ostsz.R;
import com.zensabex.ostsz.common.Config;
import com.zensabex.ostsz.common.JsonUtil;
import com.zensabex.ostsz.mudel.employee.BookingBean;
import com.zensabex.ostsz.presenter.employee.EmpInstallCheckOrderPresenter;
import com.zensabex.ostsz.ui.common.InstallPictureActivity;
import com.zensabex.ostsz.ui.employee.interfaze.EmpInstallCheckUi;
import com.alnemex.basetools.mvp.view.BaseActivity;
import com.zhy.autolayout.AutoLinearLayout;

public class EmpInstallCheckOrderActivity extends BaseActivity<EmpInstallCheckOrderPresenter> implements EmpInstallCheckUi{

    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.titileContent)
    TextView titileContent;
    @BindView(R.id.unFinish)
    TextView unFinish;
    @BindView(R.id.finish)
    TextView finish;
    @BindView(R.id.installProject)
    TextView installProject;
    @BindView(R.id.ownerName)
    TextView ownerName;
    @BindView(R.id.ownerAddress)
    TextView ownerAddress;
    @BindView(R.id.ownerDetailAddress)
    TextView ownerDetailAddress;
    @BindView(R.id.anzhungPrice)
    TextView anzhungPrice;
    @BindView(R.id.addFee)
    TextView addFee;
    @BindView(R.id.subFee)
    TextView subFee;
    @BindView(R.id.manageFee)
    TextView manageFee;
    @BindView(R.id.daigouFLfee)
    TextView daigouFLfee;
    @BindView(R.id.addDgFlFee)
    TextView addDgFlFee;
    @BindView(R.id.cijiPrice)
    TextView cijiPrice;
    @BindView(R.id.jf)
    TextView jf;
    @BindView(R.id.pause)
    TextView pause;
    @BindView(R.id.sum)
    TextView sum;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.background)
    AutoLinearLayout background;
    @BindView(R.id.installDetail)
    AutoLinearLayout installDetail;
    @BindView(R.id.status)
    AutoLinearLayout status;
    @BindView(R.id.fladd)
    TextView fladd;
    @BindView(R.id.flSub)
    TextView flSub;
    /**
     * Set only when the launching intent carries an "order" Parcelable. logicAfterInitView and
     * onViewClicked read its id without a null check, so callers must supply it.
     */
    private BookingBean.OrderBean order;

    @Override
    protected void logicBeforeInitView() {
        // setTheme only restyles views inflated after the call, so the rule-4 theme is applied
        // here and not in logicAfterInitView.
        if (Config.Rule==4)
            setTheme(R.style.kfAppTheme);
        ac.addActivity(this);
        Intent intent = getIntent();
        if (intent.hasExtra("order")){
            order = intent.getParcelableExtra("order");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_employee_install_check_order;
    }

    @Override
    protected void logicAfterInitView() {
        rightIcon.setImageResource(R.mipmap.back);
        titileContent.setText("对账单");

        // This is the same Config.Rule value that chose the theme above; the background colour and
        // white title text complete that variant.
        if (Config.Rule == 4) {
            if (background != null){
                background.setBackgroundResource(R.color.kf);

            }
            titileContent.setTextColor(getResources().getColor(android.R.color.white));
        }

        // The request uses the id from the intent's order. The loading state started on the next
        // line is ended by dismissLoad at the end of onSuccess.
        p.pullOrderInfo(order.getOrder_id());

        loading();

    }

    @Override
    protected EmpInstallCheckOrderPresenter providePresenter() {
        return new EmpInstallCheckOrderPresenter(this);
    }

    @Override
    protected void removeActivity() {
        ac.removeActivity(this);
    }

    @OnClick({R.id.right_icon, R.id.installClick})
    public void onViewClicked(View view) {
        // Both ids share this handler because the binding attaches one listener per id, and each
        // listener forwards here.
        switch (view.getId()) {
            case R.id.right_icon:
                finish();
                break;
            case R.id.installClick:
                Intent intent = new Intent(this, InstallPictureActivity.class);

                // InstallPictureActivity receives only the order id, under the key "id", not the
                // whole order object.
                intent.putExtra("id", order.getOrder_id());
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onSuccess(JsonElement result,int flag) {
        JsonObject jsonObject = result.getAsJsonObject().get("order").getAsJsonObject();
        JsonElement order_project = jsonObject.get("order_project");
        // Every field below follows the same rule: a key that is absent (get returns null) or
        // holds JSON null leaves the layout's default text in place. A partial response therefore
        // fills only the labels it has.
        if(order_project != null){
            if(!order_project.isJsonNull()){
                installProject.setText(order_project.getAsString());
            }
        }

        JsonElement order_type = jsonObject.get("order_type");
        // If JsonUtil.isSave rejects order_type, no status marker changes. An order_type of "9"
        // shows only pause and ignores order_s_accounts. For any other type, order_s_accounts "1"
        // shows unFinish, any other accepted value shows finish, and a rejected one hides the
        // whole status row. For example, order_type "3" with order_s_accounts "0" ends with finish
        // visible.
        if (JsonUtil.isSave(order_type)){
            if(TextUtils.equals(order_type.getAsString(),"9")){
                pause.setVisibility(View.VISIBLE);
            }else{
                JsonElement order_s_accounts = jsonObject.get("order_s_accounts");
                if (JsonUtil.isSave(order_s_accounts)){
                    String accounts = order_s_accounts.getAsString();
                    // Only the exact string "1" counts as unfinished; every other value shows
                    // finish.
                    if(accounts.equals("1")){
                        unFinish.setVisibility(View.VISIBLE);
                    }else{
                        finish.setVisibility(View.VISIBLE);
                    }
                }else{
                    status.setVisibility(View.GONE);
                }
            }

        }

        JsonElement order_name = jsonObject.get("order_name");
        if(order_name != null){
            if(!order_name.isJsonNull()){
                ownerName.setText(order_name.getAsString());
            }
        }
        JsonElement order_address = jsonObject.get("order_address");
        if(order_address != null){
            if(!order_address.isJsonNull()){
                ownerAddress.setText(order_address.getAsString());
            }
        }
        JsonElement order_sprice = jsonObject.get("order_sprice");
        if(order_sprice != null){
            if(!order_sprice.isJsonNull()){
                anzhungPrice.setText(order_sprice.getAsString());
            }
        }
        // The JSON key read here is content_addchange, not the local variable's name. The next two
        // blocks likewise read content_alteration and content_balance.
        JsonElement content_c_addchange = jsonObject.get("content_addchange");
        if(content_c_addchange != null){
            if(!content_c_addchange.isJsonNull()){
                addFee.setText(content_c_addchange.getAsString());
            }
        }
        JsonElement content_c_alteration = jsonObject.get("content_alteration");
        if(content_c_alteration != null){
            if(!content_c_alteration.isJsonNull()){
                subFee.setText(content_c_alteration.getAsString());
            }
        }
        // The sum label shows content_balance as sent; nothing here computes it from the fee
        // fields.
        JsonElement content_c_balace = jsonObject.get("content_balance");
        if(content_c_balace != null){
            if(!content_c_balace.isJsonNull()){
                sum.setText(content_c_balace.getAsString());
            }
        }
        JsonElement content_integral = jsonObject.get("content_integral");
        if(content_integral != null){
            if(!content_integral.isJsonNull()){
                jf.setText(content_integral.getAsString());
            }
        }

        JsonElement content_manage = jsonObject.get("content_manage");
        if(content_manage != null){
            if(!content_manage.isJsonNull()){
                manageFee.setText(content_manage.getAsString());
            }
        }

        JsonElement order_detailed = jsonObject.get("order_detailed");
        if(order_detailed != null){
            if(!order_detailed.isJsonNull()){
                ownerDetailAddress.setText(order_detailed.getAsString());
            }
        }

        JsonElement order_excipients = jsonObject.get("order_excipients");
        if(order_excipients != null){
            if(!order_excipients.isJsonNull()){
                daigouFLfee.setText(order_excipients.getAsString());
            }
        }

        // order_sremarks holds HTML. It is loaded as UTF-8 text with no base URL, so characters
        // such as '#' and '%' need no escaping.
        JsonElement order_cremarks = jsonObject.get("order_sremarks");
        // The local is named order_cremarks, but it holds the order_sremarks value.
        if(order_cremarks != null){
            if(!order_cremarks.isJsonNull()){
                String html = order_cremarks.getAsString();
                webview.loadDataWithBaseURL(null,html,"text/html","UTF-8",null);
            }
        }

        JsonElement content_addhelp = jsonObject.get("content_addhelp");
        if(content_addhelp != null){
            if(!content_addhelp.isJsonNull()){
                fladd.setText(content_addhelp.getAsString());
            }
        }

        JsonElement content_reducehelp = jsonObject.get("content_reducehelp");
        if(content_reducehelp != null){
            if(!content_reducehelp.isJsonNull()){
                flSub.setText(content_reducehelp.getAsString());
            }
        }
        // Reached only when every step above succeeded; it closes the loading state opened in
        // logicAfterInitView.
        dismissLoad();
    }
}
