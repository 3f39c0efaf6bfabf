/*
 * Shows the details of one install order. The theme and title bar colours follow Config.Rule, and
 * the order id and an optional accounts value come from the launching Intent; whether accounts is
 * present decides which request the presenter makes. A reply with method 0 goes through onSuccess
 * into fiilView, which copies the order into the bound views, picking plain or c_ keys by role,
 * and keeps the remarks in html. Clicks later use orderId and html to open the picture screen or
 * the remarks web screen, or close this one.
 */
package com.zensabex.ostsz.ui.cs;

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
import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.presenter.cs.InstallOrderDetailPresenter;
import com.zensabex.ostsz.ui.common.InstallPictureActivity;
import com.zensabex.ostsz.ui.cs.interfaze.InstallOrderDetailUi;
import com.alnemex.basetools.mvp.view.BaseActivity;
import com.zhy.autolayout.AutoLinearLayout;

public class InstallOrderDetailActivity extends BaseActivity<InstallOrderDetailPresenter> implements InstallOrderDetailUi {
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
    @BindView(R.id.installProject)
    TextView installProject;
    @BindView(R.id.ownerName)
    TextView ownerName;
    @BindView(R.id.ownerAddress)
    TextView ownerAddress;
    @BindView(R.id.ownerDetailAddress)
    TextView ownerDetailAddress;
    @BindView(R.id.installDetail)
    AutoLinearLayout installDetail;
    @BindView(R.id.addMeasureFee)
    TextView addMeasureFee;
    @BindView(R.id.subMeasureFee)
    TextView subMeasureFee;
    @BindView(R.id.installPrice)
    TextView installPrice;
    @BindView(R.id.addflFee)
    TextView addflFee;
    @BindView(R.id.subflFee)
    TextView subflFee;
    @BindView(R.id.flFee)
    TextView flFee;
    @BindView(R.id.sum)
    TextView sum;
    @BindView(R.id.statusBar)
    AutoLinearLayout statusBar;
    @BindView(R.id.installClick)
    AutoLinearLayout installClick;

    @BindView(R.id.workerInfo)
    TextView workerInfo;

    @BindView(R.id.workerInfoLL)
    AutoLinearLayout workerInfoLL;
    @BindView(R.id.pause)
    TextView pause;
    /**
     * Filled from the "order_id" extra and used both for the request and for the picture screen;
     * it stays null when the extra is absent.
     */
    private String orderId;
    /**
     * Only fiilView assigns this, from order_c_accounts; the value read from the Intent lives in a
     * local instead.
     */
    private String accounts;
    /**
     * Remarks text from the reply, handed to WebActivity as the "html" extra; it stays null until
     * a reply carries remarks.
     */
    private String html;

