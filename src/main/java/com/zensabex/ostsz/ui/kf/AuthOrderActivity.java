/*
 * Shows one order's details, fetched by the intent's "id" extra, and lets the user pass or reject
 * it. pullOrderInfo is called once the view is ready, and the reply reaches onSuccess under code
 * 0. That code fills the labels and stores order_type, orderId, the remarks HTML and mconfig_other
 * in fields, which the click handler reads later. Passing and rejecting send orderId, and their
 * replies (codes 1 and 33) show a dialog whose button closes the screen. The toData branch reads
 * order_type without a null check, so it relies on the details reply having arrived first.
 */
package com.zensabex.ostsz.ui.kf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zensabex.ostsz.R;
import com.zensabex.ostsz.common.JsonUtil;
import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.presenter.kf.AuthOrderPresent;
import com.zensabex.ostsz.ui.common.InstallPictureActivity;
import com.zensabex.ostsz.ui.cs.FloorMeasureActivity;
import com.zensabex.ostsz.ui.cs.WebActivity;
import com.alnemex.basetools.mvp.view.BaseActivity;
import com.alnemex.basetools.mvp.view.BaseUI;
import com.alnemex.basetools.utils.PhoneUtils;
import com.zhy.autolayout.AutoLinearLayout;

public class AuthOrderActivity extends BaseActivity<AuthOrderPresent> implements BaseUI {
    @BindView(R.id.labProject)
    TextView labProject;
    @BindView(R.id.projectName)
    TextView projectName;
    @BindView(R.id.labPrice)
    TextView labPrice;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.toData)
    AutoLinearLayout toData;
    @BindView(R.id.ownerName)
    TextView ownerName;
    @BindView(R.id.ownerPhone)
    TextView ownerPhone;
    @BindView(R.id.ownerAddress)
    TextView ownerAddress;
    /**
     * Set from the details reply. "1" and "2" relabel the screen and show toData, and "2" also
     * routes toData to the install picture screen.
     */
    private String order_type;
    /**
     * Starts as the intent's "id" extra and is replaced by the reply's order_id when present; the
     * pass, reject and navigation actions all use the current value.
     */
    private String orderId;
    /**
     * Remarks HTML handed to WebActivity; it stays null when the reply has no order_cremarks.
     */
    private String html;
    @BindView(R.id.zpcj)
    TextView zpcj;
    @BindView(R.id.labContent)
    TextView labContent;
    /**
     * Defaults to empty so the "floor" comparison in the toData branch has a non-null receiver
     * even when the reply omits mconfig_other.
     */
    private String mconfig_other = "";

    @Override
    protected void logicBeforeInitView() {
        ac.addActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_kf_dsh;
    }

    @Override
    protected void logicAfterInitView() {
        // getStringExtra returns null when the extra is absent, and that null is what gets passed
        // to pullOrderInfo.
        orderId = getIntent().getStringExtra("id");
        p.pullOrderInfo(orderId);
    }

    @Override
    protected AuthOrderPresent providePresenter() {
        return new AuthOrderPresent(this);
    }

    @Override
    protected void removeActivity() {
        ac.removeActivity(this);
    }

    @Override
    public void onSuccess(JsonElement result, int method) {
        // 0 is the details reply, 1 the pass reply, and 33 the reject reply; 33 matches the code
        // passed to doNetwork in the reject dialog.
        switch (method) {
            case 0://获取订单详情
                // Unlike most fields below, order, order_type and manufactor_name are read without
                // null checks, so the reply must contain them.
                JsonObject order = result.getAsJsonObject().get("order").getAsJsonObject();
                JsonElement order_project = order.get("order_project");
                if (order_project != null && !order_project.isJsonNull()) {
                    projectName.setText(order_project.getAsString());
                }
                order_type = order.get("order_type").getAsString();
                // Any other order_type leaves toData and the three labels as the layout defines
                // them.
                switch (order_type) {
                    case "1"://测量
                        toData.setVisibility(View.VISIBLE);
                        labPrice.setText("测量价格");
                        labProject.setText("测量项目");
                        labContent.setText("测量内容");
                        break;
                    case "2"://安装
                        toData.setVisibility(View.VISIBLE);
                        labPrice.setText("安装价格");
                        labProject.setText("安装项目");
                        labContent.setText("安装内容");

                        break;
                }
                String manufactor_name = order.getAsJsonObject().get("manufactor_name").getAsString();
                zpcj.setText(manufactor_name);


                JsonElement order_name = order.get("order_name");
                if (order_name != null && !order_name.isJsonNull())
                    ownerName.setText(order_name.getAsString());
                JsonElement order_telephone = order.get("order_telephone");
                if (order_telephone != null && !order_telephone.isJsonNull()) {
                    ownerPhone.setText(order_telephone.getAsString());
                    // The listener reads ownerPhone's text at click time, so it dials whatever
                    // number the view currently shows.
                    ownerPhone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String phone = ownerPhone.getText().toString();
                            PhoneUtils.call(phone, view.getContext());
                        }
                    });
                }
                JsonElement order_address = order.get("order_address");
                if (order_address != null && !order_address.isJsonNull())
                    ownerAddress.setText(order_address.getAsString());
                JsonElement order_cprice = order.get("order_cprice");
                if (order_cprice != null && !order_cprice.isJsonNull())
                    price.setText(order_cprice.getAsString());

                // Overwrites the id taken from the intent, so later pass, reject and navigation
                // requests use the server's value.
                JsonElement order_id = order.get("order_id");
                if (order_id != null && !order_id.isJsonNull())
                    orderId = order_id.getAsString();

                JsonElement order_cremarks = order.get("order_cremarks");
                if (order_cremarks != null && !order_cremarks.isJsonNull()) {
                    html = order_cremarks.getAsString();
                }
                JsonElement mconfig_other = order.get("mconfig_other");
                if (JsonUtil.isSave(mconfig_other)) {
                    this.mconfig_other = mconfig_other.getAsString();
                }

                break;
            case 1://通过
                // Pressing OK dismisses the dialog and finishes this screen, returning to whatever
                // launched it.
                AlertDialog dialog = new AlertDialog.Builder(this).setMessage("订单状态修改成功").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        finish();
                    }
                }).create();
                dialog.show();
                // The loading indicator is cleared here and in case 33, but not in case 0.
                dismissLoad();
                break;
            case 33://不通过
                AlertDialog dialog2 = new AlertDialog.Builder(this).setMessage("操作成功").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        finish();
                    }
                }).create();
                dialog2.show();
                dismissLoad();
                break;
        }
    }

    @OnClick({R.id.commit, R.id.issue, R.id.right_icon, R.id.toData, R.id.toDetail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commit:
                // The loading indicator stays up until onSuccess handles a pass or reject reply.
                p.pass(orderId);
                loading();
                break;
            case R.id.issue:
                // Rejection asks for confirmation first; only the positive button sends
                // RefuseOrder, tagged 33 so onSuccess shows its own message.
                AlertDialog dialog = new AlertDialog.Builder(this).setMessage("确定驳回").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        p.doNetwork(RetrofitUtils.getApi().RefuseOrder(orderId), 33);
                        loading();
                        dialogInterface.dismiss();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).create();
                dialog.show();
                break;
            case R.id.right_icon:
                finish();
                break;
            case R.id.toData:
                // Type "2" opens install pictures. Any other type, including "1", opens a
                // measurement screen chosen by mconfig_other. For example, "floor" goes to
                // FloorMeasureActivity with the value also sent as "sheet", and "" goes to
                // RoomCountActivity.
                if (order_type.equals("2")) {//ToPictureActivity
                    Intent intent = new Intent();
                    intent.putExtra("id", orderId);
                    intent.setClass(getBaseContext(), InstallPictureActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("id", orderId);
                    if (mconfig_other.equals("floor")) {
                        intent.setClass(getBaseContext(), FloorMeasureActivity.class);
                        intent.putExtra("sheet",mconfig_other);
                        startActivity(intent);
                    } else {
                        intent.setClass(getBaseContext(), RoomCountActivity.class);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.toDetail:
                // If the order had no remarks, html is null and that null is passed as the extra.
                Intent intent = new Intent(getBaseContext(), WebActivity.class);
                intent.putExtra("html", html);
                startActivity(intent);
                break;
        }
    }
}
