/*
 * Shows an order statement screen. It takes an order from the launching intent, asks
 * MeasureCheckPresenter for that order's details and shows a loading state. When the presenter
 * calls onSuccess, it copies fields of the returned "order" JSON object into the bound text views
 * and clears the loading state. The remarks string and the intent's order are kept in fields, so
 * the click handler can pass them on to WebActivity and RoomCountActivity.
 */
package com.zensabex.ostsz.ui.employee;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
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
import com.zensabex.ostsz.presenter.employee.MeasureCheckPresenter;
import com.zensabex.ostsz.ui.cs.WebActivity;
import com.zensabex.ostsz.ui.employee.interfaze.EmpMeasureCheckUi;
import com.zensabex.ostsz.ui.kf.RoomCountActivity;
import com.alnemex.basetools.mvp.view.BaseActivity;
import com.zhy.autolayout.AutoLinearLayout;

public class EmpMeasureCheckActivity extends BaseActivity<MeasureCheckPresenter> implements EmpMeasureCheckUi {

    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.titileContent)
    TextView titileContent;
    @BindView(R.id.lift_icon)
    ImageView liftIcon;
    @BindView(R.id.background)
    AutoLinearLayout background;
    @BindView(R.id.unFinish)
    TextView unFinish;
    @BindView(R.id.finish)
    TextView finish;
    @BindView(R.id.measureProject)
    TextView measureProject;
    @BindView(R.id.ownerName)
    TextView ownerName;
    @BindView(R.id.ownerAddress)
    TextView ownerAddress;
    @BindView(R.id.ownerDetailAddress)
    TextView ownerDetailAddress;
    @BindView(R.id.measurePrice)
    TextView measurePrice;
    @BindView(R.id.measureContent)
    TextView measureContent;
    @BindView(R.id.measureFee)
    TextView measureFee;
    @BindView(R.id.addMeasureFee)
    TextView addMeasureFee;
    @BindView(R.id.subMeasureFee)
    TextView subMeasureFee;
    @BindView(R.id.manageFee)
    TextView manageFee;
    @BindView(R.id.redBag)
    TextView redBag;
    @BindView(R.id.jf)
    TextView jf;
    @BindView(R.id.sum)
    TextView sum;
    @BindView(R.id.pause)
    TextView pause;
    @BindView(R.id.fladd)
    TextView fladd;
    @BindView(R.id.flSub)
    TextView flSub;
    /**
     * Remarks text taken from order_sremarks. It stays null until onSuccess finds that key, and it
     * is the value contentClick hands to WebActivity.
     */
    private String html;
    /**
     * Order read from the intent in logicAfterInitView. Its id is used both for the details
     * request and for the room-count screen.
     */
    private BookingBean.OrderBean order;

    @Override
    public void onSuccess(JsonElement result, int flag) {
        // Everything is read from the nested "order" object, and flag is never checked, so any
        // result delivered here is treated as the order details. A key that is absent or JSON null
        // leaves its view with whatever text it already had.
        JsonObject jsonObject = result.getAsJsonObject().get("order").getAsJsonObject();
        JsonElement order_project = jsonObject.get("order_project");
        if (JsonUtil.isSave(order_project)) {
            measureProject.setText(order_project.getAsString());
        }
        JsonElement order_type = jsonObject.get("order_type");
        // At most one status view is revealed. Type "9" shows pause. Any other type shows unFinish
        // when order_s_accounts is "1" and finish otherwise; for example, type "3" with accounts
        // "2" shows finish. With no order_s_accounts, neither view appears.
        if (JsonUtil.isSave(order_type)) {
            if (TextUtils.equals(order_type.getAsString(), "9")) {
                pause.setVisibility(View.VISIBLE);
            } else {
                JsonElement order_s_accounts = jsonObject.get("order_s_accounts");
                if (JsonUtil.isSave(order_s_accounts)) {
                    String accounts = order_s_accounts.getAsString();
                    if (accounts.equals("1")) {
                        unFinish.setVisibility(View.VISIBLE);
                    } else {
                        finish.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        //客户信息
        JsonElement order_name = jsonObject.get("order_name");
        if (order_name != null && !order_name.isJsonNull()) {
            ownerName.setText(order_name.getAsString());
        }
        JsonElement order_address = jsonObject.get("order_address");
        if (order_address != null && !order_address.isJsonNull()) {
            ownerAddress.setText(order_address.getAsString());
        }
        JsonElement order_detailed = jsonObject.get("order_detailed");
        if (order_detailed != null && !order_detailed.isJsonNull()) {
            ownerDetailAddress.setText(order_detailed.getAsString());
        }
        //测量费用
        JsonElement order_sprice = jsonObject.get("order_sprice");
        // The same order_sprice string fills both measureFee and measurePrice.
        if (order_sprice != null && !order_sprice.isJsonNull()) {
            measureFee.setText(order_sprice.getAsString());
            measurePrice.setText(order_sprice.getAsString());
        }
        JsonElement content_c_addchange = jsonObject.get("content_addchange");
        if (content_c_addchange != null && !content_c_addchange.isJsonNull()) {
            addMeasureFee.setText(content_c_addchange.getAsString());
        }
        JsonElement content_c_alteration = jsonObject.get("content_alteration");
        if (content_c_alteration != null && !content_c_alteration.isJsonNull()) {
            subMeasureFee.setText(content_c_alteration.getAsString());
        }
        JsonElement content_c_balace = jsonObject.get("content_balance");
        if (content_c_balace != null && !content_c_balace.isJsonNull()) {
            sum.setText(content_c_balace.getAsString());
        }
        JsonElement content_integral = jsonObject.get("content_integral");
        if (content_integral != null && !content_integral.isJsonNull()) {
            jf.setText(content_integral.getAsString());
        }
        JsonElement content_manage = jsonObject.get("content_manage");
        if (content_manage != null && !content_manage.isJsonNull()) {
            manageFee.setText(content_manage.getAsString());
        }
        JsonElement order_cremarks = jsonObject.get("order_sremarks");
        if (order_cremarks != null && !order_cremarks.isJsonNull()) {
            // Only stored, not shown; the remarks screen opened from contentClick renders it on
            // demand.
            html = order_cremarks.getAsString();
        }
        JsonElement content_addhelp = jsonObject.get("content_addhelp");
        if (content_addhelp != null && !content_addhelp.isJsonNull()) {
            fladd.setText(content_addhelp.getAsString());
        }
        JsonElement content_reducehelp = jsonObject.get("content_reducehelp");
        if (content_reducehelp != null && !content_reducehelp.isJsonNull()) {
            flSub.setText(content_reducehelp.getAsString());
        }
        // Ends the loading state that logicAfterInitView started.
        dismissLoad();
    }

    @Override
    protected void logicBeforeInitView() {
        ac.addActivity(this);
        // The theme is chosen here, before the layout is used, because a theme applied after views
        // are inflated does not restyle them. It takes effect only when Config.Rule equals 4.
        if (Config.Rule == 4) {
            setTheme(R.style.kfAppTheme);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_employee_measure_check_order;
    }

    @Override
    protected void logicAfterInitView() {
        rightIcon.setImageResource(R.mipmap.back);
        titileContent.setText("对账单");
        // The same Config.Rule == 4 case recolours the title bar to match the theme set in
        // logicBeforeInitView.
        if (Config.Rule == 4) {
            background.setBackgroundResource(R.color.kf);
            titileContent.setTextColor(getResources().getColor(android.R.color.white));
        }
        // Requires a Parcelable "order" extra in the intent. Without it, order is null and the
        // request on the next line throws.
        order = getIntent().getParcelableExtra("order");
        p.pullOrderInfo(order.getOrder_id());
        loading();
    }

    @Override
    protected MeasureCheckPresenter providePresenter() {
        return new MeasureCheckPresenter(this);
    }

    @Override
    protected void removeActivity() {
        ac.removeActivity(this);
    }

    @OnClick({R.id.right_icon, R.id.contentClick, R.id.measureClick})
    public void onViewClicked(View view) {
        // All three bound click targets arrive here, and each is routed by its view id.
        switch (view.getId()) {
            case R.id.right_icon:
                finish();
                break;
            case R.id.contentClick:
                // html may still be null if the details have not arrived yet or carried no
                // remarks. The title extra uses the key "titile".
                Intent intent = new Intent(getBaseContext(), WebActivity.class);
                intent.putExtra("html", html);
                intent.putExtra("titile", "备注");
                startActivity(intent);
                break;
            case R.id.measureClick:
                // Passes the same order id that was used for the details request.
                Intent toMeasure = new Intent(this, RoomCountActivity.class);
                toMeasure.putExtra("id", order.getOrder_id());
                startActivity(toMeasure);
                break;
            default:
                break;
        }
    }
}
