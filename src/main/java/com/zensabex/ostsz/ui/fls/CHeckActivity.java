/*
 * Shows the statement orders of the member stored under fls_id in two tabs, each loaded page by
 * page from pullCheckOrderb. The done tab asks for status 2 under request code 32 and the unFinish
 * tab asks for status 1 under code 33. onSuccess uses that code and the shared type field to drop
 * replies for a tab that is no longer shown. type, page and isLoad are shared by the tab clicks,
 * the refresh and load-more listener and onSuccess, so each request sets them before its reply
 * arrives. Tapping a row opens FlsOrderDetailActivity with that order.
 */
package com.zensabex.ostsz.ui.fls;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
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
import com.zensabex.ostsz.common.JsonUtil;
import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.mudel.employee.BookingBean;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alnemex.basetools.mvp.presenter.BasePresenterCml;
import com.alnemex.basetools.mvp.view.BaseActivity;
import com.alnemex.basetools.mvp.view.BaseUI;
import com.alnemex.basetools.utils.SPtools;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * fls对账单
 *
 */

public class CHeckActivity extends BaseActivity<BasePresenterCml> implements BaseUI {

    @BindView(R.id.titileContent)
    TextView titileContent;
    @BindView(R.id.doneFlag)
    TextView doneFlag;
    @BindView(R.id.unFinishFlag)
    TextView unFinishFlag;
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.background)
    AutoLinearLayout background;
    @BindView(R.id.doneNum)
    TextView doneNum;
    @BindView(R.id.unNum)
    TextView unNum;
    @BindView(R.id.noDate)
    ImageView noDate;
    /**
     * Id of the selected tab view, R.id.done or R.id.unFinish; it picks the status and request
     * code for every request and lets onSuccess spot replies for the other tab.
     */
    private int type;
    /**
     * Next page to request, counted from zero: each request sends the current value and then
     * increments it, so after the first page (0) a load-more asks for page 1.
     */
    private int page;
    private String memberId;
    /**
     * True for a load-more request, false for a first load, tab switch or refresh; onSuccess uses
     * it to append rather than replace the list and to end the matching spinner.
     */
    private boolean isLoad;
    private ScheduleAdapter adapter;

    @Override
    protected void logicBeforeInitView() {
        // Every request sends memberId, so it has to be read before logicAfterInitView issues the
        // first one; an absent key gives an empty string.
        memberId = (String) SPtools.get(this, "fls_id", "");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_order;
    }

    @Override
    protected void logicAfterInitView() {
        titileContent.setText("对账单");
        rightIcon.setImageResource(R.mipmap.back);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        xRecyclerView.setLayoutManager(layoutManager);
        // The adapter is subclassed only to hook each row: the row's status view is hidden and a
        // click opens the detail screen.
        adapter = new ScheduleAdapter(this) {
            @Override
            protected void setOnItemClick(ViewHolder holder, final JsonObject object) {
                holder.status.setVisibility(View.INVISIBLE);
                holder.view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.setClass(CHeckActivity.this.getContext(), FlsOrderDetailActivity.class);
                        // Converts the row's raw JsonObject back to BookingBean.OrderBean with the
                        // activity's Gson so it can travel in the Intent under the key order.
                        BookingBean.OrderBean bean = CHeckActivity.this.getGson().fromJson(object.toString(), BookingBean.OrderBean.class);
                        intent.putExtra("order", bean);
                        CHeckActivity.this.startActivity(intent);
                    }
                });
            }
        };
        xRecyclerView.setAdapter(adapter);
        // Pull-to-refresh restarts the current tab at page 0, while load-more keeps the page
        // counter and asks for the next page.
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isLoad = false;
                switch (type) {
                    case R.id.done:
                        page = 0;
                        p.doNetwork(RetrofitUtils.getApi().pullCheckOrderb(page, memberId, 2), 32);
                        page++;
                        loading();
                        break;
                    case R.id.unFinish:
                        page = 0;
                        p.doNetwork(RetrofitUtils.getApi().pullCheckOrderb(page, memberId, 1), 33);
                        page++;
                        loading();
                        break;
                }
            }

            @Override
            public void onLoadMore() {
                isLoad = true;
                switch (type) {
                    case R.id.done:
                        p.doNetwork(RetrofitUtils.getApi().pullCheckOrderb(page, memberId, 2), 32);
                        page++;
                        break;
                    case R.id.unFinish:
                        p.doNetwork(RetrofitUtils.getApi().pullCheckOrderb(page, memberId, 1), 33);
                        page++;
                        break;
                }
            }
        });
        // Starts on the done tab: both markers are cleared, doneFlag is shown and page 0 is
        // requested with status 2.
        hide();
        type = R.id.done;
        doneFlag.setVisibility(View.VISIBLE);
        page = 0;
        p.doNetwork(RetrofitUtils.getApi().pullCheckOrderb(page, memberId, 2), 32);
        page++;
        loading();

        // The container and both tab markers all get the same title-bar color.
        background.setBackgroundResource(R.color.cstitileBar);
        doneFlag.setBackgroundResource(R.color.cstitileBar);
        unFinishFlag.setBackgroundResource(R.color.cstitileBar);
    }

    @Override
    protected BasePresenterCml providePresenter() {
        return new BasePresenterCml(this);
    }

    @OnClick({R.id.right_icon,R.id.done, R.id.unFinish})
    public void onViewClicked(View view) {
        // Switching tab resets isLoad and page before the request, so the reply replaces the list
        // instead of appending to the other tab's rows.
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

    /**
     * Clears both tab markers so only the one made visible afterwards shows.
     */
    private void hide() {
        doneFlag.setVisibility(View.INVISIBLE);
        unFinishFlag.setVisibility(View.INVISIBLE);
        
    }

    @Override
    public void onSuccess(JsonElement result, int method) {
        switch (method) {
            case 32:
                // A reply for a tab the user has left only ends the load-more spinner and is
                // otherwise ignored, so it cannot overwrite the shown list; dismissLoad is skipped
                // on this path.
                if (type != R.id.done) {
                    xRecyclerView.loadMoreComplete();
                    return;
                }
                JsonElement order = result.getAsJsonObject().get("order");
                if (JsonUtil.isSave(order)) {
                    JsonArray jsonArray = order.getAsJsonArray();
                    List<JsonObject> orderlist = new ArrayList<>();
                    // Entries rejected by JsonUtil.isSave are skipped rather than added as rows.
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JsonElement jsonElement = jsonArray.get(i);
                        if (JsonUtil.isSave(jsonElement)) {
                            orderlist.add(jsonElement.getAsJsonObject());
                        }
                    }
                    if (isLoad) {
                        xRecyclerView.loadMoreComplete();
                        adapter.addAll(orderlist);
                        // A page shorter than 10 rows is taken as the last one: for example 7 new
                        // rows are appended and setNoMore stops further load-more calls, while
                        // exactly 10 leaves load-more enabled.
                        if (orderlist.size() < 10) {
                            noDate.setVisibility(View.GONE);
                            xRecyclerView.setVisibility(View.VISIBLE);
                            xRecyclerView.setNoMore(true);
                        }
                    } else {
                        xRecyclerView.refreshComplete();
                        adapter.setList(orderlist);
                        // On a first load or refresh, an empty result swaps the list for the
                        // noDate image; otherwise the list is shown and a short page again ends
                        // paging.
                        if (orderlist.size() == 0) {
                            noDate.setVisibility(View.VISIBLE);
                            xRecyclerView.setVisibility(View.GONE);
                        } else {
                            if (orderlist.size() < 10) {
                                noDate.setVisibility(View.GONE);
                                xRecyclerView.setVisibility(View.VISIBLE);
                                xRecyclerView.setNoMore(true);
                            } else {
                                noDate.setVisibility(View.GONE);
                                xRecyclerView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } else if (isLoad) {
                    xRecyclerView.loadMoreComplete();
                } else {
                    xRecyclerView.refreshComplete();
                }
                adapter.notifyDataSetChanged();
                // setCount reads both totals from whichever accepted reply arrives, so either
                // tab's reply can update both counters.
                setCount(result);
                break;
            case 33:
                // Same flow as code 32 but for the unFinish tab; here the size checks use the
                // array length before entries are skipped, so skipped entries still count toward
                // the 10-row test.
                if (type != R.id.unFinish) {
                    xRecyclerView.loadMoreComplete();
                    return;
                }
                JsonElement orde = result.getAsJsonObject().get("order");
                if (JsonUtil.isSave(orde)) {
                    JsonArray jsonArray = orde.getAsJsonArray();
                    List<JsonObject> orderlist1 = new ArrayList<>();
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JsonElement jsonElement = jsonArray.get(i);
                        if (JsonUtil.isSave(jsonElement)) {
                            orderlist1.add(jsonElement.getAsJsonObject());
                        }
                    }
                    if (isLoad) {
                        xRecyclerView.loadMoreComplete();
                        adapter.addAll(orderlist1);
                        if (jsonArray.size() < 10) {
                            noDate.setVisibility(View.GONE);
                            xRecyclerView.setVisibility(View.VISIBLE);
                            xRecyclerView.setNoMore(true);
                        }
                    } else {
                        xRecyclerView.refreshComplete();
                        adapter.setList(orderlist1);
                        if (jsonArray.size() == 0) {
                            noDate.setVisibility(View.VISIBLE);
                            xRecyclerView.setVisibility(View.GONE);
                        } else {
                            if (jsonArray.size() < 10) {
                                noDate.setVisibility(View.GONE);
                                xRecyclerView.setVisibility(View.VISIBLE);
                                xRecyclerView.setNoMore(true);
                            } else {
                                noDate.setVisibility(View.GONE);
                                xRecyclerView.setVisibility(View.VISIBLE);

                            }
                        }
                    }
                } else if (isLoad) {
                    xRecyclerView.loadMoreComplete();
                } else {
                    xRecyclerView.refreshComplete();
                }
                adapter.notifyDataSetChanged();
                setCount(result);
                break;
        }
        // Runs for every request code of the selected tab, even when no list was updated.
        dismissLoad();
    }

    /**
     * Shows "mcount" (status 2 total) and "ncount" (status 1 total); a missing key leaves its count
     * as it was.
     */
    private void setCount(JsonElement result) {
        JsonElement mcount = result.getAsJsonObject().get("mcount");
        if (JsonUtil.isSave(mcount)) doneNum.setText(mcount.getAsString());
        JsonElement ncount = result.getAsJsonObject().get("ncount");
        if (JsonUtil.isSave(ncount)) unNum.setText(ncount.getAsString());
    }

    /**
     * Left empty, so this BaseActivity hook does nothing for this screen.
     */
    @Override
    protected void removeActivity() {

    }
}
