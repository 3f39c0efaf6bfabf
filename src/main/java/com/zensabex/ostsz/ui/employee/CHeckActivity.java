/*
 * Shows a two-tab paged list of orders for the current member, and the done and unFinish views
 * switch between the tabs. Each tab tap, pull-to-refresh or load-more calls pullCheckOrderb with
 * the tab's status value (2 or 1) and the shared page counter, and tags the request 32 or 33.
 * onSuccess uses that tag, plus the shared type and isLoad fields, to replace or extend the
 * adapter's rows and to update both count labels. Tapping a row opens a detail screen chosen by
 * the order's type.
 */
package com.zensabex.ostsz.ui.employee;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zensabex.ostsz.R;
import com.zensabex.ostsz.adapter.ScheduleAdapter;
import com.zensabex.ostsz.common.Config;
import com.zensabex.ostsz.common.JsonUtil;
import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.mudel.employee.BookingBean;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alnemex.basetools.mvp.presenter.BasePresenterCml;
import com.alnemex.basetools.mvp.view.BaseActivity;
import com.alnemex.basetools.mvp.view.BaseUI;
import com.alnemex.basetools.utils.DateUtil;
import com.alnemex.basetools.utils.SPtools;

import java.util.ArrayList;
import java.util.List;

public class CHeckActivity extends BaseActivity<BasePresenterCml> implements BaseUI {

    @BindView(R.id.doneFlag)
    TextView doneFlag;
    @BindView(R.id.unFinishFlag)
    TextView unFinishFlag;
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    @BindView(R.id.doneNum)
    TextView doneNum;
    @BindView(R.id.unNum)
    TextView unNum;
    /**
     * Holds the id of the selected tab view, R.id.done or R.id.unFinish; it starts as R.id.done in
     * logicAfterInitView, and both loading callbacks branch on it.
     */
    private int type;
    /**
     * Next page number to request. Every request sends the current value and then increments it,
     * and a tab tap or refresh first resets it to 0. So the first load asks for page 0 and the
     * first load-more asks for page 1.
     */
    private int page;
    private ScheduleAdapter adapter;
    private String memberId;
    /**
     * True while the pending request is a load-more, so onSuccess appends rows. False after a
     * refresh or tab tap, so onSuccess replaces the rows and toggles the empty-state image.
     */
    private boolean isLoad;
    @BindView(R.id.noDate)
    ImageView noDate;

