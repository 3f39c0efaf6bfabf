/*
 * Shows the reconciliation order list in three tabs, with pull-to-refresh and paging. Each tab
 * click or refresh resets page to 0, asks the presenter for that page with a type argument (2 for
 * booking, 1 for noFinish and allOrder), and then advances page. Load-more requests the current
 * page and advances it again. The isload flag, set before each request, tells onSuccess whether to
 * append the returned orders or to replace the list and toggle the empty-state image. The adapter
 * subclass hides status and reason, shows the closing time, and opens a measure or install detail
 * screen for a tapped order.
 */
package com.zensabex.ostsz.ui.cs;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.zensabex.ostsz.R;
import com.zensabex.ostsz.adapter.HomeAdapter;
import com.zensabex.ostsz.mudel.employee.BookingBean;
import com.zensabex.ostsz.presenter.cs.CheckOrderPresenter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alnemex.basetools.mvp.view.BaseActivity;
import com.alnemex.basetools.mvp.view.BaseUI;
import com.alnemex.basetools.utils.DateUtil;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * 对账
 */

public class CheckOrderActivity extends BaseActivity<CheckOrderPresenter> implements BaseUI {


    @BindView(R.id.right_icon)
    ImageView rightIcon;
    /**
     * The fields count, allOrder and uncount are bound to booking_flag, allOrderFlag and
     * noFinishFlag. Their selected state marks the active tab.
     */
    @BindView(R.id.booking_flag)
    TextView count;
    @BindView(R.id.allOrderFlag)
    TextView allOrder;
    @BindView(R.id.noFinishFlag)
    TextView uncount;
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    @BindView(R.id.background)
    AutoLinearLayout background;
    @BindView(R.id.titileContent)
    TextView titileContent;
    @BindView(R.id.noDate)
    ImageView noDate;

    /**
     * Next page number to request, always one ahead of the last page asked for. After a tab click
     * requests page 0 it holds 1; the next load-more asks for page 1 and leaves it at 2.
     */
    private int page = 0;
    private HomeAdapter checkOrderAdapter;
    /**
     * False for tab clicks and refreshes, true for load-more. onSuccess reads it to choose between
     * replacing and appending.
     */
    private boolean isload;
    /**
     * The active tab, held as a view id. It starts at booking so refresh and load-more work before
     * any tab is clicked.
     */
    private int type = R.id.booking;

    @Override
    protected void logicBeforeInitView() {
        ac.addActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cs_check_order;
    }

