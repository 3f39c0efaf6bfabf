/*
 * Shows the details and fee breakdown of the order named by the "order_id" extra. The theme and
 * title bar colour are chosen from Config.Rule. With no "accounts" extra, it hides statusBar and
 * requests the order info tagged 0; onSuccess passes that reply's "order" object to fillView. With
 * an "accounts" extra, it shows statusBar and calls p.pullMeasureOrderDetial instead. fillView
 * reads one of two key sets depending on Config.Rule and writes only the fields present, storing
 * the remarks and account state that onViewClicked and the status labels use. Taps open the
 * remarks in WebActivity or pass the order id to RoomCountActivity.
 */
package com.zensabex.ostsz.ui.cs;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zensabex.ostsz.R;
import com.zensabex.ostsz.common.Config;
import com.zensabex.ostsz.common.JsonUtil;
import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.presenter.cs.MeasureOrderDetailPresenter;
import com.zensabex.ostsz.ui.cs.interfaze.MeasureOrderDetailUi;
import com.zensabex.ostsz.ui.kf.RoomCountActivity;
import com.alnemex.basetools.mvp.view.BaseActivity;
import com.alnemex.basetools.utils.PhoneUtils;
import com.zhy.autolayout.AutoLinearLayout;

public class MeasureOrderDetailActivity extends BaseActivity<MeasureOrderDetailPresenter> implements MeasureOrderDetailUi {

    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.titileContent)
    TextView titileContent;
    @BindView(R.id.measureProject)
    TextView measureProject;
    @BindView(R.id.ownerName)
    TextView ownerName;
    @BindView(R.id.ownerPhone)
    TextView ownerPhone;
    @BindView(R.id.ownerAddress)
    TextView ownerAddress;
    @BindView(R.id.ownerDetailAddress)
    TextView ownerDetailAddress;
    @BindView(R.id.measurePrice)
    TextView measurePrice;
    @BindView(R.id.flFee)
    TextView flFee;
    @BindView(R.id.background)
    AutoLinearLayout background;
    @BindView(R.id.addMeasureFee)
    TextView addMeasureFee;
    @BindView(R.id.subMeasureFee)
    TextView subMeasureFee;
    @BindView(R.id.addflFee)
    TextView addflFee;
    @BindView(R.id.subflFee)
    TextView subflFee;
    @BindView(R.id.sum)
    TextView sum;
    @BindView(R.id.finish)
    TextView finish;
    @BindView(R.id.unFinish)
    TextView unFinish;
    @BindView(R.id.finishContent)
    LinearLayout finishContent;

    /**
     * orderId stays null unless "order_id" was supplied, and it is sent to whichever request runs
     * and to RoomCountActivity.
     */
    private String orderId;
    /**
     * Holds the remarks HTML, filled by fillView from "order_cremarks" or "order_sremaks"
     * depending on the branch. It stays null until then, and toDetail forwards it as is.
     */
    private String order_cremarks;
    @BindView(R.id.statusBar)
    AutoLinearLayout statusBar;
    /**
     * The "accounts" extra of the statement screens (null from the other callers); fillView then
     * sets it from order_c_accounts.
     */
    private String accounts = "";
    @BindView(R.id.workerInfo)
    TextView workerInfo;
    @BindView(R.id.workerInfoLL)
    AutoLinearLayout workerInfoLL;
    @BindView(R.id.pause)
    TextView pause;

    @Override
    protected void logicBeforeInitView() {
        ac.addActivity(this);
        // Config.Rule selects the theme: 4 uses kfAppTheme, 0 or 1 use AppTheme, and any other
        // value uses csAppTheme.
        if (Config.Rule == 4) {
            setTheme(R.style.kfAppTheme);
        } else {
            if (Config.Rule != 1 && Config.Rule != 0) {
                setTheme(R.style.csAppTheme);
            } else {
                setTheme(R.style.AppTheme);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cs_measure_check_order;
    }

    @Override
    protected void logicAfterInitView() {
        rightIcon.setImageResource(R.mipmap.back);
        titileContent.setText("订单详情");
        // This is the same three-way split as the theme. Only the Rule 4 branch also turns the
        // title text white.
        if (Config.Rule == 4) {
            background.setBackgroundResource(R.color.kf);
            titileContent.setTextColor(getResources().getColor(android.R.color.white));
        } else {
            if (Config.Rule != 1 && Config.Rule != 0) {
                background.setBackgroundResource(R.color.cstitileBar);
            } else {
                background.setBackgroundResource(R.color.titileBar);
            }
        }
        Intent intent = getIntent();
        if (intent.hasExtra("order_id")) {
            orderId = intent.getStringExtra("order_id");
        }
        // getStringExtra returns null when the extra is absent, and TextUtils.isEmpty treats null
        // and "" alike. Either case takes the first branch.
        accounts = intent.getStringExtra("accounts");
        if (TextUtils.isEmpty(accounts)) {
            statusBar.setVisibility(View.GONE);
            // The 0 tag matches the only case that onSuccess handles.
            p.doNetwork(RetrofitUtils.getApi().pullOrderInfoB(orderId), 0);//获取跟多的信息
        } else {
            statusBar.setVisibility(View.VISIBLE);
            p.pullMeasureOrderDetial(orderId, accounts);
        }
        // The indicator starts for either request, and onSuccess dismisses it only in case 0.
        loading();
    }


    @Override
    protected MeasureOrderDetailPresenter providePresenter() {
        return new MeasureOrderDetailPresenter(this);
    }

    @Override
    protected void removeActivity() {
        ac.removeActivity(this);
    }

    @Override
    public void onSuccess(JsonElement result, int method) {
        switch (method) {
            case 0:
                // The reply must be a JSON object whose "order" member is an object. Gson's
                // getAsJsonObject throws otherwise.
                JsonObject jsonObject = result.getAsJsonObject();
                fillView(jsonObject.get("order").getAsJsonObject());
                dismissLoad();
                break;
        }
    }

    private void fillView(JsonObject jsonObject) {
        // Worker info is shown only when JsonUtil.isSave accepts both name and number. Otherwise
        // the whole row is hidden.
        JsonElement master_name = jsonObject.get("master_name");
        JsonElement master_number = jsonObject.get("master_number");
        if (JsonUtil.isSave(master_name) && JsonUtil.isSave(master_number)) {
            workerInfo.setText(master_name.getAsString() + "  " + master_number.getAsString());
        } else {
            workerInfoLL.setVisibility(View.GONE);
        }
        JsonElement order_project = jsonObject.get("order_project");
        // This check covers both a missing key (null) and an explicit JSON null. In either case
        // the label keeps its layout text.
        if (order_project != null && !order_project.isJsonNull()) {
            measureProject.setText(order_project.getAsString());
        }
        JsonElement order_detailed = jsonObject.get("order_detailed");
        if (order_detailed != null && !order_detailed.isJsonNull()) {
            ownerDetailAddress.setText(order_detailed.getAsString());
        }
        JsonElement order_name = jsonObject.get("order_name");
        if (order_name != null && !order_name.isJsonNull()) {
            ownerName.setText(order_name.getAsString());
        }
        JsonElement order_telephone = jsonObject.get("order_telephone");
        if (order_telephone != null && !order_telephone.isJsonNull()) {
            ownerPhone.setText(order_telephone.getAsString());
            // The listener reads the label's text at tap time and hands it to PhoneUtils.call
            // together with this activity's context.
            ownerPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v instanceof TextView) {
                        String phoneNum = ((TextView) v).getText().toString();
                        PhoneUtils.call(phoneNum, getContext());
                    }
                }
            });

        }
        JsonElement order_address = jsonObject.get("order_address");
        if (order_address != null && !order_address.isJsonNull()) {
            ownerAddress.setText(order_address.getAsString());
        }


        // This is the same Rule split as the theme: any value other than 0 or 1 reads the keys
        // containing "_c_", and 0 or 1 read the keys without it.
        if (Config.Rule != 1 && Config.Rule != 0) {
            JsonElement order_c_price = jsonObject.get("order_cprice");
            if (order_c_price != null && !order_c_price.isJsonNull()) {
                measurePrice.setText(order_c_price.getAsString());
            }

            // flFee comes from "order_c_excipients" in this branch.
            JsonElement order_cprice = jsonObject.get("order_c_excipients");
            if (order_cprice != null && !order_cprice.isJsonNull()) {
                flFee.setText(order_cprice.getAsString());
            }


            JsonElement content_c_addchange = jsonObject.get("content_c_addchange");
            if (content_c_addchange != null && !content_c_addchange.isJsonNull()) {
                addMeasureFee.setText(content_c_addchange.getAsString());
            }
            JsonElement content_c_alteration = jsonObject.get("content_c_alteration");
            if (content_c_alteration != null && !content_c_alteration.isJsonNull()) {
                subMeasureFee.setText(content_c_alteration.getAsString());
            }
            JsonElement content_c_addhelp = jsonObject.get("content_c_addhelp");
            if (content_c_addhelp != null && !content_c_addhelp.isJsonNull()) {
                addflFee.setText(content_c_addhelp.getAsString());
            }
            JsonElement content_c_reducehelp = jsonObject.get("content_c_reducehelp");
            if (content_c_reducehelp != null && !content_c_reducehelp.isJsonNull()) {
                subflFee.setText(content_c_reducehelp.getAsString());
            }
            JsonElement content_c_balace = jsonObject.get("content_c_balace");
            if (content_c_balace != null && !content_c_balace.isJsonNull()) {
                sum.setText(content_c_balace.getAsString());
            }


            // The field is assigned only when the key is present, so any earlier value survives a
            // missing key.
            JsonElement order_cremarks = jsonObject.get("order_cremarks");
            if (order_cremarks != null && !order_cremarks.isJsonNull()) {
                this.order_cremarks = order_cremarks.getAsString();
            }
            // Status labels work like this: order_type "9" shows pause and skips the account
            // check. Otherwise order_c_accounts "1" shows unFinish, and any other value, such as
            // "0", shows finish. If either key fails JsonUtil.isSave, no label changes.
            JsonElement order_type = jsonObject.get("order_type");
            if (JsonUtil.isSave(order_type)) {
                if (TextUtils.equals(order_type.getAsString(), "9")) {
                    pause.setVisibility(View.VISIBLE);
                } else {
                    JsonElement order_c_accounts = jsonObject.get("order_c_accounts");
                    if (JsonUtil.isSave(order_c_accounts)) {
                        // This overwrites the value that came from the intent's "accounts" extra.
                        accounts = order_c_accounts.getAsString();
                        if (accounts.equals("1")) {
                            unFinish.setVisibility(View.VISIBLE);
                        } else {
                            finish.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

        } else {
            // This branch reads the keys exactly as spelled here, such as "order_sprice",
            // "content_balance" and "order_sremaks", and writes them into the same views as the
            // other branch.
            JsonElement order_sprice = jsonObject.get("order_sprice");
            if (order_sprice != null && !order_sprice.isJsonNull()) {
                measurePrice.setText(order_sprice.getAsString());
            }

            JsonElement order_excipients = jsonObject.get("order_excipients");
            if (order_excipients != null && !order_excipients.isJsonNull()) {
                flFee.setText(order_excipients.getAsString());
            }


            JsonElement content_addchange = jsonObject.get("content_addchange");
            if (content_addchange != null && !content_addchange.isJsonNull()) {
                addMeasureFee.setText(content_addchange.getAsString());
            }
            JsonElement content_alteration = jsonObject.get("content_alteration");
            if (content_alteration != null && !content_alteration.isJsonNull()) {
                subMeasureFee.setText(content_alteration.getAsString());
            }
            JsonElement content_addhelp = jsonObject.get("content_addhelp");
            if (content_addhelp != null && !content_addhelp.isJsonNull()) {
                addflFee.setText(content_addhelp.getAsString());
            }
            JsonElement content_reducehelp = jsonObject.get("content_reducehelp");
            if (content_reducehelp != null && !content_reducehelp.isJsonNull()) {
                subflFee.setText(content_reducehelp.getAsString());
            }
            JsonElement content_balance = jsonObject.get("content_balance");
            if (content_balance != null && !content_balance.isJsonNull()) {
                sum.setText(content_balance.getAsString());
            }

            JsonElement order_remarks = jsonObject.get("order_sremaks");
            if (order_remarks != null && !order_remarks.isJsonNull()) {
                this.order_cremarks = order_remarks.getAsString();
            }
            // The status logic is the same as the other branch, and it also reads
            // "order_c_accounts".
            JsonElement order_type = jsonObject.get("order_type");
            if (JsonUtil.isSave(order_type)) {
                if (TextUtils.equals(order_type.getAsString(), "9")) {
                    pause.setVisibility(View.VISIBLE);
                } else {
                    JsonElement order_c_accounts = jsonObject.get("order_c_accounts");
                    if (JsonUtil.isSave(order_c_accounts)) {
                        accounts = order_c_accounts.getAsString();
                        if (accounts.equals("1")) {
                            unFinish.setVisibility(View.VISIBLE);
                        } else {
                            finish.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
    }

    /**
     * measureClick and toDetail are bound by the binding class from the layout, while right_icon
     * closes the screen.
     */
    @OnClick({R.id.right_icon, R.id.toDetail, R.id.measureClick})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_icon:
                finish();
                break;
            case R.id.toDetail:
                // order_cremarks may still be null here if no reply has been filled in yet or the
                // remarks were absent. WebActivity then receives a null "html" extra.
                Intent intent = new Intent(getBaseContext(), WebActivity.class);
                intent.putExtra("titile", "备注");
                intent.putExtra("html", order_cremarks);
                startActivity(intent);
                break;
            case R.id.measureClick:
                // RoomCountActivity receives the order id under the key "id".
                Intent toMeasure = new Intent(this, RoomCountActivity.class);
                toMeasure.putExtra("id", orderId);
                startActivity(toMeasure);
                break;
        }
    }
}
