/*
 * Shows a measuring order passed in as the parcelable "order" extra: its project, owner, phone,
 * address, price and HTML remarks. The commit button grabs the order through the presenter. The
 * issue button asks for confirmation before refusing it. A COMMIT success shows a dialog and then
 * opens MyScheduleActivty with the order id. A refusal success (method 1) shows a dialog and
 * closes the screen, and commitFail closes it straight away.
 */
package com.zensabex.ostsz.ui.employee;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.zensabex.ostsz.R;
import com.zensabex.ostsz.mudel.employee.BookingBean;
import com.zensabex.ostsz.presenter.employee.MeasureOrderPresenter;
import com.zensabex.ostsz.ui.employee.interfaze.MeasureOrderUi;
import com.alnemex.basetools.mvp.view.BaseActivity;

public class MeasureOrderActivity extends BaseActivity<MeasureOrderPresenter> implements MeasureOrderUi {

    @BindView(R.id.titileContent)
    TextView titileContent;
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    private String order_id;
    @BindView(R.id.projectName)
    TextView projectName;
    @BindView(R.id.ownerName)
    TextView ownerName;
    @BindView(R.id.ownerPhone)
    TextView ownerPhone;
    @BindView(R.id.ownerAddress)
    TextView ownerAddress;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.webview)
    WebView webview;

    @Override
    protected void logicBeforeInitView() {
        ac.addActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_employee_makesure_measure;
    }

    @Override
    protected void logicAfterInitView() {

        Intent intent = getIntent();
        // Callers must supply the "order" extra, because every field below is read from it without
        // a null check.
        BookingBean.OrderBean order = null;
        if (intent.hasExtra("order")) {
            order = intent.getParcelableExtra("order");
        }
        rightIcon.setImageResource(R.mipmap.back);
        titileContent.setText("测量单");

        order_id = order.getOrder_id();
        // Concatenating with an empty string turns each value into text for setText; a null value
        // is shown as the word "null".
        projectName.setText(""+ order.getOrder_project());
        ownerName.setText(order.getOrder_name());
        String phone = order.getOrder_telephone();
        ownerPhone.setText(""+ phone);
        ownerAddress.setText(""+ order.getOrder_address());
        price.setText(""+ order.getOrder_sprice());
        String serected = order.getOrder_sremaks();
        // An empty or null remark is replaced with a short HTML placeholder so the WebView always
        // gets some content.
        if (TextUtils.isEmpty(serected)) {
            serected = "<h>没有数据";
        }
        // Uses no base URL and loads the remark HTML as UTF-8 text.
        webview.loadDataWithBaseURL(null, serected, "text/html", "UTF-8", null);
    }

    @Override
    protected MeasureOrderPresenter providePresenter() {
        return new MeasureOrderPresenter(this);
    }

    @Override
    protected void removeActivity() {
        ac.removeActivity(this);
    }

    @OnClick({R.id.commit, R.id.issue, R.id.right_icon, 2131296681})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commit:
                // Sends the grab request for this order_id and shows loading until the presenter
                // replies.
                p.commitInfo(order_id);
                loading();
                break;
            case R.id.issue:
                // Refusal is sent only from the positive button; "不是" just closes the dialog.
                AlertDialog dialog = new AlertDialog.Builder(this)
                        .setMessage("你是否要拒绝此单？")
                        .setPositiveButton("是的", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                p.refuseOrder(order_id);
                                loading();
                            }
                        }).setNegativeButton("不是", new DialogInterface.OnClickListener() {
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
        }
    }

    @Override
    public void onSuccess(JsonElement result, int method) {

        switch (method) {
            case MeasureOrderPresenter.COMMIT:
                new AlertDialog.Builder(this)
                        .setMessage("抢单成功")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Passes the grabbed order's id as the "id" extra and closes this
                                // screen after opening the schedule.
                                Intent intent = new Intent(MeasureOrderActivity.this, MyScheduleActivty.class);
                                intent.putExtra("id", order_id);
                                startActivity(intent);
                                dialogInterface.dismiss();
                                finish();
                            }
                        }).create().show();
                break;
            // Result number 1 is the refusal success; confirming the dialog closes the screen.
            case 1:
                new AlertDialog.Builder(this)
                        .setMessage("拒接成功")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                finish();
                                dialogInterface.dismiss();
                            }
                        }).create().show();
                break;
        }
    }

    /**
     * Closes the screen when the grab request fails.
     */
    @Override
    public void commitFail() {
        finish();
    }
}