    @Override
    protected void logicAfterInitView() {
        titileContent.setText("对账单");
        rightIcon.setImageResource(R.mipmap.back);
        background.setBackgroundResource(R.color.cstitileBar);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        xRecyclerView.setLayoutManager(manager);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            // Refresh restarts the active tab from page 0 and marks the response as a replacement.
            @Override
            public void onRefresh() {
                isload = false;
                switch (type) {
                    case R.id.booking:
                        page = 0;
                        p.pullCheckOrder(page, 2);
                        loading();
                        page++;
                        break;
                    case R.id.allOrder:
                    case R.id.noFinish:
                        page = 0;
                        p.pullCheckOrder(page, 1);
                        loading();
                        page++;
                        break;
                }
            }

            @Override
            public void onLoadMore() {
                // Load-more does not call loading(). onSuccess ends it with loadMoreComplete
                // instead of refreshComplete.
                isload = true;
                switch (type) {
                    case R.id.booking:
                        p.pullCheckOrder(page, 2);
                        page++;
                        break;
                    case R.id.noFinish:
                        p.pullCheckOrder(page, 1);
                        page++;
                        break;
                    case R.id.allOrder:
                        p.pullCheckOrder(page, 1);
                        page++;
                        break;
                }
            }
        });
        checkOrderAdapter = new HomeAdapter() {
            @Override
            protected void setOnItemClick(ViewHolder holder, final BookingBean.OrderBean orderBean) {
                holder.status.setVisibility(View.INVISIBLE);
                holder.reason.setVisibility(View.INVISIBLE);
                holder.dispatchTimeLab.setText("完工时间:");
                // A null or empty closing time shows as blank instead of being passed to DateUtil.
                String order_t_closing = orderBean.getOrder_t_closing();
                if (!TextUtils.isEmpty(order_t_closing)) {
                    holder.dispatchTime.setText(DateUtil.getFormatTime(order_t_closing));
                } else {
                    holder.dispatchTime.setText("");
                }

                holder.view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String order_type = orderBean.getOrder_type();
                        Intent intent = new Intent();
                        // Order type "1" opens the measure detail screen; any other value opens
                        // the install detail screen.
                        switch (order_type) {
                            case "1":
                                intent.setClass(getBaseContext(), MeasureOrderDetailActivity.class);
                                break;
                            default:
                                intent.setClass(getBaseContext(), InstallOrderDetailActivity.class);
                        }
                        String order_id = orderBean.getOrder_id();
                        intent.putExtra("order_id", order_id);
                        String accounts=null;
                        String order_c_accounts = orderBean.getOrder_c_accounts();
                        // A null accounts value is switched on as an empty string. Only "1" and
                        // "2" are forwarded; any other value leaves the "accounts" extra null.
                        switch (order_c_accounts == null ? "" : order_c_accounts) {
                            case "1":
                                accounts = "1";
                                break;
                            case "2":
                                accounts ="2";
                                break;
                        }
                        intent.putExtra("accounts",accounts);
                        startActivity(intent);
                    }
                });
            }
        };
        xRecyclerView.setAdapter(checkOrderAdapter);
        // The initial load repeats a booking tab click: clear all tab highlights, select booking,
        // request page 0 with type 2, then advance page to 1.
        hideImg();
        page = 0;
        count.setSelected(true);
        p.pullCheckOrder(page, 2);
        loading();
        page++;
    }

    @Override
    protected CheckOrderPresenter providePresenter() {
        return new CheckOrderPresenter(this);
    }

    @Override
    protected void removeActivity() {
        ac.removeActivity(this);
    }

    @Override
    public void onSuccess(JsonElement result, int method) {
        // The whole response object is serialised again and mapped to BookingBean, whose order
        // list is what the adapter receives.
        String cJson = result.getAsJsonObject().toString();
        BookingBean checkBean = transToClass(cJson, BookingBean.class);
        // On load-more the new orders are appended to the current list. On refresh or a tab change
        // the list is cleared first.
        if (isload) {
            xRecyclerView.loadMoreComplete();
        } else {
            checkOrderAdapter.clearBeanList();
            xRecyclerView.refreshComplete();
            // The empty check runs only for a first page, where an empty result swaps the list for
            // the noDate image. An empty load-more page leaves visibility unchanged.
            if (checkBean.getOrder().size() == 0) {
                xRecyclerView.setVisibility(View.GONE);
                noDate.setVisibility(View.VISIBLE);
            } else {
                xRecyclerView.setVisibility(View.VISIBLE);
                noDate.setVisibility(View.GONE);
            }
        }
        checkOrderAdapter.addAllBeanList(checkBean.getOrder());
        checkOrderAdapter.notifyDataSetChanged();
        dismissLoad();
    }


    @OnClick({R.id.right_icon, R.id.booking, R.id.noFinish, R.id.allOrder})
    public void onViewClicked(View view) {
        // Every click, including back, marks the next response as a replacement.
        isload = false;
        switch (view.getId()) {
            case R.id.right_icon:
                finish();
                break;
            case R.id.booking:
                // Clearing all three highlights first leaves only the tab selected below marked.
                hideImg();
                type = R.id.booking;
                page = 0;
                count.setSelected(true);
                p.pullCheckOrder(page, 2);
                loading();
                page++;
                break;
            case R.id.noFinish:
                hideImg();
                type = R.id.noFinish;
                page = 0;
                uncount.setSelected(true);
                p.pullCheckOrder(page, 1);
                loading();
                page++;
                break;
            case R.id.allOrder:
                hideImg();
                type = R.id.allOrder;
                page = 0;
                allOrder.setSelected(true);
                p.pullCheckOrder(page, 1);
                loading();
                page++;
                break;
        }
    }

    /**
     * Unselects all three tab labels; each caller then selects the active one.
     */
    private void hideImg() {
        count.setSelected(false);
        uncount.setSelected(false);
        allOrder.setSelected(false);
    }
}
