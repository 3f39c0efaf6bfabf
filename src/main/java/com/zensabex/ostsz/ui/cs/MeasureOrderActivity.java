/*
 * Shows one order passed in as a parcelable "order" extra and lets the user either confirm it or
 * report it as wrong. logicAfterInitView fills the labels and the remarks WebView from that order
 * and keeps its id in order_id, which both actions later pass to p. Each action starts the loading
 * indicator. onSuccess stops it and shows a dialog: code 1 closes the screen with result 99, and
 * code 26 sets flag so that a later confirm tap only shows a toast.
 */
package com.zensabex.ostsz.ui.cs;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.zensabex.ostsz.R;
import com.zensabex.ostsz.mudel.employee.BookingBean;
import com.zensabex.ostsz.presenter.cs.MeasureOrderPresenter;
import com.zensabex.ostsz.ui.cs.interfaze.MeasureOrderUi;
import com.alnemex.basetools.mvp.view.BaseActivity;
import com.zhy.autolayout.AutoLinearLayout;

public class MeasureOrderActivity extends BaseActivity<MeasureOrderPresenter> implements MeasureOrderUi {

    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.titileContent)
    TextView titileContent;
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
    @BindView(R.id.commit)
    Button commit;
    @BindView(R.id.background)
    AutoLinearLayout background;
    @BindView(R.id.issue)
    TextView issue;
    @BindView(R.id.flprice)
    TextView flprice;
    private String order_id;
    /**
     * Becomes true once the issue report succeeds (code 26) and is never reset. While it is true,
     * the commit button shows a toast instead of sending a confirmation.
     */
    private boolean flag = false;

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
        // order stays null unless the "order" extra is present, and every field read below assumes
        // it is there.
        BookingBean.OrderBean order = null;
        if (intent.hasExtra("order")) {
            order = intent.getParcelableExtra("order");
        }
        commit.setBackgroundResource(R.color.cstitileBar);
        background.setBackgroundResource(R.color.cstitileBar);
        issue.setText("驳回订单");
        rightIcon.setImageResource(R.mipmap.back);
        titileContent.setText("确认订单");
        commit.setText("确定");
        // order_id is kept because both click actions send it, not the order object.
        order_id = order.getOrder_id();
        // Concatenating with "" turns whatever the getter returns into text. If it returns a null
        // reference, the label shows "null".
        projectName.setText(order.getOrder_project() + "");
        ownerName.setText(order.getOrder_name());
        ownerPhone.setText(order.getOrder_telephone() + "");
        // Address and detail are joined with no separator, so "A" and "B" display as "AB".
        ownerAddress.setText(order.getOrder_address() + order.getOrder_detailed());
        price.setText(order.getOrder_cprice() + "");
        // Unlike the labels around it, this passes the getter's value straight to setText with no
        // "" conversion.
        flprice.setText(order.getOrder_excipients());
        String html = order.getOrder_cremarks();
        // Both null and "" count as empty here, so the WebView gets a short placeholder snippet
        // instead of blank content.
        if (TextUtils.isEmpty(html)) html = "<h>没有数据";
        // The text is loaded as UTF-8 with no base URL, so '#' and '%' need no escaping.
        webview.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }


    @Override
    protected MeasureOrderPresenter providePresenter() {
        return new MeasureOrderPresenter(this);
    }

    @Override
    protected void removeActivity() {
        ac.removeActivity(this);
    }

    @Override
    public void onSuccess(JsonElement result, int method) {
        // Only codes 1 and 26 are handled, and any other code is ignored.
        switch (method) {
            case 1:
                AlertDialog dialog = new AlertDialog.Builder(this)
                        .setMessage("确认订单成功")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The result is set before finish() so that the calling screen
                                // receives 99.
                                setResult(99);
                                finish();
                                dialog.dismiss();
                            }
                        }).create();
                dialog.show();
                dismissLoad();
                break;
            case 26:
                // flag is set as soon as the reply arrives, before the user dismisses the dialog.
                flag = true;
                new AlertDialog.Builder(this)
                        .setMessage("操作成功")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                finish();
                            }
                        }).create().show();
                dismissLoad();
                break;
        }
    }

    /**
     * measure_content is listed here but has no case below, so tapping it does nothing.
     */
    @OnClick({R.id.commit, R.id.right_icon, R.id.issue, R.id.measure_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_icon:
                finish();
                break;
            case R.id.issue:
                // A new EditText is created for each dialog, and its text is read only when the
                // positive button is pressed.
                final EditText editText = new EditText(this);
                AlertDialog dialog = new AlertDialog.Builder(this)
                        .setTitle("是否确定信息有误")
                        .setView(editText)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The typed reason is sent exactly as entered, which may be an
                                // empty string.
                                p.commitOrderIssue(order_id, editText.getText().toString());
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
                dialog.show();
                break;
            case R.id.commit:
                // This guard blocks confirmation after an issue report has succeeded, and returns
                // without starting the loading indicator.
                if (flag) {
                    toastShort("该订单异常正在处理中");
                    return;
                }
                p.commitInfo(order_id);
                loading();
                break;
        }
    }
}
