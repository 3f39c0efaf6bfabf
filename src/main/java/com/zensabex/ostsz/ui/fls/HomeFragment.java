/*
 * Shows three order lists (booking, confirmed and exception orders), each in its own
 * pull-to-refresh XRecyclerView, with one visible at a time and the noDate image in place of an
 * empty list. Tab clicks and list gestures ask HomePresenter for a page, and onSuccess fills the
 * matching adapter according to the flag. The page counter and the isRefresh flag are shared by
 * all lists. A caller sets isRefresh to true and page to 0 to replace a list, and each request is
 * followed by page += 1, so the next load-more asks for the following page. On start it also
 * checks the app version and the notice count; each answer arrives in onSuccess and can show its
 * own dialog.
 */
package com.zensabex.ostsz.ui.fls;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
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
import com.zensabex.ostsz.adapter.HomeAdapter;
import com.zensabex.ostsz.adapter.ScheduleAdapter;
import com.zensabex.ostsz.common.JsonUtil;
import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.mudel.employee.BookingBean;
import com.zensabex.ostsz.presenter.fls.HomePresenter;
import com.zensabex.ostsz.ui.employee.BoardActivity;
import com.zensabex.ostsz.ui.employee.interfaze.UpDateIntereface;
import com.zensabex.ostsz.ui.fls.interfaze.HomeUi;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alnemex.basetools.mvp.view.BaseFragment;
import com.alnemex.basetools.utils.AppTools;
import com.alnemex.basetools.utils.SPtools;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class HomeFragment extends BaseFragment<HomePresenter> implements HomeUi, UpDateIntereface {
    @BindView(R.id.bookingList)
    XRecyclerView bookingList;
    @BindView(R.id.checkList)
    XRecyclerView checkList;
    @BindView(R.id.exceptionList)
    XRecyclerView exceptionList;

    @BindView(R.id.noDate)
    ImageView noDate;
    @BindView(R.id.bookOrderImg)
    ImageView bookOrderImg;
    @BindView(R.id.bookOrderTv)
    TextView bookOrderTv;
    @BindView(R.id.checkOrderImg)
    ImageView checkOrderImg;
    @BindView(R.id.checkOrderTv)
    TextView checkOrderTv;
    @BindView(R.id.exceptionOrderImg)
    ImageView exceptionOrderImg;
    @BindView(R.id.exceptionOrderTv)
    TextView exceptionOrderTv;
    @BindView(R.id.scheduleImg)
    ImageView scheduleImg;
    @BindView(R.id.scheduleTv)
    TextView scheduleTv;
    /**
     * Booking rows are BookingBean.OrderBean objects, while the two ScheduleAdapter lists hold raw
     * JsonObject rows.
     */
    private HomeAdapter bookingAdapter;
    private ScheduleAdapter checkOrderAdapter;
    private ScheduleAdapter exceptionAdapter;
    /**
     * Next page to request, shared by all three lists. Example: a refresh requests page 0 and
     * leaves 1, then a load-more requests 1 and leaves 2.
     */
    private int page = 0;
    /**
     * True when the next result should replace the list instead of being appended; the onSuccess
     * branch that applies a replacement sets it back to false.
     */
    private boolean isRefresh;

    @Override
    protected void logicBeforInitView() {
    }

    @Override
    protected void logicAfterInitView() {
        initRecyclerView();
        isRefresh = true;
        // First load is the booking list from page 0, replacing any content.
        p.pullBookingOrder(page);
        noDate.setVisibility(View.GONE);
        bookOrderImg.setSelected(true);
        // The loading state opened here is closed by dismissLoad at the end of onSuccess.
        loading();
        page += 1;
        // The version check answer is tagged 37 and is handled after the switch in onSuccess.
        p.doNetwork(RetrofitUtils.getApi().checkVersion(AppTools.getVersionName(getContext())), 37);
        // The chain only builds the notice-count request off the main thread; the resulting
        // Observable itself is passed to p.doNetwork on the main thread with flag 34.
        Observable.just("").subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .map(new Func1<String, Observable<JsonObject>>() {
                    @Override
                    public Observable<JsonObject> call(String s) {
                        return RetrofitUtils.getApi().pullNoticeCount(s);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Observable<JsonObject>>() {
                    @Override
                    public void call(Observable<JsonObject> jsonObjectObservable) {
                        p.doNetwork(jsonObjectObservable, 34);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 99 is the confirm screen opened from a booking row; on return, the booking list
        // reloads from page 0.
        if (requestCode == 99) {
            isRefresh = true;
            page = 0;
            p.pullBookingOrder(page);
            noDate.setVisibility(View.GONE);
            page += 1;
        }
    }


    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        bookingList.setLayoutManager(manager);
        // Each booking row gets a highlighted status and opens MakeSureActivty with its order for
        // result 99, so onActivityResult can reload the list afterwards.
        bookingAdapter = new HomeAdapter() {
            @Override
            protected void setOnItemClick(ViewHolder holder, final BookingBean.OrderBean order) {
                holder.status.setBackgroundResource(R.color.cstitileBar);
                holder.view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.setClass(getContext(), MakeSureActivty.class);
                        intent.putExtra("order", order);
                        startActivityForResult(intent,99);
                    }
                });
            }
        };
        bookingList.setAdapter(bookingAdapter);
        // Refresh restarts the booking list at page 0; load-more requests the current page and
        // advances the counter.
        bookingList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                page = 0;
                p.pullBookingOrder(page);
                noDate.setVisibility(View.GONE);
                page += 1;
            }

            @Override
            public void onLoadMore() {
                noDate.setVisibility(View.GONE);
                p.pullBookingOrder(page);
                page += 1;

            }
        });


        LinearLayoutManager manager1 = new LinearLayoutManager(getContext());
        checkList.setLayoutManager(manager1);
        // Confirmed rows hide their status and open FlsOrderDetailActivity. The row JSON goes
        // through Gson into BookingBean.OrderBean so that it can be passed as the order extra.
        checkOrderAdapter = new ScheduleAdapter(getContext()) {

            @Override
            protected void setOnItemClick(ViewHolder holder, final JsonObject orderBean) {
                holder.status.setVisibility(View.INVISIBLE);
                holder.view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.setClass(getContext(), FlsOrderDetailActivity.class);
                        BookingBean.OrderBean bean = provideGson().fromJson(orderBean.toString(), BookingBean.OrderBean.class);
                        intent.putExtra("order", bean);
                        startActivity(intent);
                    }
                });
            }

        };
        checkList.setAdapter(checkOrderAdapter);
        checkList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                page = 0;
                page += 1;
            }

            @Override
            public void onLoadMore() {
                page += 1;
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        exceptionList.setLayoutManager(layoutManager);
        // Exception rows get no click handler. Each bind parses the order and picks a fixed reason
        // text for status 3, 4 or 14, leaving it blank for any other status.
        exceptionAdapter = new ScheduleAdapter(getContext()) {
            @Override
            protected void setOnItemClick(final ViewHolder holder, JsonObject object) {
                BookingBean.OrderBean order = provideGson().fromJson(object.toString(), BookingBean.OrderBean.class);
                String order_status = order.getOrder_status();
                // Cleared first because row views are reused; without this, a row with an unlisted
                // status would keep an earlier row's reason.
                holder.reason.setText("");
                switch (order_status) {
                    case "3":
                        holder.reason.setText("接单超时未预约");
                        break;
                    case "4":
                        holder.reason.setText("超时未上门签到");
                        break;
                    case "14":
                        holder.reason.setText("修改预约时间");
                        break;
                }
                holder.status.setBackgroundResource(R.color.cstitileBar);
                holder.status.setText("异常订单");
            }
        };
        exceptionList.setAdapter(exceptionAdapter);
        // Refresh replaces the list from page 0 and load-more appends the next page; both go
        // through pullExceptionOrder, and the results are applied to exceptionAdapter in
        // onSuccess.
        exceptionList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 0;
                isRefresh = true;
                p.pullExceptionOrder(page);
                page += 1;
            }

            @Override
            public void onLoadMore() {
                isRefresh = false;
                p.pullExceptionOrder(page);
                page += 1;
            }
        });
    }

    @Override
    protected View setView() {

        return getLayoutInflater().inflate(R.layout.fragment_fls_home, null);
    }

    @Override
    protected HomePresenter providePresenter() {
        return new HomePresenter(this);
    }


    @OnClick({R.id.bookOrder, R.id.checkOrder, R.id.exceptionOrder, R.id.schedule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Switching back to bookings resets paging, so the result replaces whichever list was
            // shown.
            case R.id.bookOrder:
                hideImg();
                page = 0;
                bookOrderImg.setSelected(true);
                isRefresh = true;
                p.pullBookingOrder(page);
                loading();
                page += 1;
                break;
            // Confirmed orders and the schedule open their own screens rather than switching the
            // list in this fragment.
            case R.id.checkOrder:
                Intent intent = new Intent(getContext(), CHeckActivity.class);
                startActivity(intent);
                break;
            case R.id.exceptionOrder:
                hideImg();
                isRefresh = true;
                page = 0;
                exceptionOrderImg.setSelected(true);
                p.pullExceptionOrder(page);
                loading();
                page += 1;
                break;
            case R.id.schedule:
                startActivity(MyScheduleActivty.class);
                break;
        }
    }


    /**
     * Resets every tab icon and hides the empty image; the caller then selects the new tab.
     */
    private void hideImg() {
        noDate.setVisibility(View.GONE);
        bookOrderImg.setSelected(false);
        checkOrderImg.setSelected(false);
        scheduleImg.setSelected(false);
        exceptionOrderImg.setSelected(false);
    }

    @Override
    public void onSuccess(JsonElement result, int flag) {
        // Each case matches the flag a request was tagged with. Flag 37 is handled separately
        // after the switch, and each call ends with dismissLoad.
        switch (flag) {
            //预约订单
            case 8:
                // Parsed into BookingBean. On a refresh the adapter is cleared and the page is
                // shown, or replaced by noDate when empty; on a load-more the page is appended.
                String json = result.getAsJsonObject().toString();
                BookingBean bookingBean = (BookingBean) transToClass(json, BookingBean.class);
                if (isRefresh) {
                    hideView();
                    bookingList.setVisibility(View.VISIBLE);
                    // Cleared before addAllBeanList, so a refresh replaces rows instead of adding
                    // to them.
                    bookingAdapter.clearBeanList();
                    List<BookingBean.OrderBean> order = bookingBean.getOrder();

                    if(order.size() ==0){
                        noDate.setVisibility(View.VISIBLE);
                        bookingList.setVisibility(View.GONE);
                    }else{
                        noDate.setVisibility(View.GONE);
                        bookingList.setVisibility(View.VISIBLE);
                    }
                    bookingAdapter.addAllBeanList(order);
                    isRefresh = false;
                    bookingList.refreshComplete();
                } else {
                    List<BookingBean.OrderBean> order = bookingBean.getOrder();
                    // A page shorter than 10 is taken as the last and turns load-more off; for
                    // example, 7 orders stop paging while 10 keep it on.
                    if(order.size()<10) bookingList.setNoMore(true);
                    bookingAdapter.addAllBeanList(order);
                    bookingList.loadMoreComplete();
                }
                bookingAdapter.notifyDataSetChanged();
                break;

            //预约 确认过的
            case 12:
                // The order field is read raw. JsonUtil.isSave guards both the array and each
                // element, and elements it rejects are skipped.
                JsonElement order = result.getAsJsonObject().get("order");
                if (isRefresh) {
                    isRefresh = false;
                    hideView();
                    checkList.setVisibility(View.VISIBLE);
                    checkOrderAdapter.clear();
                    if (JsonUtil.isSave(order)) {
                        JsonArray jsonArray = order.getAsJsonArray();
                        List<JsonObject> orde = new ArrayList<>();
                        for (int i = 0; i < jsonArray.size(); i++) {
                            JsonElement jsonElement = jsonArray.get(i);
                            if (JsonUtil.isSave(jsonElement)) {
                                orde.add(jsonElement.getAsJsonObject());
                            }
                        }
                        // Emptiness is judged on the raw array size, so an array of 3 with one
                        // rejected element still shows the list with 2 rows.
                        if(jsonArray.size()==0){
                            noDate.setVisibility(View.VISIBLE);
                            checkList.setVisibility(View.GONE);
                        }else{
                            noDate.setVisibility(View.GONE);
                            checkList.setVisibility(View.VISIBLE);
                        }
                        // The adapter's list may not exist on the first fill; setList provides it,
                        // and later fills append to the list that clear just emptied.
                        if (checkOrderAdapter.getList() == null) {
                            checkOrderAdapter.setList(orde);
                        } else {
                            checkOrderAdapter.addAll(orde);
                        }
                        checkList.refreshComplete();
                    }
                } else {
                    List<JsonObject> orderlist = new ArrayList<JsonObject>();
                    if (JsonUtil.isSave(order)) {
                        JsonArray jsonArray = order.getAsJsonArray();
                        for (int i = 0; i < jsonArray.size(); i++) {
                            JsonElement jsonElement = jsonArray.get(i);
                            if (JsonUtil.isSave(jsonElement)) {
                                orderlist.add(jsonElement.getAsJsonObject());
                            }
                        }
                        // Same rule as the booking list: fewer than 10 elements ends paging.
                        if(jsonArray.size()<10) checkList.setNoMore(true);
                        checkOrderAdapter.addAll(orderlist);
                        checkList.loadMoreComplete();
                    }
                }
                checkOrderAdapter.notifyDataSetChanged();
                break;
            case 26:
                JsonElement exorder = result.getAsJsonObject().get("order");
                // When the order field is rejected, a refresh still clears the list and shows
                // noDate, and a load-more only ends its loading state.
                if(JsonUtil.isSave(exorder)){
                    JsonArray jsonArray = exorder.getAsJsonArray();
                    if (isRefresh) {
                        isRefresh = false;
                        hideView();
                        exceptionList.setVisibility(View.VISIBLE);
                        exceptionAdapter.clear();
                        List<JsonObject> orderlist = new ArrayList<JsonObject>();
                        for (int i = 0; i < jsonArray.size(); i++) {
                            JsonElement jsonElement = jsonArray.get(i);
                            if (JsonUtil.isSave(jsonElement)) {
                                orderlist.add(jsonElement.getAsJsonObject());
                            }
                        }
                        if(jsonArray.size()==0){
                            noDate.setVisibility(View.VISIBLE);
                            exceptionList.setVisibility(View.GONE);
                        }else{
                            noDate.setVisibility(View.GONE);
                            exceptionList.setVisibility(View.VISIBLE);
                        }
                        if (exceptionAdapter.getList() == null) {
                            exceptionAdapter.setList(orderlist);
                        } else {
                            exceptionAdapter.addAll(orderlist);
                        }
                        exceptionList.refreshComplete();

                    } else {
                        List<JsonObject> orderlsit = new ArrayList<JsonObject>();
                        for (int i = 0; i < jsonArray.size(); i++) {
                            JsonElement jsonElement = jsonArray.get(i);
                            if (JsonUtil.isSave(jsonElement)) {
                                orderlsit.add(jsonElement.getAsJsonObject());
                            }
                        }
                        if(jsonArray.size()<10) exceptionList.setNoMore(true);
                        exceptionAdapter.addAll(orderlsit);
                        exceptionList.loadMoreComplete();
                    }
                } else if (isRefresh) {
                    isRefresh = false;
                    hideView();
                    exceptionAdapter.clear();
                    noDate.setVisibility(View.VISIBLE);
                    exceptionList.refreshComplete();
                } else {
                    exceptionList.loadMoreComplete();
                }
                exceptionAdapter.notifyDataSetChanged();

                break;
            case 34:
                // The server count arrives as a string and is compared with the count stored under
                // key ddd, which is taken as 0 when empty; for example, 5 against 3 prompts and
                // stores 5, while 3 against 3 does nothing.
                String asString = result.getAsJsonObject().get("count").getAsString();
                String count = (String) SPtools.get(getContext(), "ddd", "");
                if(TextUtils.isEmpty(count))count="0";
                // only prompt when the server has more notices than were last seen
                if (Integer.valueOf(asString) > Integer.valueOf(count)) {
                    new  AlertDialog.Builder(getContext())
                            .setMessage("有新的公告点击确认查看")
                            .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    startActivity(BoardActivity.class);
                                    dialogInterface.dismiss();
                                }
                            }).show();
                    // Saved as soon as the dialog is shown, so the same count does not prompt
                    // again whether or not the user confirms.
                    SPtools.put(getContext(), "ddd", asString);
                }
                break;
        }

        // The update dialog appears only when has is 0 and a url element passes JsonUtil.isSave;
        // confirming opens that url with ACTION_VIEW.
        if (flag == 37) {
            JsonObject asJsonObject = result.getAsJsonObject();
            JsonElement has = asJsonObject.get("has");
            if (JsonUtil.isSave(has)) {
                int i = has.getAsInt();
                if (i == 0) {
                    JsonElement url = asJsonObject.get("url");
                    if (JsonUtil.isSave(url)) {
                        new android.app.AlertDialog.Builder(getContext())
                                .setMessage("检测到新版本是否更新")
                                .setPositiveButton("确定",
                                        new DialogInterface.OnClickListener() {

                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                Intent intent = new Intent();
                                                intent.setAction(Intent.ACTION_VIEW);
                                                // A JSON primitive yields its string value; any
                                                // other element is parsed from its JSON text.
                                                Uri content_url = Uri.parse(url.isJsonPrimitive() ? url.getAsString() : url.toString());
                                                intent.setData(content_url);
                                                startActivity(intent);
                                                dialog.dismiss();
                                            }
                                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        }).show();
                    }
                }
            }
        }
        // Closes the loading state from loading() for every flag, including flags the code above
        // does not handle.
        dismissLoad();
    }

    /**
     * Hides all three lists; callers then show the one that was just filled, or noDate.
     */
    private void hideView() {
        bookingList.setVisibility(View.GONE);
        checkList.setVisibility(View.GONE);
        exceptionList.setVisibility(View.GONE);
    }

    @Override
    public void downloadFail() {

    }
}
