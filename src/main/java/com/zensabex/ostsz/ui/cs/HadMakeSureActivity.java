/*
 * Shows a list of confirmed orders in four tabs (booking, not finished, signed and all), each with
 * its own paged list and a count label. Tapping a tab header or pulling to refresh resets page to
 * 0, sends that tab's schedule request (third argument 8, 10, 9 or 31) and the counts request
 * (code 34), and then advances page. Scrolling to the end sends the current page and advances it
 * again. onSuccess routes each reply by that code: 34 fills the count labels, and the others
 * replace or extend the tab's list, hand it to the adapter and show the tab's flag view. The type
 * field holds the selected tab's view id and decides which request a refresh or load-more sends
 * and how each row is filled.
 */
package com.zensabex.ostsz.ui.cs;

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
import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.presenter.cs.HadMakeSurePresenter;
import com.zensabex.ostsz.ui.cs.interfaze.HadMakeSureUi;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alnemex.basetools.mvp.view.BaseActivity;
import com.alnemex.basetools.utils.DateUtil;
import com.alnemex.basetools.utils.SPtools;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements HadMakeSureUi, whose onSuccess and onFail are overridden below and receive the codes
 * used by the requests this screen sends.
 */
public class HadMakeSureActivity extends BaseActivity<HadMakeSurePresenter> implements HadMakeSureUi {
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.titileContent)
    TextView titileContent;
    @BindView(R.id.allNum)
    TextView allNum;
    @BindView(R.id.allFlag)
    TextView allFlag;
    @BindView(R.id.noFinishNum)
    TextView noFinishNum;
    @BindView(R.id.noFinishFlag)
    TextView noFinishFlag;
    @BindView(R.id.sighNum)
    TextView sighNum;
    @BindView(R.id.signFlag)
    TextView signFlag;
    @BindView(R.id.bookingNum)
    TextView bookingNum;
    @BindView(R.id.booking_flag)
    TextView bookingFlag;
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    @BindView(R.id.background)
    LinearLayout backgruond;
    @BindView(R.id.noDate)
    ImageView noDate;
    /**
     * Index of the next page to request, shared by all four tabs. A refresh or tab switch requests
     * 0 and leaves it at 1, and each load-more requests the current value and then increments it.
     * For example, a refresh followed by two load-mores requests pages 0, 1 and 2 and leaves it at
     * 3.
     */
    private int page = 0;
    /**
     * One backing list per tab: bookings for code 8, signs for 9, finish for 10 and all for 31. A
     * refresh clears and refills only the list for the reply's code, so the other lists keep their
     * rows for when their tab gets a reply whose order is JSON null.
     */
    private List<JsonObject> bookings = new ArrayList<>();
    private List<JsonObject> signs = new ArrayList<>();
    private List<JsonObject> finish = new ArrayList<>();
    private List<JsonObject> all = new ArrayList<>();
    private ScheduleAdapter adapter;
    /**
     * Set by the last refresh, tab click or load-more and read when a reply arrives. It chooses
     * between appending and replacing rows, and between loadMoreComplete and refreshComplete. It
     * belongs to whichever action ran last, not to a particular request.
     */
    private boolean isLoadMore;
    /**
     * View id of the selected tab. It starts as R.id.booking and is changed only by onViewClicked,
     * and both the loading listener and the row binding switch on it.
     */
    private int type;

    @Override
    protected void logicBeforeInitView() {
        ac.addActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cs_orders;
    }

    @Override
    protected void logicAfterInitView() {
        rightIcon.setImageResource(R.mipmap.back);
        titileContent.setText("已确认订单");
        backgruond.setBackgroundResource(R.color.cstitileBar);
        xRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The pull-to-refresh and load-more callbacks both read type. Any value other than the
        // four tab ids makes them send no list request, although onLoadMore still advances page.
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts the selected tab at page 0 and also requests the four counts
                // again with code 34. The third schedule argument is the same code that onSuccess
                // and onFail switch on.
                isLoadMore = false;
                switch (type) {
                    case R.id.booking:
                        page = 0;
                        p.schedule(page, 4, 8);
                        p.doNetwork(RetrofitUtils.getApi().getCount(((String) SPtools.get(HadMakeSureActivity.this, "cs_id", ""))), 34);
                        // page is advanced right after the request is sent, before any reply, so
                        // it has already moved on when the reply or failure is handled.
                        page++;
                        // The indicator opened by loading() is closed by dismissLoad in the
                        // list-reply branch of onSuccess, not by the code 34 reply.
                        loading();
                        break;
                    case R.id.noFinish:
                        page = 0;
                        p.schedule(page, 7, 10);
                        p.doNetwork(RetrofitUtils.getApi().getCount(((String) SPtools.get(HadMakeSureActivity.this, "cs_id", ""))), 34);
                        page++;
                        loading();
                        break;
                    case R.id.sign:
                        page = 0;
                        p.schedule(page, 5, 9);
                        p.doNetwork(RetrofitUtils.getApi().getCount(((String) SPtools.get(HadMakeSureActivity.this, "cs_id", ""))), 34);
                        page++;
                        loading();
                        break;
                    case R.id.all:
                        page = 0;
                        p.schedule(page, 2, 31);
                        p.doNetwork(RetrofitUtils.getApi().getCount(((String) SPtools.get(HadMakeSureActivity.this, "cs_id", ""))), 34);
                        page++;
                        loading();
                        break;
                }
            }

            @Override
            public void onLoadMore() {
                // Load-more requests the current page for the selected tab with the same arguments
                // as a refresh, but does not request the counts again.
                isLoadMore = true;
                switch (type) {
                    case R.id.booking:
                        p.schedule(page, 4, 8);
                        break;
                    case R.id.noFinish:
                        p.schedule(page, 7, 10);
                        break;
                    case R.id.sign:
                        p.schedule(page, 5, 9);
                        break;
                    case R.id.all:
                        p.schedule(page, 2, 31);
                        break;
                }
                // The increment sits after the switch, so it runs for every load-more, including
                // one that sent no request.
                page++;
            }
        });
        // ScheduleAdapter subclass whose setOnItemClick fills the tab-specific parts of each row
        // and attaches its tap handler. It reads type when a row is bound, so after a tab switch
        // rows follow the new tab once the adapter is notified.
        adapter = new ScheduleAdapter(this) {
            @Override

            protected void setOnItemClick(ViewHolder holder, final JsonObject jsonObject) {
                // Every row hides reason and gets the same status background whatever the tab.
                // reason is hidden again after the switch.
                holder.reason.setVisibility(View.INVISIBLE);
                holder.status.setBackgroundResource(R.color.cstitileBar);
                // Booking and sign rows both show order_ytime under different labels, and
                // not-finished rows show order_t_closing. DateUtil.getFormatTime turns the raw
                // string into display text.
                switch (type) {
                    case R.id.booking:
                        holder.dispatchTimeLab.setText("预约时间:");
                        JsonElement order_meettime = jsonObject.get("order_ytime");
                        // Rows without a usable value show an empty time.
                        if (JsonUtil.isSave(order_meettime)) {
                            holder.dispatchTime.setText(DateUtil.getFormatTime(order_meettime.getAsString()));
                        } else {
                            holder.dispatchTime.setText("");
                        }
                        break;
                    case R.id.noFinish:
                        holder.dispatchTimeLab.setText("完工时间:");
                        JsonElement order_t_closing = jsonObject.get("order_t_closing");
                        if (JsonUtil.isSave(order_t_closing)) {
                            holder.dispatchTime.setText(DateUtil.getFormatTime(order_t_closing.getAsString()));
                        } else {
                            holder.dispatchTime.setText("");
                        }
                        break;
                    case R.id.sign:
                        holder.dispatchTimeLab.setText("签到时间:");
                        JsonElement order_ytime = jsonObject.get("order_ytime");
                        if (JsonUtil.isSave(order_ytime)) {
                            holder.dispatchTime.setText(DateUtil.getFormatTime(order_ytime.getAsString()));
                        } else {
                            holder.dispatchTime.setText("");
                        }
                        break;
                    case R.id.all:
                        // Only the all tab makes rightPart visible and fills the status. The other
                        // tabs do not touch rightPart here.
                        holder.rightPart.setVisibility(View.VISIBLE);
                        JsonElement order_status = jsonObject.get("order_status");
                        // This branch uses a direct null and JSON-null check rather than
                        // JsonUtil.isSave. A missing status skips the block, so the status text is
                        // not cleared and keeps what it had.
                        if (order_status != null && !order_status.isJsonNull()) {
                            int order_statu = order_status.getAsInt();
                            // Codes 0, 17, 18 and any code above 21 set no text. The status text
                            // is cleared first.
                            holder.status.setText("");
                            // For example, status 4 gives the waiting-for-visit text and 8 the
                            // finished text, while 9 and 10 give the same cancelled text.
                            switch (order_statu) {
                                case 0:
                                    break;
                                case 1:
                                    holder.status.setText("厂家确定");
                                    break;
                                case 2:
                                    holder.status.setText("派单");
                                    break;
                                case 3:
                                    holder.status.setText("待预约 ");
                                    break;
                                case 4:
                                    holder.status.setText("待上门 ");
                                    break;
                                case 5:
                                    holder.status.setText("待施工 ");
                                    break;
                                case 6:
                                    holder.status.setText("施工中 ");
                                    break;
                                case 7:
                                    holder.status.setText("待结算 ");
                                    break;
                                case 8:
                                    holder.status.setText("完成 ");
                                    break;
                                case 9:
                                    holder.status.setText("订单已取消 ");
                                    break;
                                case 10:
                                    holder.status.setText("订单已取消 ");
                                    break;
                                case 11:
                                    holder.status.setText("重新派单 ");
                                    break;
                                case 12:
                                    holder.status.setText("待审核 ");
                                    break;
                                case 13:
                                    holder.status.setText("预约失败");
                                    break;
                                case 14:
                                    holder.status.setText("修改预约时间 ");
                                    break;
                                case 15:
                                    holder.status.setText("放弃订单 ");
                                    break;
                                case 16:
                                    holder.status.setText("验证码 ");
                                    break;
                                case 17:
                                    break;
                                case 18:
                                    break;
                                case 19:
                                    holder.status.setText("复尺异常 ");
                                    break;
                                case 20:
                                    holder.status.setText("未接单 ");
                                    break;
                                case 21:
                                    holder.status.setText("施工条件不满足 ");
                                    break;
                            }
                        }

                        break;
                }
                holder.reason.setVisibility(View.INVISIBLE);
                // The listener captures this row's jsonObject, so a tap opens the order that was
                // bound to the row when it was last drawn.
                holder.view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        JsonElement order_type = jsonObject.get("order_type");
                        if (JsonUtil.isSave(order_type)) {
                            // An order_type of "1" opens MeasureOrderDetailActivity, and any other
                            // value JsonUtil.isSave accepts opens InstallOrderDetailActivity.
                            // order_id and accounts are put only inside this branch.
                            switch (order_type.getAsString()) {
                                case "1":
                                    intent.setClass(getBaseContext(), MeasureOrderDetailActivity.class);
                                    break;
                                default:
                                    intent.setClass(getBaseContext(), InstallOrderDetailActivity.class);

                            }
                            String accounts = null;
                            JsonElement order_id = jsonObject.get("order_id");
                            if (JsonUtil.isSave(order_id)) {
                                intent.putExtra("order_id", order_id.getAsString());
                            }
                            intent.putExtra("accounts", accounts);

                        }
                        // The remaining extras are added only for fields JsonUtil.isSave accepts,
                        // so the detail screen may find any of these keys absent.
                        JsonElement order_project = jsonObject.get("order_project");
                        if (JsonUtil.isSave(order_project)) {
                            intent.putExtra("order_project", order_project.getAsString());
                        }
                        JsonElement order_name = jsonObject.get("order_name");
                        if (JsonUtil.isSave(order_name)) {
                            intent.putExtra("order_name", order_name.getAsString());
                        }
                        JsonElement order_telephone = jsonObject.get("order_telephone");
                        if (JsonUtil.isSave(order_telephone)) {
                            intent.putExtra("order_telephone", order_telephone.getAsString());
                        }
                        JsonElement order_address = jsonObject.get("order_address");
                        if (JsonUtil.isSave(order_address)) {
                            // toString gives the JSON text of order_address, so a string value
                            // arrives with its quotes and an object arrives as JSON, unlike the
                            // getAsString extras.
                            intent.putExtra("order_address", order_address.toString());
                        }
                        JsonElement order_cprice = jsonObject.get("order_cprice");
                        if (JsonUtil.isSave(order_cprice)) {
                            intent.putExtra("order_cprice", order_cprice.getAsString());
                        }
                        JsonElement order_cremarks = jsonObject.get("order_cremarks");
                        if (JsonUtil.isSave(order_cremarks)) {
                            // order_cremarks is passed under the key "html", not its field name.
                            intent.putExtra("html", order_cremarks.getAsString());
                        }
                        // Without a usable order_type no target class is set, so the tap starts
                        // nothing even though extras were collected.
                        if (JsonUtil.isSave(order_type)) {
                            startActivity(intent);
                        }
                    }
                });
            }
        };

        xRecyclerView.setAdapter(adapter);
        // Opening state: all four flags are hidden, then only the booking flag is shown, matching
        // type below.
        hideFlag();
        // The screen starts on the booking tab: it requests page 0 with code 8 plus the counts,
        // then leaves page at 1 for the first load-more.
        type = R.id.booking;
        page = 0;
        p.schedule(page, 4, 8);
        p.doNetwork(RetrofitUtils.getApi().getCount(((String) SPtools.get(this, "cs_id", ""))), 34);
        page++;
        bookingFlag.setVisibility(View.VISIBLE);
        loading();
    }

    @Override
    protected HadMakeSurePresenter providePresenter() {
        return new HadMakeSurePresenter(this);
    }

    @Override
    protected void removeActivity() {
        ac.removeActivity(this);
    }

    @Override
    public void onSuccess(JsonElement result, int method) {
        if (method == 34) {
            // Counts map as follows: make to bookingNum, sign to sighNum, shed to noFinishNum and
            // whole to allNum. Each label changes only when JsonUtil.isSave accepts its field.
            JsonElement shed = result.getAsJsonObject().get("shed");
            JsonElement sign = result.getAsJsonObject().get("sign");
            JsonElement make = result.getAsJsonObject().get("make");
            JsonElement whole = result.getAsJsonObject().get("whole");
            if (JsonUtil.isSave(make)) {
                bookingNum.setText(make.getAsString());
            }
            if (JsonUtil.isSave(sign)) {
                sighNum.setText(sign.getAsString());
            }
            if (JsonUtil.isSave(shed)) {
                noFinishNum.setText(shed.getAsString());
            }
            if (JsonUtil.isSave(whole)) {
                allNum.setText(whole.getAsString());
            }
        } else {
            // getAsJsonObject and getAsJsonArray throw IllegalStateException when the reply has
            // another shape. That is caught and printed, and finally closes the loading indicator
            // whatever happens in this branch.
            try {
                JsonElement jsonElement = result.getAsJsonObject().get("order");
                if (!jsonElement.isJsonNull()) {
                    switch (method) {
                        case 8:
                            // Load-more appends this page's rows to bookings without calling
                            // setList and leaves the empty-state image as it is, and
                            // notifyDataSetChanged below redraws the list.
                            if (isLoadMore) {
                                JsonArray order = jsonElement.getAsJsonArray();
                                if (order != null) {
                                    for (int i = 0; i < order.size(); i++) {
                                        bookings.add(order.get(i).getAsJsonObject());
                                    }
                                    xRecyclerView.loadMoreComplete();
                                }

                            } else {
                                // A refresh clears bookings first so page 0 replaces old rows. For
                                // example, an empty page hides the list and shows noDate, while a
                                // page of 3 rows does the reverse.
                                bookings.clear();
                                JsonArray order = jsonElement.getAsJsonArray();
                                for (int i = 0; i < order.size(); i++) {
                                    bookings.add(order.get(i).getAsJsonObject());
                                }
                                if (order.size() == 0) {
                                    xRecyclerView.setVisibility(View.GONE);
                                    noDate.setVisibility(View.VISIBLE);
                                }else{
                                    noDate.setVisibility(View.GONE);
                                    xRecyclerView.setVisibility(View.VISIBLE);
                                }
                                adapter.setList(bookings);
                                xRecyclerView.refreshComplete();
                            }

                            adapter.notifyDataSetChanged();
                            // hideFlag then setting one flag visible leaves only this tab's flag
                            // showing.
                            hideFlag();
                            bookingFlag.setVisibility(View.VISIBLE);
                            break;
                        // Code 9 follows the same append-or-replace steps as code 8, for signs and
                        // signFlag.
                        case 9:
                            if (isLoadMore) {
                                JsonArray order = jsonElement.getAsJsonArray();
                                if (order != null) {
                                    for (int i = 0; i < order.size(); i++) {
                                        signs.add(order.get(i).getAsJsonObject());
                                    }
                                    xRecyclerView.loadMoreComplete();
                                }

                            } else {

                                JsonArray order = jsonElement.getAsJsonArray();
                                signs.clear();
                                for (int i = 0; i < order.size(); i++) {
                                    signs.add(order.get(i).getAsJsonObject());
                                }
                                if (order.size() == 0) {
                                    xRecyclerView.setVisibility(View.GONE);
                                    noDate.setVisibility(View.VISIBLE);
                                }else{
                                    noDate.setVisibility(View.GONE);
                                    xRecyclerView.setVisibility(View.VISIBLE);
                                }
                                adapter.setList(signs);
                                xRecyclerView.refreshComplete();
                            }
                            adapter.notifyDataSetChanged();
                            hideFlag();
                            signFlag.setVisibility(View.VISIBLE);
                            break;
                        // Code 10 follows the same steps for finish and noFinishFlag.
                        case 10:
                            if (isLoadMore) {
                                JsonArray order = jsonElement.getAsJsonArray();
                                if (order != null) {
                                    for (int i = 0; i < order.size(); i++) {
                                        finish.add(order.get(i).getAsJsonObject());
                                    }
                                    xRecyclerView.loadMoreComplete();
                                }

                            } else {
                                finish.clear();
                                JsonArray order = jsonElement.getAsJsonArray();
                                for (int i = 0; i < order.size(); i++) {
                                    finish.add(order.get(i).getAsJsonObject());
                                }
                                if (order.size() == 0) {
                                    xRecyclerView.setVisibility(View.GONE);
                                    noDate.setVisibility(View.VISIBLE);
                                }else{
                                    noDate.setVisibility(View.GONE);
                                    xRecyclerView.setVisibility(View.VISIBLE);
                                }
                                adapter.setList(finish);
                                xRecyclerView.refreshComplete();
                            }
                            adapter.notifyDataSetChanged();
                            hideFlag();
                            noFinishFlag.setVisibility(View.VISIBLE);
                            break;
                        // Code 31 follows the same steps for all and allFlag.
                        case 31:
                            if (isLoadMore) {
                                JsonArray order = jsonElement.getAsJsonArray();
                                if (order != null) {
                                    for (int i = 0; i < order.size(); i++) {
                                        all.add(order.get(i).getAsJsonObject());
                                    }
                                    xRecyclerView.loadMoreComplete();
                                }


                            } else {
                                all.clear();
                                JsonArray order = jsonElement.getAsJsonArray();
                                for (int i = 0; i < order.size(); i++) {
                                    all.add(order.get(i).getAsJsonObject());
                                }
                                if (order.size() == 0) {
                                    xRecyclerView.setVisibility(View.GONE);
                                    noDate.setVisibility(View.VISIBLE);
                                }else{
                                    noDate.setVisibility(View.GONE);
                                    xRecyclerView.setVisibility(View.VISIBLE);
                                }
                                adapter.setList(all);
                                xRecyclerView.refreshComplete();
                            }
                            adapter.notifyDataSetChanged();
                            hideFlag();
                            allFlag.setVisibility(View.VISIBLE);
                            break;
                        // Any other code changes nothing here, though finally still closes the
                        // loading indicator.
                        default:

                    }
                } else {
                    // A JSON-null order keeps the tab's existing rows. The adapter is pointed at
                    // that tab's list without clearing it, its flag is shown, and the indicator
                    // matching isLoadMore is ended.
                    hideFlag();
                    switch (method){
                        case 8:
                            adapter.setList(bookings);
                            bookingFlag.setVisibility(View.VISIBLE);
                            break;
                        case 9:
                            adapter.setList(signs);
                            signFlag.setVisibility(View.VISIBLE);
                            break;
                        case 10:
                            adapter.setList(finish);
                            noFinishFlag.setVisibility(View.VISIBLE);
                            break;
                        case 31:
                            adapter.setList(all);
                            allFlag.setVisibility(View.VISIBLE);
                            break;
                    }

                    adapter.notifyDataSetChanged();
                    if (isLoadMore) {
                        xRecyclerView.loadMoreComplete();
                    } else {
                        xRecyclerView.refreshComplete();
                    }
                }

            } catch (IllegalStateException e) {
                e.printStackTrace();
            } finally {
                dismissLoad();
            }
        }
    }

    @OnClick({R.id.all, R.id.booking, R.id.noFinish, R.id.sign, R.id.right_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_icon:
                finish();
                break;
            case R.id.all:
                type = R.id.all;
                isLoadMore = false;
                page = 0;
                p.schedule(page, 2, 31);
                p.doNetwork(RetrofitUtils.getApi().getCount(((String) SPtools.get(this, "cs_id", ""))), 34);
                page++;
                loading();
                break;
            case R.id.booking:
                type = R.id.booking;
                isLoadMore = false;
                page = 0;
                p.schedule(page, 4, 8);
                p.doNetwork(RetrofitUtils.getApi().getCount(((String) SPtools.get(this, "cs_id", ""))), 34);
                page++;
                loading();
                break;
            case R.id.noFinish:
                type = R.id.noFinish;
                isLoadMore = false;
                page = 0;
                p.schedule(page, 7, 10);
                p.doNetwork(RetrofitUtils.getApi().getCount(((String) SPtools.get(this, "cs_id", ""))), 34);
                page++;
                loading();
                break;
            case R.id.sign:
                type = R.id.sign;
                isLoadMore = false;
                page = 0;
                // Here the counts request is sent before the list request, the reverse of the
                // other tabs. onSuccess handles each reply by its code, so either reply may arrive
                // first.
                p.doNetwork(RetrofitUtils.getApi().getCount(((String) SPtools.get(this, "cs_id", ""))), 34);
                p.schedule(page, 5, 9);
                page++;
                loading();
                break;
        }
    }
    /**
     * Hides all four tab flags. Callers then make one of them visible to mark the active tab.
     */
    private void hideFlag() {
        bookingFlag.setVisibility(View.GONE);
        signFlag.setVisibility(View.GONE);
        noFinishFlag.setVisibility(View.GONE);
        allFlag.setVisibility(View.GONE);
    }
    @Override
    public void onFail(int flag) {
        // Codes 8, 9, 10 and 31 end the refresh or load-more indicator. A failed request with
        // code 34 leaves it as it is.
        switch (flag){
            case 8:
                if (isLoadMore) {
                    xRecyclerView.loadMoreComplete();
                }else{
                    xRecyclerView.refreshComplete();
                }
                break;
            case 9:
                if (isLoadMore) {
                    xRecyclerView.loadMoreComplete();
                }else{
                    xRecyclerView.refreshComplete();
                }
                break;
            case 10:
            // Codes 10 and 31 share one branch, which does the same as the branches for 8 and 9.
            case 31:
                if (isLoadMore) {
                    xRecyclerView.loadMoreComplete();
                }else{
                    xRecyclerView.refreshComplete();
                }
                break;
        }

    }
}
