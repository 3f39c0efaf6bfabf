/*
 * Shows the employee's trips as one list split into four tabs, selected through the `type` field,
 * which holds the clicked tab's view id. Each tab has its own list of order objects. The single
 * adapter is pointed at the current tab's list. Page requests go out through p.schedule(page, x,
 * code), and the matching onSuccess case fills the tab's list: a refresh replaces it and a
 * load-more appends to it. onFail rolls the page counter back. Tapping an item opens a follow-up
 * screen chosen from order_status and order_type with startActivityForResult. When that screen
 * returns, onActivityResult reloads the first page of the tab that opened it.
 */
package com.zensabex.ostsz.ui.employee;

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
import com.zensabex.ostsz.presenter.employee.MySchedulePresenter;
import com.zensabex.ostsz.ui.employee.interfaze.MyScheduleui;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alnemex.basetools.mvp.view.BaseActivity;
import com.alnemex.basetools.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class MyScheduleActivty extends BaseActivity<MySchedulePresenter> implements MyScheduleui {

    @BindView(R.id.titileContent)
    TextView titileContent;
    @BindView(R.id.booking_flag)
    TextView bookingFlag;
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    @BindView(R.id.signFlag)
    TextView signFlag;
    @BindView(R.id.noFinishFlag)
    TextView noFinishFlag;
    @BindView(R.id.noAuthFlag)
    TextView noAuthFlag;
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    private ScheduleAdapter adapter;
    /**
     * Index of the next page to request. After any first-page request it is 1. For example, the
     * first load asks for page 0 and leaves 1, a load-more asks for 1 and leaves 2, and a failed
     * load-more puts it back to 1 so the same page is retried.
     */
    private int page = 0;
    /**
     * Holds one of R.id.booking, R.id.sign, R.id.noFinish or R.id.noAuth. Both the loading
     * listener and onSuccess use it to decide which request to send and which responses to accept.
     */
    private int type;
    /**
     * These four lists are kept apart so that the adapter can be swapped between tabs with setList
     * without one tab's rows mixing into another's.
     */
    private List<JsonObject> bookings = new ArrayList<>();
    private List<JsonObject> signs = new ArrayList<>();
    private List<JsonObject> noFinish = new ArrayList<>();
    private List<JsonObject> noAuth = new ArrayList<>();
    @BindView(R.id.bookingNum)
    TextView bookingNum;
    @BindView(R.id.sighNum)
    TextView sighNum;
    @BindView(R.id.noFinishNum)
    TextView noFinishNum;
    @BindView(R.id.noAuthNum)
    TextView noAuthNum;
    @BindView(R.id.noDate)
    ImageView noDate;
    /**
     * Tells onSuccess and onFail whether the pending response is an appended page or a first page,
     * which decides whether the list is extended or replaced.
     */
    private boolean isLoadMore;
    /**
     * Request code for screens opened from an item, and the value onActivityResult switches on.
     * Each tab click sets it to that tab's onSuccess case number. It starts at 8 to match the
     * booking tab shown first.
     */
    private int activityRequestCode = 8;

    @Override
    protected void logicBeforeInitView() {
        ac.addActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_employee_my_schedule;
    }

    @Override
    protected void logicAfterInitView() {

        // The right-hand icon is given the back image, and clicking it finishes the activity in
        // onViewClicked.
        rightIcon.setImageResource(R.mipmap.back);
        titileContent.setText("我的行程");
        xRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh and load-more both dispatch on `type`, so they always act on the tab
        // currently selected.
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                // Cleared first so that onSuccess takes the replace branch and resets the
                // empty-state view.
                isLoadMore = false;
                switch (type) {
                    case R.id.booking:
                        page = 0;
                        // The last argument (8 here, and 9, 10 or 29 for the other tabs) is also
                        // the onSuccess case and the request code used for this tab. The three
                        // numbers in each call must stay paired the same way everywhere in this
                        // class.
                        p.schedule(page, 3, 8);
                        page++;
                        break;
                    case R.id.sign:
                        page = 0;
                        p.schedule(page, 4, 9);
                        page++;
                        break;
                    case R.id.noFinish:
                        page = 0;
                        p.schedule(page, 6, 10);
                        page++;
                        break;
                    case R.id.noAuth:
                        page = 0;
                        p.schedule(page, 16, 29);
                        page++;
                        break;
                }

            }

            @Override
            public void onLoadMore() {
                isLoadMore = true;
                switch (type) {
                    case R.id.booking:
                        p.schedule(page, 3, 8);
                        break;
                    case R.id.sign:
                        p.schedule(page, 4, 9);
                        break;
                    case R.id.noFinish:
                        p.schedule(page, 6, 10);
                        break;
                    case R.id.noAuth:
                        p.schedule(page, 16, 29);
                        break;
                }
                page++;
            }
        });

        // setOnItemClick is overridden per row. Despite its name, it both fills the time label and
        // attaches the click listener, so it runs each time a row is bound.
        adapter = new ScheduleAdapter(this) {
            @Override
            protected void setOnItemClick(ScheduleAdapter.ViewHolder holder, JsonObject jsonObject) {

                // These parts are hidden on every row, so this list never shows them whatever the
                // adapter's default layout does.
                holder.rightPart.setVisibility(View.GONE);
                holder.status.setVisibility(View.INVISIBLE);
                holder.reason.setVisibility(View.INVISIBLE);
                JsonElement order_status = jsonObject.get("order_status");
                // Each optional field is read only when JsonUtil.isSave accepts it, so a row
                // missing a field simply leaves its text unchanged.
                if (JsonUtil.isSave(order_status)) {
                    String orderstatus = order_status.getAsString();
                    // The label and time source depend on the status string. Status 3 shows
                    // order_meettime under the accept-time label. Statuses 4, 5 and 6 show
                    // order_ytime under the appointment label. Statuses 12 and 16 use the sign-in
                    // label. For any other status, both views are left as they are.
                    switch (orderstatus) {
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
                        case "6":
                            holder.dispatchTimeLab.setText("预约时间:");
                            JsonElement order_ytime2 = jsonObject.get("order_ytime");
                            if (JsonUtil.isSave(order_ytime2)) {
                                holder.dispatchTime.setText(DateUtil.getFormatTime(order_ytime2.getAsString()));
                            }
                            break;
                        case "12":
                            holder.dispatchTimeLab.setText("签到时间:");
                            JsonElement order_q_time = jsonObject.get("order_ytime");
                            if (JsonUtil.isSave(order_q_time)) {
                                holder.dispatchTime.setText(DateUtil.getFormatTime(order_q_time.getAsString()));
                            }
                            break;
                        case "16":
                            holder.dispatchTimeLab.setText("签到时间:");
                            JsonElement order_ytime3 = jsonObject.get("order_q_time");
                            if (JsonUtil.isSave(order_ytime3)) {
                                holder.dispatchTime.setText(DateUtil.getFormatTime(order_ytime3.getAsString()));
                            }
                            break;

                        default:
                            break;
                    }
                }
                //item点击事件
                holder.view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        //根据不同的条件跳转不同的页面
                        Intent intent = new Intent();
                        // Here the status is read as an int, while the label switch above compares
                        // strings. Gson's getAsInt parses a string primitive such as "3", so both
                        // switches cover the same values.
                        int order_status = jsonObject.get("order_status").getAsInt();
                        String order_type = jsonObject.get("order_type").getAsString();
                        // The target screen depends on the status first and then on order_type
                        // "1", "2" or "3". Any other combination leaves the intent without a
                        // component.
                        switch (order_status) {
                            case 3:
                                if ("1".equals(order_type)) {
                                    intent.setClass(getBaseContext(), DatingMeasureActivty.class);
                                } else if ("2".equals(order_type)) {
                                    intent.setClass(getBaseContext(), DatingInstallActivty.class);
                                } else if ("3".equals(order_type)) {
                                    intent.setClass(getBaseContext(), DatingInstallActivty.class);
                                }
                                intent.putExtra("id", jsonObject.get("order_id").getAsString());
                                break;
                            case 4:
                                intent.setClass(getBaseContext(), SignInActivity.class);
                                intent.putExtra("id", jsonObject.get("order_id").getAsString());
                                // The type extra is put as an int for status 4, while statuses 5
                                // and 16 put it as a String. A receiving screen must read the
                                // extra with the matching type.
                                intent.putExtra("type", jsonObject.get("order_type").getAsInt());
                                break;
                            case 5:
                                intent.putExtra("id", jsonObject.get("order_id").getAsString());
                                intent.putExtra("type", jsonObject.get("order_type").getAsString());
                                // mconfig is attached only when the order carries mconfig_other,
                                // so the receiving screens must handle its absence.
                                JsonElement mconfig_other = jsonObject.get("mconfig_other");
                                if (JsonUtil.isSave(mconfig_other)) {
                                    intent.putExtra("mconfig", mconfig_other.getAsString());
                                }
                                if ("1".equals(order_type)) {
                                    intent.setClass(getBaseContext(), WorkRuleActivity.class);

                                } else if ("2".equals(order_type)) {
                                    intent.setClass(getBaseContext(), WorkingActivity.class);
                                } else if ("3".equals(order_type)) {
                                    intent.setClass(getBaseContext(), WorkingUpdateActivity.class);
                                }
                                break;
                            case 6:
                                intent.putExtra("id", jsonObject.get("order_id").getAsString());
                                JsonElement mconfig_other1 = jsonObject.get("mconfig_other");
                                if ("1".equals(order_type)) {
                                    // For order type 1, the floor screen is chosen only when
                                    // mconfig_other exists and equals "floor". Otherwise,
                                    // including when it is absent, the measure-completed screen
                                    // opens.
                                    if (JsonUtil.isSave(mconfig_other1) && mconfig_other1.getAsString().equals("floor")) {
                                        intent.setClass(getBaseContext(), FloorMeasureActivity.class);

                                    } else {
                                        intent.setClass(getBaseContext(), MeasureMissionCompletedActivity.class);
                                    }
                                } else if ("2".equals(order_type)) {
                                    intent.setClass(getBaseContext(), WorkingUpdateActivity.class);
                                } else if ("3".equals(order_type)) {
                                    intent.setClass(getBaseContext(), WorkingUpdateActivity.class);
                                }
                                break;
                            case 16:
                                intent.setClass(getBaseContext(), JobFinishActivity.class);
                                intent.putExtra("id", jsonObject.get("order_id").getAsString());
                                JsonElement mconfig_other2 = jsonObject.get("mconfig_other");
                                if (JsonUtil.isSave(mconfig_other2)) {
                                    intent.putExtra("mconfig", mconfig_other2.getAsString());
                                }
                                intent.putExtra("type", jsonObject.get("order_type").getAsString());

                                break;
                        }

                        // No component is set when the status or type matched no branch above. In
                        // that case the tap does nothing, rather than starting an intent with no
                        // target.
                        if (intent.getComponent() != null) {
                            // activityRequestCode names the tab the user is on, so
                            // onActivityResult can reload that same tab when the opened screen
                            // returns.
                            startActivityForResult(intent, activityRequestCode);
                        }

                    }
                });

            }
        };

        xRecyclerView.setAdapter(adapter);
        // The order matters: flags are cleared, the booking tab is made current, page 0 is
        // requested and `page` becomes 1, then the booking flag is shown. This is the same state a
        // click on the booking tab produces.
        hideFlag();
        type = R.id.booking;
        page = 0;
        p.schedule(page, 3, 8);
        page++;
        bookingFlag.setVisibility(View.VISIBLE);
        // The tab count labels are requested separately from the list, so they are filled even
        // while the list page is still loading.
        p.pullCount();
        loading();

    }

    @Override
    protected MySchedulePresenter providePresenter() {
        return new MySchedulePresenter(this);
    }

    @Override
    protected void removeActivity() {
        ac.removeActivity(this);
    }

    /**
     * Dispatches on the request number. Cases 8, 9, 10 and 29 are the list pages of the four tabs
     * and share one pattern. Case 25 fills the four count labels.
     */
    @Override
    public void onSuccess(JsonElement result, int method) {
        // Gson's getAsJsonObject and getAsJsonArray throw IllegalStateException when the element
        // has another shape. Such a response is logged and skipped instead of crashing the screen.
        try {
            switch (method) {
                case 8:
                    // A response for a tab that is no longer selected is dropped.
                    if (type != R.id.booking) {
                        // The footer is still stopped, so the list does not stay in a loading
                        // state after the user has switched tabs.
                        xRecyclerView.loadMoreComplete();
                        break;
                    }

                    // Load-more appends to the list the adapter already holds, so the adapter only
                    // needs a notify and not a new setList.
                    if (isLoadMore) {
                        JsonArray datas = result.getAsJsonObject().get("order").getAsJsonArray();

                        if (datas != null) {
                            for (int i = 0; i < datas.size(); i++) {
                                bookings.add(datas.get(i).getAsJsonObject());
                            }
                            xRecyclerView.loadMoreComplete();
                            // A page with fewer than 10 rows is taken as the last one, and the
                            // list stops offering load-more.
                            if (datas.size() < 10) {
                                xRecyclerView.setNoMore(true);
                            }
                        }
                    } else {

                        // A first page replaces the whole tab list before setList, so rows from an
                        // earlier refresh are not kept.
                        bookings.clear();
                        JsonArray datas = result.getAsJsonObject().get("order").getAsJsonArray();
                        for (int i = 0; i < datas.size(); i++) {
                            bookings.add(datas.get(i).getAsJsonObject());
                        }

                        // The empty-state image and the list are toggled only on a first page. A
                        // load-more that returns nothing keeps the rows already shown.
                        if(bookings.size() == 0){
                            noDate.setVisibility(View.VISIBLE);
                            xRecyclerView.setVisibility(View.GONE);
                        }else{
                            noDate.setVisibility(View.GONE);
                            xRecyclerView.setVisibility(View.VISIBLE);
                        }

                        if (datas.size() < 10) {
                            xRecyclerView.setNoMore(true);
                        }
                        adapter.setList(bookings);
                        xRecyclerView.refreshComplete();
                    }
                    adapter.notifyDataSetChanged();

                    // Exactly one tab indicator is left visible, the one for the tab whose data is
                    // now on screen.
                    hideFlag();
                    bookingFlag.setVisibility(View.VISIBLE);

                    break;
                case 9:
                    // Same handling as the booking case, using the sign tab's list and flag.
                    if (type != R.id.sign) {
                        xRecyclerView.loadMoreComplete();
                        break;
                    }
                    if (isLoadMore) {
                        JsonArray datas = result.getAsJsonObject().get("order").getAsJsonArray();

                        if (datas != null) {
                            for (int i = 0; i < datas.size(); i++) {
                                signs.add(datas.get(i).getAsJsonObject());
                            }
                            xRecyclerView.loadMoreComplete();
                            if (datas.size() < 10) {
                                xRecyclerView.setNoMore(true);
                            }
                        }
                    } else {
                        JsonArray datas = result.getAsJsonObject().get("order").getAsJsonArray();
                        signs.clear();
                        for (int i = 0; i < datas.size(); i++) {
                            signs.add(datas.get(i).getAsJsonObject());
                        }

                        if(signs.size() == 0){
                            noDate.setVisibility(View.VISIBLE);
                            xRecyclerView.setVisibility(View.GONE);
                        }else{
                            noDate.setVisibility(View.GONE);
                            xRecyclerView.setVisibility(View.VISIBLE);
                        }

                        if (datas.size() < 10) {
                            xRecyclerView.setNoMore(true);
                        }
                        adapter.setList(signs);
                        xRecyclerView.refreshComplete();
                    }
                    adapter.notifyDataSetChanged();

                    hideFlag();
                    signFlag.setVisibility(View.VISIBLE);

                    break;
                case 10:
                    if (type != R.id.noFinish) {
                        xRecyclerView.loadMoreComplete();
                        break;
                    }
                    if (isLoadMore) {
                        JsonArray datas = result.getAsJsonObject().get("order").getAsJsonArray();

                        if (datas != null) {
                            for (int i = 0; i < datas.size(); i++) {
                                noFinish.add(datas.get(i).getAsJsonObject());
                            }
                            xRecyclerView.loadMoreComplete();
                            if (datas.size() < 10) {
                                xRecyclerView.setNoMore(true);
                            }
                        }
                    } else {
                        noFinish.clear();
                        JsonArray datas = result.getAsJsonObject().get("order").getAsJsonArray();
                        for (int i = 0; i < datas.size(); i++) {
                            noFinish.add(datas.get(i).getAsJsonObject());
                        }
                        if(noFinish.size() == 0){
                            noDate.setVisibility(View.VISIBLE);
                            xRecyclerView.setVisibility(View.GONE);
                        }else{
                            noDate.setVisibility(View.GONE);
                            xRecyclerView.setVisibility(View.VISIBLE);
                        }
                        if (datas.size() < 10) {
                            xRecyclerView.setNoMore(true);
                        }
                        adapter.setList(noFinish);
                        xRecyclerView.refreshComplete();
                    }
                    adapter.notifyDataSetChanged();

                    hideFlag();
                    noFinishFlag.setVisibility(View.VISIBLE);
                    break;
                // Counts come from the fields tion, sign and comp, which are required here.
                // writeoff is optional, so the no-auth count keeps its previous text when the
                // field is absent.
                case 25:
                    JsonObject object = result.getAsJsonObject();
                    String booking = object.get("tion").getAsString();
                    bookingNum.setText(booking);
                    String sign = object.get("sign").getAsString();
                    sighNum.setText(sign);
                    String comp = object.get("comp").getAsString();
                    noFinishNum.setText(comp);

                    JsonElement writeoff = object.get("writeoff");
                    if (JsonUtil.isSave(writeoff)) {
                        String auth = writeoff.getAsString();
                        noAuthNum.setText(auth);
                    }
                    break;
                case 29:
                    if (type != R.id.noAuth) {
                        xRecyclerView.loadMoreComplete();
                        break;
                    }


                    // Same handling as the booking case, using the no-auth list and flag.
                    if (isLoadMore) {
                        JsonArray datas = result.getAsJsonObject().get("order").getAsJsonArray();
                        if (datas != null) {
                            for (int i = 0; i < datas.size(); i++) {
                                noAuth.add(datas.get(i).getAsJsonObject());
                            }
                            xRecyclerView.loadMoreComplete();
                            if (datas.size() < 10) {
                                xRecyclerView.setNoMore(true);
                            }
                        }
                    } else {

                        noAuth.clear();
                        JsonArray datas = result.getAsJsonObject().get("order").getAsJsonArray();
                        for (int i = 0; i < datas.size(); i++) {
                            noAuth.add(datas.get(i).getAsJsonObject());
                        }

                        if(noAuth.size() == 0){
                            noDate.setVisibility(View.VISIBLE);
                            xRecyclerView.setVisibility(View.GONE);
                        }else{
                            noDate.setVisibility(View.GONE);
                            xRecyclerView.setVisibility(View.VISIBLE);
                        }

                        if (datas.size() < 10) {
                            xRecyclerView.setNoMore(true);
                        }
                        adapter.setList(noAuth);
                        xRecyclerView.refreshComplete();
                    }
                    adapter.notifyDataSetChanged();

                    hideFlag();
                    noAuthFlag.setVisibility(View.VISIBLE);
                    break;
            }
        } catch (IllegalStateException ile) {
            ile.printStackTrace();
        } finally {
            // The loading indicator is dismissed for every response, including ones dropped for a
            // stale tab or cut short by the catch.
            dismissLoad();
        }
    }

    @OnClick({R.id.noAuth, R.id.booking, R.id.sign, R.id.noFinish, R.id.right_icon})
    public void onViewClicked(View view) {
        // Every tab click starts a fresh first page, so the response goes through the replace
        // branch of onSuccess.
        isLoadMore = false;

        switch (view.getId()) {
            case R.id.noAuth:
                type = R.id.noAuth;
                page = 0;
                // Setting the request code here ties any item screen opened later to this tab.
                activityRequestCode = 29;
                p.schedule(page, 16, 29);
                page++;
                loading();
                // Counts are refreshed on each tab change as well as the list.
                p.pullCount();
                break;
            case R.id.right_icon:
                finish();
                break;
            case R.id.booking:
                type = R.id.booking;
                page = 0;
                activityRequestCode = 8;
                p.schedule(page, 3, 8);
                page++;
                loading();
                p.pullCount();
                break;
            case R.id.sign:
                type = R.id.sign;
                page = 0;
                activityRequestCode = 9;
                p.schedule(page, 4, 9);
                page++;
                loading();
                p.pullCount();
                break;
            case R.id.noFinish:
                type = R.id.noFinish;
                page = 0;
                activityRequestCode = 10;
                p.schedule(page, 6, 10);
                page++;
                loading();
                p.pullCount();
                break;
        }
    }
    /**
     * Hides all four tab indicators. Callers show the current one right afterwards.
     */
    private void hideFlag() {
        bookingFlag.setVisibility(View.GONE);
        signFlag.setVisibility(View.GONE);
        noFinishFlag.setVisibility(View.GONE);
        noAuthFlag.setVisibility(View.GONE);
    }

    /**
     * The flag argument is ignored, and the recovery depends only on isLoadMore. A failed
     * load-more undoes its page++ so the next pull asks for the same page again, while a failed
     * refresh just stops the header animation.
     */
    @Override
    public void onFail(int flag) {

        if (isLoadMore) {
            page--;
            xRecyclerView.loadMoreComplete();
        } else {
            xRecyclerView.refreshComplete();
        }

    }

    /**
     * 结果数据
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode and data are not checked, so returning from the opened screen in any way
        // reloads the tab.
        super.onActivityResult(requestCode, resultCode, data);

        // The request code is the activityRequestCode the item was opened with. Each case repeats
        // a tab click: it resets to page 0, asks for that tab's page, and ends with `page` at 1.
        switch (requestCode) {
            case 8:
                isLoadMore = false;
                type = R.id.booking;
                page = 0;
                p.schedule(page, 3, 8);
                p.pullCount();
                page++;
                loading();
                break;
            case 9:
                isLoadMore = false;
                type = R.id.sign;
                page = 0;
                p.schedule(page, 4, 9);
                p.pullCount();
                page++;
                loading();
                break;
            case 10:
                isLoadMore = false;
                type = R.id.noFinish;
                page = 0;
                p.schedule(page, 6, 10);
                p.pullCount();
                page++;
                loading();
                break;

            case 29:
                isLoadMore = false;
                type = R.id.noAuth;
                page = 0;
                p.schedule(page, 16, 29);
                p.pullCount();
                page++;
                loading();
                break;
        }
        // Runs for every request code, including codes no case matches, so the counts are always
        // refreshed after returning.
        p.pullCount();
    }
}