    @Override
    public void onSuccess(JsonElement result, int method) {
        // Cases 32 and 33 use the same codes that the status-2 and status-1 requests pass to
        // p.doNetwork; any other code only hides the loading indicator.
        switch (method) {
            case 32:
                // A reply for a tab that is no longer selected is dropped.
                if (type != R.id.done) {
                    // The load-more footer is still completed, so the list does not stay stuck in
                    // its loading state.
                    xRecyclerView.loadMoreComplete();
                    break;
                }
                JsonElement order = result.getAsJsonObject().get("order");
                // Starts empty, so a missing or unusable order field yields zero rows; on a fresh
                // load that shows the noDate image.
                List<JsonObject> orderlist = new ArrayList<>();
                if (JsonUtil.isSave(order)) {
                    JsonArray jsonArray = order.getAsJsonArray();
                    orderlist = new ArrayList<>();
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JsonElement jsonElement = jsonArray.get(i);
                        // Entries that fail JsonUtil.isSave are skipped rather than added.
                        if (JsonUtil.isSave(jsonElement)) {
                            orderlist.add(jsonElement.getAsJsonObject());
                        }
                    }
                }
                if (isLoad) {
                    xRecyclerView.loadMoreComplete();
                    adapter.addAll(orderlist);
                } else {
                    xRecyclerView.refreshComplete();
                    adapter.setList(orderlist);
                    // An empty first page hides the list and shows noDate. A load-more never
                    // changes visibility, so appending zero rows keeps the current view.
                    if (orderlist.size() == 0) {
                        xRecyclerView.setVisibility(View.GONE);
                        noDate.setVisibility(View.VISIBLE);
                    } else {
                        xRecyclerView.setVisibility(View.VISIBLE);
                        noDate.setVisibility(View.GONE);
                    }
                }
                adapter.notifyDataSetChanged();
                // Every reply carries both counters: mcount feeds doneNum and ncount feeds unNum.
                // A missing value leaves the previous text in place.
                JsonElement mcount = result.getAsJsonObject().get("mcount");
                JsonElement ncount = result.getAsJsonObject().get("ncount");
                if (JsonUtil.isSave(mcount)) {
                    doneNum.setText(mcount.getAsString());
                }
                if (JsonUtil.isSave(ncount)) {
                    unNum.setText(ncount.getAsString());
                }
                break;
            case 33:
                // Same check as case 32, here for the unFinish tab.
                if (type != R.id.unFinish) {
                    xRecyclerView.loadMoreComplete();
                    break;
                }
                JsonElement order1 = result.getAsJsonObject().get("order");
                List<JsonObject> orderList = new ArrayList<>();
                if (JsonUtil.isSave(order1)) {
                    JsonArray jsonArray = order1.getAsJsonArray();
                    orderList = new ArrayList<>();
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JsonElement jsonElement = jsonArray.get(i);
                        if (JsonUtil.isSave(jsonElement)) {
                            orderList.add(jsonElement.getAsJsonObject());
                        }
                    }
                }
                if (isLoad) {
                    xRecyclerView.loadMoreComplete();
                    adapter.addAll(orderList);
                } else {
                    xRecyclerView.refreshComplete();
                    adapter.setList(orderList);
                    if (orderList.size() == 0) {
                        xRecyclerView.setVisibility(View.GONE);
                        noDate.setVisibility(View.VISIBLE);
                    } else if (orderList.size() < 10) {
                        xRecyclerView.setVisibility(View.VISIBLE);
                        noDate.setVisibility(View.GONE);
                        xRecyclerView.setNoMore(true);
                    } else {
                        xRecyclerView.setVisibility(View.VISIBLE);
                        noDate.setVisibility(View.GONE);
                    }
                }
                adapter.notifyDataSetChanged();
                JsonElement mcount2 = result.getAsJsonObject().get("mcount");
                JsonElement ncount2 = result.getAsJsonObject().get("ncount");
                if (JsonUtil.isSave(mcount2)) {
                    doneNum.setText(mcount2.getAsString());
                }
                if (JsonUtil.isSave(ncount2)) {
                    unNum.setText(ncount2.getAsString());
                }
                break;
        }
        // Runs for every code and hides the indicator that loading() showed.
        dismissLoad();
    }

    @Override
    protected void logicBeforeInitView() {
        // A Config.Rule of 0 reads the member id from preference key sf_id, and 1 reads it from
        // fws_id; for any other value memberId stays null.
        if (Config.Rule == 0) {
            memberId = (String) SPtools.get(this, "sf_id", "");
        } else if (Config.Rule == 1) {
            memberId = (String) SPtools.get(this, "fws_id", "");
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_order;
    }

    @BindView(R.id.titileContent)
    TextView titileContent;
    @BindView(R.id.right_icon)
    ImageView rightIcon;

    @Override
    protected void logicAfterInitView() {
        titileContent.setText("对账单");
        rightIcon.setImageResource(R.mipmap.back);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        xRecyclerView.setLayoutManager(manager);
        // Each row is parsed into a BookingBean.OrderBean with the activity's Gson. The time label
        // is replaced, and the time shows the formatted order_t_closing, or is blank when that is
        // empty.
        adapter = new ScheduleAdapter(this) {
            @Override
            protected void setOnItemClick(ViewHolder holder, JsonObject object) {
                final BookingBean.OrderBean orderBean = CHeckActivity.this.getGson().fromJson(object.toString(), BookingBean.OrderBean.class);
                holder.dispatchTimeLab.setText("完工时间:");
                String order_t_closing = orderBean.getOrder_t_closing();
                if (!TextUtils.isEmpty(order_t_closing)) {
                    holder.dispatchTime.setText(DateUtil.getFormatTime(order_t_closing));
                } else {
                    holder.dispatchTime.setText("");
                }
                // The listener captures this row's orderBean, so the screen it opens gets the
                // order that was bound to this row.
                holder.view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String order_type = orderBean.getOrder_type();
                        Intent intent = new Intent();
                        // order_type 1 opens EmpMeasureCheckActivity, and 2 and 3 both open
                        // EmpInstallCheckOrderActivity; the whole OrderBean goes along as the
                        // order extra.
                        switch (order_type) {
                            case "1":
                                intent.setClass(CHeckActivity.this.getContext(), EmpMeasureCheckActivity.class);
                                break;
                            case "2":
                                intent.setClass(CHeckActivity.this.getContext(), EmpInstallCheckOrderActivity.class);
                                break;
                            case "3":
                                intent.setClass(CHeckActivity.this.getContext(), EmpInstallCheckOrderActivity.class);
                                break;
                        }
                        intent.putExtra("order", orderBean);
                        CHeckActivity.this.startActivity(intent);
                    }
                });

            }
        };
        xRecyclerView.setAdapter(adapter);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the selected tab from page 0 and replaces its rows.
                isLoad = false;
                switch (type) {
                    case R.id.done:
                        hide();
                        doneFlag.setVisibility(View.VISIBLE);
                        page = 0;
                        p.doNetwork(RetrofitUtils.getApi().pullCheckOrderb(page, memberId, 2), 32);
                        page++;
                        loading();
                        break;
                    case R.id.unFinish:
                        hide();
                        unFinishFlag.setVisibility(View.VISIBLE);
                        page = 0;
                        p.doNetwork(RetrofitUtils.getApi().pullCheckOrderb(page, memberId, 1), 33);
                        page++;
                        loading();
                        break;
                }
            }

            @Override
            public void onLoadMore() {
                // Requests the current page for the selected tab and advances the counter, and
                // isLoad makes onSuccess append. For example, after a fresh load page is 1, so
                // this asks for page 1 and leaves page at 2.
                isLoad = true;
                switch (type) {
                    case R.id.done:
                        p.doNetwork(RetrofitUtils.getApi().pullCheckOrderb(page, memberId, 2), 32);
                        page++;
                        break;
                    case R.id.unFinish:
                        hide();
                        unFinishFlag.setVisibility(View.VISIBLE);
                        p.doNetwork(RetrofitUtils.getApi().pullCheckOrderb(page, memberId, 1), 33);
                        page++;
                        break;
                }
            }
        });
        // Initial state: the done tab is selected and its first page is requested, the same steps
        // a tap on done performs.
        hide();
        type = R.id.done;
        doneFlag.setVisibility(View.VISIBLE);
        page = 0;
        p.doNetwork(RetrofitUtils.getApi().pullCheckOrderb(page, memberId, 2), 32);
        page++;
        loading();
    }

    /**
     * Uses INVISIBLE rather than GONE, so the flag views keep their space and the tab row does not
     * shift.
     */
    private void hide() {
        doneFlag.setVisibility(View.INVISIBLE);
        unFinishFlag.setVisibility(View.INVISIBLE);
    }


    @Override
    protected BasePresenterCml providePresenter() {
        return new BasePresenterCml<BaseUI>(this);
    }

    @Override
    protected void removeActivity() {

    }

    @OnClick({R.id.done, R.id.unFinish, R.id.right_icon})
    public void onViewClicked(View view) {
        // Tapping a tab, even the one already selected, resets paging and reloads it. type is set
        // before the request so that the reply passes the tab check in onSuccess.
        switch (view.getId()) {
            case R.id.done:
                isLoad = false;
                hide();
                type = R.id.done;
                page = 0;
                p.doNetwork(RetrofitUtils.getApi().pullCheckOrderb(page, memberId, 2), 32);
                page++;
                doneFlag.setVisibility(View.VISIBLE);
                loading();
                break;
            case R.id.unFinish:
                isLoad = false;
                hide();
                type = R.id.unFinish;
                page = 0;
                p.doNetwork(RetrofitUtils.getApi().pullCheckOrderb(page, memberId, 1), 33);
                page++;
                unFinishFlag.setVisibility(View.VISIBLE);
                loading();
                break;
            case R.id.right_icon:
                finish();
                break;
        }
    }
}
