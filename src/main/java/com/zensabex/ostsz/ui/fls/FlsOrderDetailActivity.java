package com.zensabex.ostsz.ui.fls;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.zensabex.ostsz.R;
import com.zensabex.ostsz.common.JsonUtil;
import com.zensabex.ostsz.mudel.employee.BookingBean;
import com.zensabex.ostsz.presenter.fls.FlsOrderDetailPresenter;
import com.zensabex.ostsz.ui.common.FlPictureActivity;
import com.alnemex.basetools.mvp.view.BaseActivity;
import com.alnemex.basetools.mvp.view.BaseUI;
import com.alnemex.basetools.utils.PhoneUtils;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * fls order detail, opened from a statement row with the row's order as the "order" extra. The
 * passed order is shown at once and then refreshed from the server; the photo link opens the
 * signed-order photos of this order.
 */
public class FlsOrderDetailActivity extends BaseActivity<FlsOrderDetailPresenter> implements BaseUI {
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.titileContent)
    TextView titileContent;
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
    @BindView(R.id.addressDetail)
    TextView addressDetail;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.webview)
    WebView webview;

    private BookingBean.OrderBean order;
    private String orderId;

    @Override
    protected void logicBeforeInitView() {
        // May be null when the screen is opened without an order.
        order = getIntent().getParcelableExtra("order");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fls_order_detail;
    }

    @Override
    protected void logicAfterInitView() {
        rightIcon.setImageResource(R.mipmap.back);
        titileContent.setText("订单详情");
        background.setBackgroundResource(R.color.cstitileBar);
        if (order != null) {
            orderId = order.getOrder_id();
            fillView(order);
        }
        // The list row may lack some fields (remarks), so the full order is always asked for.
        if (TextUtils.isEmpty(orderId)) {
            toastShort("订单失效");
        } else {
            p.pullOrder(orderId);
            loading();
        }
    }

    @Override
    protected FlsOrderDetailPresenter providePresenter() {
        return new FlsOrderDetailPresenter(this);
    }

    @Override
    protected void removeActivity() {

    }

    @Override
    public void onSuccess(JsonElement result, int method) {
        // Code 0 carries the order under "order"; a missing or unreadable one keeps what is shown.
        switch (method) {
            case 0:
                if (JsonUtil.isSave(result) && result.isJsonObject()) {
                    JsonElement orderJson = result.getAsJsonObject().get("order");
                    if (JsonUtil.isSave(orderJson) && orderJson.isJsonObject()) {
                        BookingBean.OrderBean bean = transToClass(orderJson.toString(), BookingBean.OrderBean.class);
                        if (bean != null) {
                            if (!TextUtils.isEmpty(bean.getOrder_id())) {
                                orderId = bean.getOrder_id();
                            }
                            fillView(bean);
                        }
                    }
                }
                break;
            default:
                break;
        }
        dismissLoad();
    }

    private void fillView(BookingBean.OrderBean order) {
        // Appending "" shows a null value as "null" rather than failing, as the other fls screens do.
        projectName.setText(order.getOrder_project() + "");
        ownerName.setText(order.getOrder_name() + "");
        final String order_telephone = order.getOrder_telephone();
        ownerPhone.setText(order_telephone + "");
        ownerPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(order_telephone)) {
                    PhoneUtils.call(order_telephone, v.getContext());
                }
            }
        });
        ownerAddress.setText(order.getOrder_address() + "");
        addressDetail.setText(order.getOrder_detailed() + "");
        price.setText(order.getOrder_sprice() + "");
        String order_sremaks = order.getOrder_sremaks();
        // Empty remarks get a placeholder, so the web view never loads an empty document.
        if (TextUtils.isEmpty(order_sremaks)) {
            order_sremaks = "<h>没有数据";
        }
        webview.loadDataWithBaseURL(null, order_sremaks, "text/html", "UTF-8", null);
    }

    @OnClick({R.id.right_icon, R.id.photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_icon:
                finish();
                break;
            case R.id.photo:
                // The photo screen takes the order id under the key "id".
                if (TextUtils.isEmpty(orderId)) {
                    toastShort("订单失效");
                } else {
                    Intent intent = new Intent(getContext(), FlPictureActivity.class);
                    intent.putExtra("id", orderId);
                    startActivity(intent);
                }
                break;
        }
    }
}