    @Override
    protected void logicBeforeInitView() {
        // setTheme only affects views inflated after it, so it has to run before the layout is
        // set. The three branches (4, then 0 or 1, then anything else) match the title bar colours
        // chosen in logicAfterInitView.
        if (Config.Rule == 4) {
            setTheme(R.style.kfAppTheme);
        } else if (Config.Rule == 1 || Config.Rule == 0) {
            setTheme(R.style.AppTheme);
        } else {
            setTheme(R.style.csAppTheme);

        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cs_install_check_order;
    }

    @Override
    protected void logicAfterInitView() {
        rightIcon.setImageResource(R.mipmap.back);
        titileContent.setText("订单详情");
        // Only role 4 also turns the title text white; the other roles keep the layout's text
        // colour.
        if (Config.Rule == 4) {
            background.setBackgroundResource(R.color.kf);
            titileContent.setTextColor(getResources().getColor(android.R.color.white));
        } else if (Config.Rule == 1 || Config.Rule == 0) {
            background.setBackgroundResource(R.color.titileBar);
        } else {
            background.setBackgroundResource(R.color.cstitileBar);
        }

        Intent intent = getIntent();
        if (intent.hasExtra("order_id")) {
            orderId = intent.getStringExtra("order_id");
        }
        // This local, not the accounts field, picks the request below; the field is filled later
        // from the reply.
        String accounts = null;
        if (intent.hasExtra("accounts")) {
            accounts = intent.getStringExtra("accounts");
        }

        // Without accounts the status bar is hidden and the order is pulled directly with method
        // number 0, the one onSuccess handles. With accounts the bar is shown and the request is
        // left to the presenter's pullMeasureOrderDetial.
        if (TextUtils.isEmpty(accounts)) {
            statusBar.setVisibility(View.GONE);
            p.doNetwork(RetrofitUtils.getApi().pullOrderInfoB(orderId), 0);
        } else {
            statusBar.setVisibility(View.VISIBLE);
            p.pullMeasureOrderDetial(orderId, accounts);

        }
        // The loading indicator opened here is closed in onSuccess whatever the method number.
        loading();
    }

    @Override
    protected InstallOrderDetailPresenter providePresenter() {
        return new InstallOrderDetailPresenter(this);
    }

    @Override
    protected void removeActivity() {

    }

    @Override
    public void onSuccess(JsonElement result, int method) {
        // Only method 0 fills the views; any other number just closes the loading indicator.
        switch (method) {
            case 0:
                JsonObject returnObj = result.getAsJsonObject();
                // The reply must be an object holding an "order" object. If the key is missing,
                // get returns null and the chained call throws before dismissLoad is reached.
                JsonObject order = returnObj.get("order").getAsJsonObject();
                fiilView(order);
                break;
            default:
                break;
        }
        dismissLoad();

    }

    /**
     * Each text field is set only when its key is present, so a missing key leaves that view's
     * layout text in place.
     */
    private void fiilView(JsonObject order) {
        //判断是否有工人信息
        JsonElement master_name = order.get("master_name");
        JsonElement master_number = order.get("master_number");
        // The worker row is hidden unless both values pass JsonUtil.isSave; otherwise it reads
        // name, two spaces, number, e.g. "A" and "7" give "A  7".
        if (!JsonUtil.isSave(master_name)
                || !JsonUtil.isSave(master_number)) {
            workerInfoLL.setVisibility(View.GONE);
        } else {
            workerInfo.setText(master_name.getAsString() + "  " + master_number.getAsString());
        }
        //判断状态和结算状态
        JsonElement order_status = order.get("order_status");
        // Without order_status this whole block is skipped, so pause, unFinish and finish keep
        // their layout visibility.
        if (order_status != null) {
            String order_statusstr = order_status.getAsString();
            JsonElement order_type = order.get("order_type");
            if (JsonUtil.isSave(order_type)) {
                // Order type "9" only reveals pause and skips the settlement check entirely.
                if (TextUtils.equals(order_type.getAsString(), "9")) {
                    pause.setVisibility(View.VISIBLE);
                } else {
                    JsonElement order_c_accounts = order.get("order_c_accounts");
                    if (JsonUtil.isSave(order_c_accounts)) {
                        accounts = order_c_accounts.getAsString();
                        // A value of "1" reveals unFinish; any other value reveals finish, whose
                        // text is the status label set in the switch below.
                        if(accounts.equals("1")){
                            unFinish.setVisibility(View.VISIBLE);
                        }else {
                            finish.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
            // This rewrites the text of finish even when finish stays hidden. Codes without a
            // case, such as "13", keep the layout text.
            switch (order_statusstr) {
                case "1":
                    finish.setText("订单待厂家确定");
                    break;
                case "2":
                    finish.setText("待派单");
                    break;
                case "3":
                    finish.setText("待预约");
                    break;
                case "4":
                    finish.setText("待上门");
                    break;
                case "5":
                    finish.setText("待施工");
                    break;
                case "6":
                    finish.setText("施工中");
                    break;
                case "7":
                    finish.setText("待结算");
                    break;
                case "8":
                    finish.setText("交易完成");
                    break;
                case "9":
                    finish.setText("订单取消");
                    break;
                case "10":
                    finish.setText("异常订单");
                    break;
                case "11":
                    finish.setText("待接单");
                    break;
                case "12":
                    finish.setText("待审核");
                    break;
                case "14":
                    finish.setText("修改预约时间");
                    break;
                case "15":
                    finish.setText("放弃订单");
                    break;
                default:
                    break;
            }
        }
        JsonElement order_project = order.get("order_project");
        if (order_project != null) {
            installProject.setText(order_project.getAsString());
        }
        JsonElement order_name = order.get("order_name");
        if (order_name != null) {
            String order_namestr = order_name.getAsString();
            ownerName.setText(order_namestr);
        }
        JsonElement order_address = order.get("order_address");
        if (order_address != null) {
            ownerAddress.setText(order_address.getAsString());
        }
        JsonElement order_detailed = order.get("order_detailed");
        if (order_detailed != null) {
            ownerDetailAddress.setText(order_detailed.getAsString());
        }

        // Roles 0 and 1 read keys without the c_ part (content_addchange, order_sprice,
        // order_sremaks). Every other role reads the c_ keys. The local names carry c_ in both
        // branches, so go by the string keys.
        if (Config.Rule == 1 || Config.Rule == 0) {
            JsonElement content_c_addchange = order.get("content_addchange");
            if (content_c_addchange != null) {
                addMeasureFee.setText(content_c_addchange.getAsString());
            }
            JsonElement content_c_alteration = order.get("content_alteration");
            if (content_c_alteration != null) {
                subMeasureFee.setText(content_c_alteration.getAsString());
            }

            JsonElement order_cprice = order.get("order_sprice");
            if (order_cprice != null) {
                installPrice.setText(order_cprice.getAsString());
            }
            JsonElement content_c_addhelp = order.get("content_addhelp");
            if (content_c_addhelp != null) {
                addflFee.setText(content_c_addhelp.getAsString());
            }
            JsonElement content_c_reducehelp = order.get("content_reducehelp");
            if (content_c_reducehelp != null) {
                subflFee.setText(content_c_reducehelp.getAsString());
            }
            JsonElement order_c_excipients = order.get("order_excipients");
            if (order_c_excipients != null) {
                flFee.setText(order_c_excipients.getAsString());
            }

            JsonElement content_c_balace = order.get("content_balance");
            // Unlike the fee fields above, balance and remarks are also skipped when the value is
            // JSON null, leaving sum's layout text and html unchanged.
            if (content_c_balace != null && !content_c_balace.isJsonNull()) {
                sum.setText(content_c_balace.getAsString());

            }
            JsonElement order_cremarks = order.get("order_sremaks");
            if (order_cremarks != null && !order_cremarks.isJsonNull()) {
                html = (order_cremarks.getAsString());

            }

        } else {
            JsonElement content_c_addchange = order.get("content_c_addchange");
            if (content_c_addchange != null) {
                addMeasureFee.setText(content_c_addchange.getAsString());
            }
            JsonElement content_c_alteration = order.get("content_c_alteration");
            if (content_c_alteration != null) {
                subMeasureFee.setText(content_c_alteration.getAsString());
            }

            JsonElement order_cprice = order.get("order_cprice");
            if (order_cprice != null) {
                installPrice.setText(order_cprice.getAsString());
            }
            JsonElement content_c_addhelp = order.get("content_c_addhelp");
            if (content_c_addhelp != null) {
                addflFee.setText(content_c_addhelp.getAsString());
            }
            JsonElement content_c_reducehelp = order.get("content_c_reducehelp");
            if (content_c_reducehelp != null) {
                subflFee.setText(content_c_reducehelp.getAsString());
            }
            JsonElement order_c_excipients = order.get("order_c_excipients");
            if (order_c_excipients != null) {
                flFee.setText(order_c_excipients.getAsString());
            }

            JsonElement content_c_balace = order.get("content_c_balace");
            if (content_c_balace != null && !content_c_balace.isJsonNull()) {
                sum.setText(content_c_balace.getAsString());

            }
            JsonElement order_cremarks = order.get("order_cremarks");
            if (order_cremarks != null && !order_cremarks.isJsonNull()) {
                html = (order_cremarks.getAsString());

            }

        }

    }

    /**
     * right_icon shows the back image set in logicAfterInitView, which is why tapping it closes
     * the screen.
     */
    @OnClick({R.id.installClick, R.id.installDetail, R.id.right_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.installClick:
                Intent toMeasure = new Intent(getBaseContext(), InstallPictureActivity.class);
                // orderId travels under the key "id" here, not "order_id" as this screen received
                // it, and it may be null.
                toMeasure.putExtra("id", orderId);
                startActivity(toMeasure);
                break;
            case R.id.installDetail:
                Intent intent = new Intent(getBaseContext(), WebActivity.class);
                intent.putExtra("titile", "备注");
                // If no remarks arrived, html is still null when this is sent.
                intent.putExtra("html", html);
                startActivity(intent);

                break;
            case R.id.right_icon:
                // This calls Activity.finish(), the method, not the TextView field that has the
                // same name.
                finish();
                break;
            default:
                break;
        }
    }
}
