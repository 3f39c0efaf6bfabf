/*
 * Shows the user's orders in three tabs (booking, unfinished and finished) that share one
 * XRecyclerView and one ScheduleAdapter, with a counter for each tab. A tab click, a
 * pull-to-refresh, a load-more or a return from an order screen each call p.pullOders with the
 * current page and a tab code, then advance page. onSuccess receives replies keyed by that same
 * code, or by 25 for the counters, and fills the matching list. The shared state is type, page and
 * isLoadMore: type names the selected tab by its view id, page is the next page to ask for, and
 * isLoadMore tells onSuccess whether to append or replace. Every reply ends with dismissLoad.
 */
package com.zensabex.ostsz.ui.fls;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zensabex.ostsz.R;
import com.zensabex.ostsz.adapter.ScheduleAdapter;
import com.zensabex.ostsz.common.JsonUtil;
import com.zensabex.ostsz.presenter.fls.SchedulePresenter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alnemex.basetools.mvp.view.BaseActivity;
import com.alnemex.basetools.mvp.view.BaseUI;
import com.alnemex.basetools.utils.DateUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class MyScheduleActivty extends BaseActivity<SchedulePresenter> implements BaseUI {

    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.titileContent)
    TextView titileContent;
    @BindView(R.id.background)
    AutoLinearLayout background;
    @BindView(R.id.bookingNum)
    TextView bookingNum;
    @BindView(R.id.booking_flag)
    TextView bookingFlag;
    @BindView(R.id.booking)
    LinearLayout booking;
    @BindView(R.id.noFinishNum)
    TextView noFinishNum;
    @BindView(R.id.noFinishFlag)
    TextView noFinishFlag;
    @BindView(R.id.noFinish)
    LinearLayout noFinish;
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    @BindView(R.id.lift_icon)
    ImageView liftIcon;
    @BindView(R.id.FinishNum)
    TextView FinishNum;
    @BindView(R.id.FinishFlag)
    TextView FinishFlag;
    @BindView(R.id.noDate)
    ImageView noDate;

    /**
     * Set by onLoadMore and cleared by a refresh or a tab click, or by onSuccess once it has used
     * it to append; onSuccess appends when it is true and replaces the tab's list when it is
     * false.
     */
    private boolean isLoadMore;
    /**
     * Index of the next page to request, not of the last one loaded, because each request sends
     * page and then increments it. Example: a tab click sends 0 and leaves 1, so the first
     * load-more sends 1 and leaves 2.
     */
    private int page;

    /**
     * Tab codes passed to pullOders and matched again as the method value in onSuccess; their
     * values are 3, 4 and 5, apart from the counter reply code 25.
     */
    private final int BOOKING = 03;
    private final int NOFISH = 04;
    private final int FISH = 05;

    private ScheduleAdapter adapter;
    /**
     * View id of the selected tab (R.id.booking, R.id.noFinish or R.id.Finish); with any other
     * value, refresh and load-more send nothing, and onSuccess drops every page reply.
     */
    private int type;

    /**
     * One list per tab. A tab's list is cleared only by a replacing reply for that same tab, and
     * the adapter is pointed at whichever list the last replacing reply filled.
     */
    private List<JsonObject> bookingList = new ArrayList<>();
    private List<JsonObject> noFinishList = new ArrayList<>();
    private List<JsonObject> FinishList = new ArrayList<>();

    @Override
    protected void logicBeforeInitView() {
        ac.addActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fls_my_schedule;
    }

    @Override
    protected void logicAfterInitView() {
        // Title bar setup: the back image goes on right_icon, which onViewClicked treats as the
        // close button.
        rightIcon.setImageResource(R.mipmap.back);
        background.setBackgroundResource(R.color.cstitileBar);
        titileContent.setText("我的行程");
        // Refresh restarts the selected tab at page 0 and also reloads the counters; only the
        // booking tab calls loading() here.
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isLoadMore = false;
                page = 0;
                switch (type) {
                    case R.id.Finish:
                        p.pullOders(page, FISH);
                        p.pullCount();
                        page++;
                        break;
                    case R.id.booking:
                        p.pullOders(page, BOOKING);
                        p.pullCount();
                        page++;
                        loading();
                        break;
                    case R.id.noFinish:
                        p.pullOders(page, NOFISH);
                        p.pullCount();
                        page++;
                        break;
                }
            }

            @Override
            public void onLoadMore() {
                isLoadMore = true;
                switch (type) {
                    case R.id.Finish:
                        p.pullOders(page, FISH);
                        p.pullCount();
                        page++;
                        break;
                    case R.id.booking:
                        p.pullOders(page, BOOKING);
                        p.pullCount();
                        page++;
                        loading();
                        break;
                    case R.id.noFinish:
                        p.pullOders(page, NOFISH);
                        p.pullCount();
                        page++;
                        break;
                }
            }
        });
        // The row binder hides the status, right part and reason views on each row, picks the time
        // label and time field from order_status, and makes the row open an order screen.
        adapter = new ScheduleAdapter(this) {
            @Override
            protected void setOnItemClick(ViewHolder holder, JsonObject jsonObject) {
                holder.status.setVisibility(View.INVISIBLE);
                holder.rightPart.setVisibility(View.GONE);
                JsonElement order_status = jsonObject.get("order_status");
                // Status "3" shows order_meettime, and "4" and "5" show order_ytime. Any other
                // status, or one that JsonUtil.isSave rejects, leaves dispatchTimeLab and
                // dispatchTime untouched by this method.
                if (JsonUtil.isSave(order_status)) {
                    switch (order_status.getAsString()) {
                        case "3":
                            holder.dispatchTimeLab.setText("接单时间:");
                            JsonElement order_meettime = jsonObject.get("order_meettime");
                            if (JsonUtil.isSave(order_meettime)) {
                                holder.dispatchTime.setText(DateUtil.getFormatTime(order_meettime.getAsString()));
                            }
                            break;
                        case "4":
                            holder.dispatchTimeLab.setText("预约时间:");
                            JsonElement order_ytime = jsonObject.get("order_ytime");
                            if (JsonUtil.isSave(order_ytime)) {
                                holder.dispatchTime.setText(DateUtil.getFormatTime(order_ytime.getAsString()));
                            }
                            break;
                        case "5":
                            holder.dispatchTimeLab.setText("预约时间:");
                            JsonElement order_ytime1 = jsonObject.get("order_ytime");
                            if (JsonUtil.isSave(order_ytime1)) {
                                holder.dispatchTime.setText(DateUtil.getFormatTime(order_ytime1.getAsString()));
                            }
                            break;
                    }
                }
                holder.reason.setVisibility(View.INVISIBLE);
                holder.status.setBackgroundResource(R.color.cstitileBar);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Here the status is read as an int: 3 opens DatingActivty, 4 opens
                        // SignActivty, and 5 and 6 open UpdateOrderActivity; a status that
                        // JsonUtil.isSave rejects returns before anything starts.
                        Intent intent = new Intent();
                        JsonElement statusElement = jsonObject.get("order_status");
                        if (!JsonUtil.isSave(statusElement)) {
                            return;
                        }
                        int order_status = statusElement.getAsInt();
                        switch (order_status) {
                            case 3:
                                intent.setClass(getBaseContext(), DatingActivty.class);
                                break;
                            case 4:
                                intent.setClass(getBaseContext(), SignActivty.class);
                                break;
                            case 5:
                                intent.setClass(getBaseContext(), UpdateOrderActivity.class);
                                break;
                            case 6:
                                intent.setClass(getBaseContext(), UpdateOrderActivity.class);
                                break;
                        }
                        // order_id travels as the "id" extra only when the field is present and
                        // not JSON null.
                        JsonElement order_id = jsonObject.get("order_id");
                        if (order_id != null && !order_id.isJsonNull()) {
                            intent.putExtra("id", order_id.getAsString());
                        }
                        // Request code 99 is the one onActivityResult checks before reloading the
                        // current tab.
                        startActivityForResult(intent, 99);
                    }
                });
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(this);
        xRecyclerView.setLayoutManager(manager);
        xRecyclerView.setAdapter(adapter);
        // Initial state: the booking tab is selected and marked, page 0 is requested (page is
        // still its default 0), page moves to 1, and the counters are requested too.
        hideFlag();
        type = R.id.booking;
        p.pullOders(page, BOOKING);
        page++;
        bookingFlag.setVisibility(View.VISIBLE);
        p.pullCount();
        loading();
    }

    /**
     * Any return from a screen started with code 99 reloads the current tab and counters, whatever
     * the result code, from page 0.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 99) {
            page = 0;
            switch (type) {
                case R.id.Finish:
                    p.pullOders(page, FISH);
                    p.pullCount();
                    page++;
                    break;
                case R.id.booking:
                    p.pullOders(page, BOOKING);
                    p.pullCount();
                    page++;
                    loading();
                    break;
                case R.id.noFinish:
                    p.pullOders(page, NOFISH);
                    p.pullCount();
                    page++;
                    break;
            }
        }
    }

    @Override
    protected SchedulePresenter providePresenter() {
        return new SchedulePresenter(this);
    }

    @Override
    protected void removeActivity() {
        ac.removeActivity(this);
    }

    @Override
    public void onSuccess(JsonElement result, int method) {
        switch (method) {
            // Counter reply: "tion" fills the booking count and "sign" fills the unfinished count,
            // both read without a presence check; "comp" fills the finished count only when
            // JsonUtil.isSave accepts it.
            case 25:
                JsonObject object = result.getAsJsonObject();
                String tion = object.get("tion").getAsString();
                bookingNum.setText(tion);
                String comp = object.get("sign").getAsString();
                noFinishNum.setText(comp);
                JsonElement compElement = object.get("comp");
                if (JsonUtil.isSave(compElement)) {
                    String compNum = compElement.getAsString();
                    FinishNum.setText(compNum);
                }
                break;
            case BOOKING:
                // A response for a tab that is no longer selected is dropped.
                if (type != R.id.booking) {
                    xRecyclerView.loadMoreComplete();
                    break;
                }
                // Appending path: the reply's "order" array is added to bookingList and the
                // load-more footer is closed; the adapter gets no new list.
                if (isLoadMore) {
                    isLoadMore = false;
                    JsonArray order = result.getAsJsonObject().get("order").getAsJsonArray();
                    if (order != null) {
                        for (int i = 0; i < order.size(); i++) {
                            bookingList.add(order.get(i).getAsJsonObject());
                        }
                        xRecyclerView.loadMoreComplete();
                    }
                } else {
                    // Replacing path: bookingList is cleared and refilled, handed to the adapter,
                    // and the refresh header is closed.
                    bookingList.clear();
                    JsonArray order = result.getAsJsonObject().get("order").getAsJsonArray();
                    for (int i = 0; i < order.size(); i++) {
                        bookingList.add(order.get(i).getAsJsonObject());
                    }
                    adapter.setList(bookingList);
                    xRecyclerView.refreshComplete();
                }
                // For booking, this check runs after either path, so the empty-state image
                // replaces the list whenever bookingList ends up with no rows.
                if (bookingList.size() == 0) {
                    noDate.setVisibility(View.VISIBLE);
                    xRecyclerView.setVisibility(View.GONE);
                } else {
                    noDate.setVisibility(View.GONE);
                    xRecyclerView.setVisibility(View.VISIBLE);
                }
                // The check counts rows in the whole list, not in this reply. Example: a first
                // page of 7 rows turns load-more off, while 10 rows leaves it on.
                if (bookingList.size() < 10) {
                    xRecyclerView.setNoMore(true);
                }
                adapter.notifyDataSetChanged();
                hideFlag();
                bookingFlag.setVisibility(View.VISIBLE);
                break;
            case NOFISH:
                if (type != R.id.noFinish) {
                    xRecyclerView.loadMoreComplete();
                    break;
                }
                // Unlike the booking case, the empty-state and no-more checks for this tab run
                // only on the replacing path, so an appended page never changes them.
                if (isLoadMore) {
                    isLoadMore = false;
                    JsonArray order = result.getAsJsonObject().get("order").getAsJsonArray();
                    if (order != null) {
                        for (int i = 0; i < order.size(); i++) {
                            noFinishList.add(order.get(i).getAsJsonObject());
                        }
                        xRecyclerView.loadMoreComplete();
                    }
                } else {
                    noFinishList.clear();
                    JsonArray order = result.getAsJsonObject().get("order").getAsJsonArray();
                    for (int i = 0; i < order.size(); i++) {
                        noFinishList.add(order.get(i).getAsJsonObject());
                    }
                    if (noFinishList.size() == 0) {
                        noDate.setVisibility(View.VISIBLE);
                        xRecyclerView.setVisibility(View.GONE);
                    } else {
                        noDate.setVisibility(View.GONE);
                        xRecyclerView.setVisibility(View.VISIBLE);
                    }
                    if (noFinishList.size() < 10) {
                        xRecyclerView.setNoMore(true);
                    }
                    adapter.setList(noFinishList);
                    xRecyclerView.refreshComplete();
                }
                adapter.notifyDataSetChanged();
                hideFlag();
                noFinishFlag.setVisibility(View.VISIBLE);
                break;
            case FISH:
                // Same flow as the unfinished tab, using FinishList and FinishFlag for the
                // finished tab.
                if (type != R.id.Finish) {
                    xRecyclerView.loadMoreComplete();
                    break;
                }
                if (isLoadMore) {
                    isLoadMore = false;
                    JsonArray order = result.getAsJsonObject().get("order").getAsJsonArray();
                    if (order != null) {
                        for (int i = 0; i < order.size(); i++) {
                            FinishList.add(order.get(i).getAsJsonObject());
                        }
                        xRecyclerView.loadMoreComplete();
                    }
                } else {
                    FinishList.clear();
                    JsonArray order = result.getAsJsonObject().get("order").getAsJsonArray();
                    for (int i = 0; i < order.size(); i++) {
                        FinishList.add(order.get(i).getAsJsonObject());
                    }
                    if (FinishList.size() == 0) {
                        noDate.setVisibility(View.VISIBLE);
                        xRecyclerView.setVisibility(View.GONE);
                    } else {
                        noDate.setVisibility(View.GONE);
                        xRecyclerView.setVisibility(View.VISIBLE);
                    }
                    if (FinishList.size() < 10) {
                        xRecyclerView.setNoMore(true);
                    }
                    adapter.setList(FinishList);
                    xRecyclerView.refreshComplete();
                }
                adapter.notifyDataSetChanged();
                hideFlag();
                FinishFlag.setVisibility(View.VISIBLE);
                break;
        }
        // Runs after every reply, including dropped replies and the counter reply.
        dismissLoad();
    }

    @OnClick({R.id.right_icon, R.id.booking, R.id.noFinish, R.id.Finish})
    public void onViewClicked(View view) {
        // Tab clicks reset paging and select the tab, but unlike refresh they do not request the
        // counters.
        switch (view.getId()) {
            case R.id.right_icon:
                finish();
                break;
            case R.id.booking:
                hideFlag();
                page = 0;
                isLoadMore = false;
                bookingFlag.setVisibility(View.VISIBLE);
                type = R.id.booking;
                p.pullOders(page, BOOKING);
                page++;
                loading();
                break;
            case R.id.noFinish:
                hideFlag();
                page = 0;
                isLoadMore = false;
                type = R.id.noFinish;
                noFinishFlag.setVisibility(View.VISIBLE);
                p.pullOders(page, NOFISH);
                page++;
                loading();
                break;
            case R.id.Finish:
                hideFlag();
                page = 0;
                isLoadMore = false;
                type = R.id.Finish;
                FinishFlag.setVisibility(View.VISIBLE);
                p.pullOders(page, FISH);
                page++;
                loading();
                break;
        }
    }

    //隐藏所有标记
    private void hideFlag() {
        bookingFlag.setVisibility(View.GONE);
        noFinishFlag.setVisibility(View.GONE);
        FinishFlag.setVisibility(View.GONE);
    }
}
