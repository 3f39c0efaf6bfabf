/*
 * Shows one install order passed in through the launching intent and lets the employee take it or
 * refuse it. logicAfterInitView copies the order fields into the text views and renders the
 * remarks as HTML in a WebView, using a placeholder when they are empty. The commit button calls
 * the presenter's catchOrder. The issue button calls refuseOrder only after a yes/no confirmation.
 * onSuccess answers each reply with a dialog: after a take it opens MyScheduleActivty with the
 * order id, and after a refusal it just closes the screen.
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
import com.zensabex.ostsz.presenter.employee.InstallOrderPresenter;
import com.zensabex.ostsz.ui.employee.interfaze.InstallUi;
import com.alnemex.basetools.mvp.view.BaseActivity;

public class InstallOrderActivity extends BaseActivity<InstallOrderPresenter> implements InstallUi {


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
    @BindView(R.id.flFee)
    TextView flFee;

    @BindView(R.id.webview)
    WebView webview;


    /**
     * Read from the order extra; logicAfterInitView dereferences it directly, so the screen
     * expects that extra to be present.
     */
    private BookingBean.OrderBean order;
    /**
     * Copied from order and sent with both the take and the refuse requests, as well as to the
     * schedule screen.
     */
    private String order_id;
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.titileContent)
    TextView titileContent;

    @Override
    protected void logicBeforeInitView() {
        ac.addActivity(this);
        Intent intent = getIntent();
        if (intent.hasExtra("order")) {
            order = intent.getParcelableExtra("order");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_employee_makesure_install;
    }

    @Override
    protected void logicAfterInitView() {
        rightIcon.setImageResource(R.mipmap.back);
        titileContent.setText("安装单");
        order_id = order.getOrder_id();
        projectName.setText(order.getOrder_project() + "");
        ownerName.setText(order.getOrder_name());
        String tel = order.getOrder_telephone();
        ownerPhone.setText(tel + "");
        ownerAddress.setText(order.getOrder_address() + "");
        price.setText(order.getOrder_sprice() + "");
        String order_sremaks = order.getOrder_sremaks();
        // Empty or null remarks are replaced by a short HTML placeholder, so the WebView never
        // shows a blank area.
        if(TextUtils.isEmpty(order_sremaks)){
            order_sremaks = "<h>没有数据";
        }
        flFee.setText(order.getOrder_excipients());
        // The remarks are loaded as UTF-8 with no base URL, so '#' and '%' need no escaping.
        webview.loadDataWithBaseURL(null, order_sremaks, "text/html", "UTF-8", null);
    }

    @Override
    protected InstallOrderPresenter providePresenter() {
        return new InstallOrderPresenter(this);
    }

    @Override
    protected void removeActivity() {
        ac.removeActivity(this);
    }

    /**
     * CATCH answers a take request and code 1 answers a refusal; other codes are ignored.
     */
    @Override
    public void onSuccess(JsonElement result, int method) {
        switch (method) {
            case InstallOrderPresenter.CATCH:
                AlertDialog dialog = new AlertDialog.Builder(this)
                        .setMessage("抢单成功")
                        .setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The id extra tells the schedule screen which order was
                                        // just taken.
                                        Intent intent = new Intent(InstallOrderActivity.this, MyScheduleActivty.class);
                                        intent.putExtra("id", order_id);
                                        startActivity(intent);
                                        dialog.dismiss();
                                        finish();
                                    }
                                })
                        .create();
                dialog.show();
                break;
            case 1:
                new AlertDialog.Builder(this)
                        .setMessage("拒接成功")
                        .setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                        dialog.dismiss();
                                    }
                                })
                        .create()
                        .show();
                break;

        }
    }

    @OnClick({R.id.commit, R.id.issue, R.id.right_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_icon:
                finish();
                break;
            case R.id.commit:
                // Taking the order is sent at once, without the confirmation that refusing
                // requires.
                p.catchOrder(order_id);
                loading();
                break;
            case R.id.issue:
                AlertDialog dialog = new AlertDialog.Builder(this)
                        .setMessage("你是否要拒绝此单？")
                        .setPositiveButton("是的",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // AlertDialog closes itself after a button press, so this
                                        // handler only sends the refusal and shows the loading
                                        // indicator.
                                        p.refuseOrder(order_id);
                                        loading();
                                    }
                                })
                        .setNegativeButton("不是",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                        .create();
                dialog.show();

                break;
        }
    }
}
