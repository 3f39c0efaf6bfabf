/*
 * Shows one order passed in through the intent and lets the user accept or reject it.
 * logicBeforeInitView reads the parcelable extra named order, and logicAfterInitView copies its
 * project, owner, phone, address, price and remarks into the screen, rendering the remarks as HTML
 * in the WebView. The commit button calls catchOrder on the presenter with the order id, while the
 * issue button calls issue only after the user confirms a dialog. onSuccess answers result codes
 * 26 and 1 with a dialog whose OK button closes the screen.
 */
package com.zensabex.ostsz.ui.fls;

import android.content.DialogInterface;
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
import com.zensabex.ostsz.presenter.fls.MakeSurePresenter;
import com.alnemex.basetools.mvp.view.BaseActivity;
import com.alnemex.basetools.mvp.view.BaseUI;
import com.zhy.autolayout.AutoLinearLayout;

public class MakeSureActivty extends BaseActivity<MakeSurePresenter> implements BaseUI {
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.titileContent)
    TextView titileContent;
    @BindView(R.id.lift_icon)
    ImageView liftIcon;
    @BindView(R.id.background)
    AutoLinearLayout background;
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

    /**
     * Order read from the extra named order; logicAfterInitView dereferences it without a null
     * check, so the screen needs that extra to be present.
     */
    BookingBean.OrderBean order;
    /**
     * Copied from order once the views are set up; both the accept and the reject path send this
     * value.
     */
    private String order_id;

    @Override
    protected void logicBeforeInitView() {
        order = getIntent().getParcelableExtra("order");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fls_makesure_install;
    }

    @Override
    protected void logicAfterInitView() {
        rightIcon.setImageResource(R.mipmap.back);
        titileContent.setText("安装单");
        order_id = order.getOrder_id();
        background.setBackgroundResource(R.color.cstitileBar);

        // Appending an empty string turns each value into text, so a null field is shown as the
        // word null rather than left blank.
        projectName.setText(order.getOrder_project() + "");
        ownerName.setText(order.getOrder_name());
        String order_telephone = order.getOrder_telephone();
        ownerPhone.setText(order_telephone + "");
        ownerAddress.setText(order.getOrder_address() + "");
        price.setText(order.getOrder_sprice() + "");
        String order_sremaks = order.getOrder_sremaks();
        // Empty or null remarks are replaced with a short HTML placeholder reading no data, so the
        // WebView shows that text instead of an empty page.
        if (TextUtils.isEmpty(order_sremaks)) {
            order_sremaks = "<h>没有数据";
        }
        // The remarks are rendered as HTML, loaded as UTF-8 with no base URL, so '#' and '%' need
        // no escaping.
        webview.loadDataWithBaseURL(null, order_sremaks, "text/html", "UTF-8", null);
    }

    /**
     * Left empty; no code in this class adds the screen to the application's activity list.
     */
    @Override
    protected void removeActivity() {

    }

    @Override
    protected MakeSurePresenter providePresenter() {
        return new MakeSurePresenter(this);
    }

    @Override
    public void onSuccess(JsonElement result, int method) {
        // Code 26 shows an operation-succeeded dialog and code 1 an order-taken dialog; both close
        // the screen from the OK button, and any other code is ignored.
        switch (method) {
            case 26:
                AlertDialog dialog = new AlertDialog.Builder(this)
                        .setMessage("操作成功")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Dismissing the dialog before finishing avoids ending the
                                // activity while the dialog window is still showing.
                                dialog.dismiss();
                                MakeSureActivty.this.finish();

                            }
                        })
                        .create();
                dialog.show();

                break;
            case 1:
                AlertDialog dialog1 = new AlertDialog.Builder(this)
                        .setMessage("抢单成功")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                MakeSureActivty.this.finish();

                            }
                        })
                        .create();
                dialog1.show();
                break;

        }

    }

    @OnClick({R.id.right_icon, R.id.commit, R.id.issue})
    public void onViewClicked(View view) {
        // Accepting fires at once, but rejecting needs confirmation; Cancel only closes the dialog
        // and sends nothing.
        switch (view.getId()) {
            case R.id.right_icon:
                finish();
                break;
            case R.id.commit:
                p.catchOrder(order_id);
                loading();

                break;
            case R.id.issue:
                AlertDialog alertDialog = new AlertDialog.Builder(this)
                        .setMessage("确定拒接此订单")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The reject request and loading() start only from the confirm
                                // button, and the dialog is dismissed after both.
                                p.issue(order_id);
                                loading();
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create();
                alertDialog.show();

                break;
        }
    }
}
