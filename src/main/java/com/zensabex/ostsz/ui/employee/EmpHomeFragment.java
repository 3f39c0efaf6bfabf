/*
 * Shows an employee's home screen with three recycler lists (booking, check and exception orders)
 * and, on start, also asks for a version check and a notice count. Requests go through the
 * presenter p, either by pullBookingOrder or by doNetwork with an integer flag, and onSuccess
 * branches on that flag to update the matching list or show a dialog. The fields page and
 * isRefresh are shared by the booking and exception lists. Each request sends the current page and
 * then increments it, and isRefresh decides whether the next reply replaces the list or appends to
 * it. Tab clicks, pull-to-refresh and a return from a booking detail screen all reset page to 0
 * before requesting.
 */
package com.zensabex.ostsz.ui.employee;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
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
import com.zensabex.ostsz.common.Config;
import com.zensabex.ostsz.common.JsonUtil;
import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.mudel.employee.BookingBean;
import com.zensabex.ostsz.presenter.employee.EmpHomePresenter;
import com.zensabex.ostsz.ui.employee.interfaze.EmpHomeUi;
import com.zensabex.ostsz.ui.employee.interfaze.UpDateIntereface;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alnemex.basetools.mvp.view.BaseFragment;
import com.alnemex.basetools.utils.AppTools;
import com.alnemex.basetools.utils.DateUtil;
import com.alnemex.basetools.utils.PhoneUtils;
import com.alnemex.basetools.utils.SPtools;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Serves as the EmpHomeUi view that EmpHomePresenter reports to through showLoading and onSuccess,
 * and as an UpDateIntereface, whose downloadFail offers the update link in a browser.
 */
public class EmpHomeFragment extends BaseFragment<EmpHomePresenter> implements EmpHomeUi, UpDateIntereface {

    private static final String TAG = "EmpHomeFragment";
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
     * True while the next list reply should replace the current contents. onSuccess clears it
     * after handling a refresh reply, so a later reply for the same flag is treated as a load-more
     * page and appended.
     */
    private boolean isRefresh;//是否是刷新
    private HomeAdapter bookingAdapter;
    /**
     * Next page index, shared by the booking and exception lists. After a reset to 0, the first
     * request asks for page 0 and leaves page at 1, so the following load-more asks for page 1.
     */
    private int page = 0;
    /**
     * Assigned only when the user confirms the update dialog for flag 37; downloadFail parses it
     * as the browser target.
     */
    private String urlStr;
    private ScheduleAdapter checkOrderAdapter;
    private ScheduleAdapter exceptiongOrderAdapter;


    @Override
    protected void logicBeforInitView() {

    }

    @Override
    protected void logicAfterInitView() {

        // The adapters and loading listeners must exist before the first request, because
        // onSuccess writes into bookingAdapter and bookingList when the reply arrives.
        initRecyclerView();
        //请求预约单
        isRefresh = true;
        // isRefresh is set just before this call so the reply clears the adapter. page is bumped
        // afterwards, so this request asks for page 0 and the first load-more asks for 1.
        p.pullBookingOrder(page);
        bookOrderImg.setSelected(true);
        loading();
        page++;

        // The installed version name is sent to checkVersion, and the reply is handled under flag
        // 37, where it may open an update dialog.
        String versionName = AppTools.getVersionName(getContext());
        p.doNetwork(RetrofitUtils.getApi().checkVersion(versionName), 37);

        // The map turns the empty string into a pullNoticeCount Observable rather than a result.
        // That Observable is then handed to p.doNetwork on the main thread under flag 34, so the
        // count reply arrives in onSuccess case 34.
        Observable.just("")
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .map(new Func1<String, Observable<JsonObject>>() {
                    @Override
                    public Observable<JsonObject> call(String s) {

                        return RetrofitUtils.getApi().pullNoticeCount(s);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Observable<JsonObject>>() {
                    @Override
                    public void call(Observable<JsonObject> jsonObjectObservable) {

                        p.doNetwork(jsonObjectObservable, 34);
                    }
        });

    }

    /**
     * bookingList gets a HomeAdapter with pull-to-refresh and load-more; checkList and
     * exceptionList each get a ScheduleAdapter, and only exceptionList also gets a loading
     * listener, which pages through pullExceptionOrder under flag 26.
     */
    private void initRecyclerView() {
        //初始化预约单recyclerView
        LinearLayoutManager layout = new LinearLayoutManager(getContext());
        bookingList.setLayoutManager(layout);
        // setOnItemClick is the adapter's per-row hook. It fills the dispatch-time label and
        // installs a click listener that opens a detail screen chosen by order_type.
        bookingAdapter = new HomeAdapter() {
            @Override
            protected void setOnItemClick(ViewHolder holder, final BookingBean.OrderBean orderBean) {
                //派单时间
                holder.dispatchTimeLab.setText("派单时间:");
                holder.dispatchTime.setText(DateUtil.getFormatTime(orderBean.getOrder_sendtime()));
                holder.view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        // order_type "1" opens MeasureOrderActivity, while "2" and "3" both open
                        // InstallOrderActivity. The order itself travels as the "order" extra.
                        if ("1".equals(orderBean.getOrder_type())) {
                            //跳转至测量
                            intent.setClass(getContext(), MeasureOrderActivity.class);
                        } else if ("2".equals(orderBean.getOrder_type())) {
                            //跳转至安装
                            intent.setClass(getContext(), InstallOrderActivity.class);
                        } else if ("3".equals(orderBean.getOrder_type())) {
                            //跳转至维修
                            intent.setClass(getContext(), InstallOrderActivity.class);
                        }
                        intent.putExtra("order",orderBean);
                        // Request code 0 makes onActivityResult reload the first booking page when
                        // the detail screen returns, whatever its result code.
                        startActivityForResult(intent,0);
                    }
                });
            }
        };
        bookingList.setAdapter(bookingAdapter);

        // Refresh resets page to 0 and marks the reply to replace the list; load-more requests the
        // current page and then advances it. Both share the page field with exceptionList's
        // listener.
        bookingList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                page = 0;
                p.pullBookingOrder(page);
                page++;
            }

            @Override
            public void onLoadMore() {
                p.pullBookingOrder(page);
                page++;
            }
        });

        LinearLayoutManager layout2 = new LinearLayoutManager(getContext());
        checkList.setLayoutManager(layout2);
        // Each row's JsonObject is converted to an OrderBean through provideGson, so the same bean
        // can be shown and passed on as the "order" extra. The reason text is hidden in this list.
        checkOrderAdapter = new ScheduleAdapter(getContext()) {
            @Override
            protected void setOnItemClick(ViewHolder holder, JsonObject o) {
                final BookingBean.OrderBean orderBean = provideGson().fromJson(o.toString(), BookingBean.OrderBean.class);
                holder.reason.setVisibility(View.INVISIBLE);
                String order_s_accounts = orderBean.getOrder_s_accounts();
                String result = null;
                // A null order_s_accounts is switched on as "", since a switch on null throws.
                // Values other than "1" and "2" leave result null, which shows as empty text.
                switch (order_s_accounts == null ? "" : order_s_accounts) {
                    case "1":
                        result = "未结算";
                        break;
                    case "2":
                        result = "已结算";
                        break;
                }
                holder.status.setText(result);
                holder.dispatchTimeLab.setText("完工时间:");
                String order_t_closing = orderBean.getOrder_t_closing();
                // Rows without a closing time get an explicit empty string, so a reused view
                // holder does not keep the time of the order it showed before.
                if(!TextUtils.isEmpty(order_t_closing)){
                    holder.dispatchTime.setText(DateUtil.getFormatTime(order_t_closing));
                } else {
                    holder.dispatchTime.setText("");
                }

                holder.view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String order_type = orderBean.getOrder_type();
                        Intent intent = new Intent();
                        // Types "1", "2" and "3" open the check screens, with "2" and "3" sharing
                        // EmpInstallCheckOrderActivity. startActivity is used here, not
                        // startActivityForResult, so returning from these screens does not reload
                        // any list.
                        switch (order_type) {
                            case "1":
                                //测量
                                intent.setClass(getContext(),EmpMeasureCheckActivity.class);
                                break;
                            case "2":
                                //安装
                                intent.setClass(getContext(),EmpInstallCheckOrderActivity.class);
                                break;
                            case "3":
                                //维修
                                intent.setClass(getContext(),EmpInstallCheckOrderActivity.class);
                                break;
                        }
                        intent.putExtra("order",orderBean);
                        startActivity(intent);
                    }
                });
            }
        };
        // checkList gets no loading listener, so it has no pull-to-refresh or load-more handling
        // of its own here.
        checkList.setAdapter(checkOrderAdapter);
        LinearLayoutManager layout3 = new LinearLayoutManager(getContext());
        exceptionList.setLayoutManager(layout3);
        // Mirrors the booking listener but calls pullExceptionOrder with the id from getmemberId
        // and flag 26, so replies land in onSuccess case 26.
        exceptionList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                page = 0;
                String memberId = getmemberId();
                p.doNetwork(RetrofitUtils.getApi()
                        .pullExceptionOrder(page, memberId), 26);
                page++;
            }

            @Override
            public void onLoadMore() {
                String memberId = getmemberId();
                p.doNetwork(RetrofitUtils.getApi()
                        .pullExceptionOrder(page, memberId), 26);
                page++;
            }
        });
        exceptiongOrderAdapter = new ScheduleAdapter(getContext()) {
            @Override
            protected void setOnItemClick(ViewHolder holder, JsonObject o) {
                // The click listener is cleared first, so a reused holder does not keep the phone
                // dialog of an earlier row. A new listener is attached only when service_phone
                // passes JsonUtil.isSave.
                final JsonElement service_phone = o.get("service_phone");
                holder.itemView.setOnClickListener(null);
                if (JsonUtil.isSave(service_phone)){
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            new AlertDialog.Builder(getContext())
                                    .setMessage("是否拨打客服电话处理订单异常")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            // Dials the service_phone value read when this row was
                                            // bound, then closes the dialog.
                                            PhoneUtils.call(service_phone.getAsString(), getContext());
                                            dialogInterface.dismiss();
                                        }
                                    })
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();
                                        }
                                    })
                                    .create()
                                    .show();
                        }
                    });
                }
                final BookingBean.OrderBean orderBean = provideGson().fromJson(o.toString(), BookingBean.OrderBean.class);
                // Cleared before the switch so that statuses without a reason, such as "2", "10"
                // or "11", show none.
                holder.reason.setText("");
                // The order status picks the time label, the time field and the reason. "2", "4"
                // and "14" show order_ytime; "3" and "13" show order_meettime; "10" and "20" show
                // order_time; "11" shows order_sendtime. "3", "4", "13", "14" and "20" also set a
                // reason, and an empty time leaves the holder's time text as it was.
                switch (orderBean.getOrder_status()){
                    case "2":
                        holder.dispatchTimeLab.setText("上门时间:");
                        String order_ytime1 = orderBean.getOrder_ytime();
                        if (!TextUtils.isEmpty(order_ytime1)){
                            holder.dispatchTime.setText(DateUtil.getFormatTime(order_ytime1));
                        }
                        break;
                    case "3":
                        //接单超时未预约
                        holder.dispatchTimeLab.setText("接单时间:");
                        String order_meettime = orderBean.getOrder_meettime();
                        if(!TextUtils.isEmpty(order_meettime)){
                            holder.dispatchTime.setText(DateUtil.getFormatTime(order_meettime));
                        }
                        holder.reason.setText("接单超时未预约:");
                        break;
                    case "4":
                        holder.dispatchTimeLab.setText("预约时间:");
                        String order_ytime = orderBean.getOrder_ytime();
                        if (!TextUtils.isEmpty(order_ytime)){
                            holder.dispatchTime.setText(DateUtil.getFormatTime(order_ytime));
                        }
                        //上门待签到超时未上门
                        holder.reason.setText("超时未上门签到:");
                        break;
                    case "10":
                        holder.dispatchTimeLab.setText("下单时间:");
                        String order_time = orderBean.getOrder_time();
                        if (!TextUtils.isEmpty(order_time)){
                            holder.dispatchTime.setText(DateUtil.getFormatTime(order_time));
                        }
                        break;
                    case "11":
                        holder.dispatchTimeLab.setText("派单时间:");
                        String order_sendtime = orderBean.getOrder_sendtime();
                        if (!TextUtils.isEmpty(order_sendtime)){
                            holder.dispatchTime.setText(DateUtil.getFormatTime(order_sendtime));
                        }
                        break;
                    case "13":
                        holder.dispatchTimeLab.setText("接单时间:");
                        String order_tim = orderBean.getOrder_meettime();
                        if (!TextUtils.isEmpty(order_tim)){
                            holder.dispatchTime.setText(DateUtil.getFormatTime(order_tim));
                        }
                        holder.reason.setText("师傅反馈需要修改订单");
                        break;
                    case "14":
                        holder.dispatchTimeLab.setText("预约时间:");
                        String order_ytim = orderBean.getOrder_ytime();
                        if (!TextUtils.isEmpty(order_ytim)){
                            holder.dispatchTime.setText(DateUtil.getFormatTime(order_ytim));
                        }
                        holder.reason.setText("师傅反馈需要修改订单");
                        break;
                    case "20":

                        holder.dispatchTimeLab.setText("下单时间:");
                        String order_ti = orderBean.getOrder_time();
                        if (!TextUtils.isEmpty(order_ti)){
                            holder.dispatchTime.setText(DateUtil.getFormatTime(order_ti));
                        }
                        holder.reason.setText("师傅反馈需要修改订单");
                        break;
                }
                // Every row in this list gets the same abnormal-status text, whatever its
                // order_status.
                holder.status.setText("异常");
            }
        };
        exceptionList.setAdapter(exceptiongOrderAdapter);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is used only by the booking rows, so this reloads bookings from page 0
        // with isRefresh set, and the reply replaces the current entries.
        if (requestCode == 0){
            isRefresh = true;
            page = 0;
            p.pullBookingOrder(page);
            page++;
        }
    }

    @Override
    protected View setView() {
        // The layout is inflated with a null parent, so the host container is not used when the
        // view is created.
        return getLayoutInflater().inflate(R.layout.fragment_emp_home, null);
    }

    @Override
    protected EmpHomePresenter providePresenter() {
        return new EmpHomePresenter(this);
    }


    @Override
    public void putType(String type) {

    }

    @Override
    public void showLoading() {
        loading();
    }

    /**
     * The switch handles flags 0, 2, 26 and 34, and flag 37 is checked after it. dismissLoad runs
     * at the end for any flag, including ones none of these branches handle.
     */
    @Override
    public void onSuccess(JsonElement result, int flag) {
        switch (flag) {
            case 0:
                //首页
                String json = result.getAsJsonObject().toString();
                BookingBean bookingBean = transToClass(json, BookingBean.class);
                // A refresh reply hides all three lists, empties the adapter and shows either
                // bookingList or the noDate image, depending on whether the page is empty.
                // Clearing isRefresh afterwards makes later pages append.
                if (isRefresh) {
                    hideView();
                    bookingList.setVisibility(View.VISIBLE);
                    bookingAdapter.clearBeanList();
                    List<BookingBean.OrderBean> order = bookingBean.getOrder();
                    if (order.size() == 0) {
                        bookingList.setVisibility(View.GONE);
                        noDate.setVisibility(View.VISIBLE);
                    } else {
                        bookingList.setVisibility(View.VISIBLE);
                        noDate.setVisibility(View.GONE);
                    }
                    bookingAdapter.addAllBeanList(order);
                    isRefresh = false;
                    bookingList.refreshComplete();
                } else {
                    List<BookingBean.OrderBean> order = bookingBean.getOrder();
                    // A page with fewer than 10 orders is taken as the last one. With 7 orders,
                    // setNoMore(true) marks the list as having no more pages; with exactly 10,
                    // paging goes on.
                    if (order.size() < 10) {
                        if (bookingList != null) {
                            bookingList.setNoMore(true);
                        }
                    }
                    bookingAdapter.addAllBeanList(order);
                    bookingList.loadMoreComplete();
                }
                bookingAdapter.notifyDataSetChanged();
                break;
            // Flag 2 only opens CHeckActivity, the same screen that the check tab button opens.
            case 2:
                //检测订单
                Intent intent = new Intent(getContext(), CHeckActivity.class);
                startActivity(intent);
                break;
            case 26:
                //异常订单
                JsonElement orde = result.getAsJsonObject().get("order");
                if (JsonUtil.isSave(orde)){
                    if (isRefresh){
                        isRefresh= false;
                        hideView();
                        exceptionList.refreshComplete();
                        exceptionList.setVisibility(View.VISIBLE);
                        exceptiongOrderAdapter.clear();
                        JsonArray jsonArray = orde.getAsJsonArray();
                        List<JsonObject> beanList = new ArrayList<>();
                        // Array elements that JsonUtil.isSave rejects are dropped, so 12 elements
                        // with 2 rejected yield 10 rows.
                        for (int i = 0; i < jsonArray.size(); i++) {
                            JsonElement jsonElement = jsonArray.get(i);
                            if (JsonUtil.isSave(jsonElement)){
                                beanList.add(jsonElement.getAsJsonObject());
                            }
                        }
                        // setList is used when the adapter has no list yet; otherwise addAll is
                        // used right after clear() to fill the adapter.
                        if (exceptiongOrderAdapter.getList() == null) {
                            exceptiongOrderAdapter.setList(beanList);
                        } else {
                            exceptiongOrderAdapter.addAll(beanList);
                        }
                        if (beanList.size() == 0) {
                            exceptionList.setVisibility(View.GONE);
                            noDate.setVisibility(View.VISIBLE);
                        } else {
                            exceptionList.setVisibility(View.VISIBLE);
                            noDate.setVisibility(View.GONE);
                        }
                    }else {
                        List<JsonObject> orderlist = new ArrayList<>();
                        JsonArray jsonArray = orde.getAsJsonArray();
                        for (int i = 0; i < jsonArray.size(); i++) {
                            JsonElement jsonElement = jsonArray.get(i);
                            if (JsonUtil.isSave(jsonElement)){
                                orderlist.add(jsonElement.getAsJsonObject());
                            }
                        }
                        // Follows the booking list's last-page rule, but counts rows after
                        // rejected elements are dropped: fewer than 10 kept rows sets setNoMore.
                        if (orderlist.size() < 10) {
                            exceptionList.setNoMore(true);
                        }
                        exceptiongOrderAdapter.addAll(orderlist);
                        exceptionList.loadMoreComplete();
                    }
                } else if (isRefresh) {
                    isRefresh = false;
                    hideView();
                    exceptionList.refreshComplete();
                    noDate.setVisibility(View.VISIBLE);
                } else {
                    exceptionList.loadMoreComplete();
                }
                exceptiongOrderAdapter.notifyDataSetChanged();
                break;
            case 34:
                // The server count is compared as a number with the count last saved under "ddd",
                // where empty counts as 0. Saved 3 and server 5 shows the dialog and stores 5,
                // while server 3 shows nothing. Integer.valueOf throws on a value that is not a
                // number.
                String asString = result.getAsJsonObject().get("count").getAsString();
                String count = (String) SPtools.get(getContext(),"ddd","");
                if (TextUtils.isEmpty(count)){
                    count = "0";
                }
                Integer integer = Integer.valueOf(count);
                Integer integer1 = Integer.valueOf(asString);
                if (integer1 > integer){
                    new AlertDialog.Builder(getContext())
                            .setMessage("有新的公告点击确认查看")
                            .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    startActivity(BoardActivity.class);
                                    dialogInterface.dismiss();

                                }
                            })
                            .show();
                    // The new count is stored when the dialog is shown, not when it is confirmed,
                    // so cancelling the dialog still counts those notices as seen.
                    SPtools.put(getContext(),"ddd",asString);

                }
                break;
        }

        // A dialog opens only when "has" is usable, equals 0 and "url" is usable; any other reply
        // does nothing here. This dialog uses the framework AlertDialog rather than the support
        // one used elsewhere in this class.
        if (flag == 37) {
            JsonObject asJsonObject = result.getAsJsonObject();
            JsonElement has = asJsonObject.get("has");
            if (JsonUtil.isSave(has)) {
                if (has.getAsInt() == 0) {
                    final JsonElement url = asJsonObject.get("url");
                    if (JsonUtil.isSave(url)) {
                        new android.app.AlertDialog.Builder(getContext())
                                .setMessage("检测到新版本是否更新")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // The link is kept in urlStr so that downloadFail can
                                        // offer the same address in a browser.
                                        urlStr = url.getAsString();
                                        Intent intent = new Intent();
                                        intent.setAction("android.intent.action.VIEW");
                                        Uri content_url = Uri.parse(urlStr);
                                        intent.setData(content_url);
                                        startActivity(intent);
                                        dialogInterface.dismiss();

                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                    }
                                })
                                .show();
                    }
                }
            }
        }
        // Runs after every flag, so the indicator started by loading() or showLoading is dismissed
        // even for flags that no branch handles.
        dismissLoad();
    }

    @Override
    public void downloadFail() {

        // The dialog is built inside runOnUiThread, so it is created on the main thread whichever
        // thread calls downloadFail. Confirming opens urlStr with ACTION_VIEW.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(getContext())
                        .setMessage("下载失败，点击确定去浏览器下载")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                Uri content_url = Uri.parse(urlStr);
                                intent.setData(content_url);
                                startActivity(intent);

                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * Hides all three lists, and each reply handler then shows only its own list again (or
     * noDate).
     */
    private void hideView() {
        bookingList.setVisibility(View.GONE);
        checkList.setVisibility(View.GONE);
        exceptionList.setVisibility(View.GONE);
    }

    /**
     * The booking and exception tabs clear every tab icon, reset page to 0, request the first page
     * with isRefresh set and select their own icon. The check and schedule entries only open other
     * screens and leave the icon selection unchanged.
     */
    @OnClick({R.id.bookOrder, R.id.checkOrder, R.id.exceptionOrder, R.id.schedule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bookOrder:
                hideImg();
                page = 0;

                bookOrderImg.setSelected(true);
                isRefresh = true;
                p.pullBookingOrder(page);
                loading();
                page++;
                break;
            case R.id.checkOrder:

                Intent intent = new Intent(getContext(), CHeckActivity.class);
                startActivity(intent);
                break;
            case R.id.exceptionOrder:
                hideImg();
                String memberId = getmemberId();
                page = 0;
                p.doNetwork(RetrofitUtils.getApi().pullExceptionOrder(page, memberId), 26);
                page++;
                loading();
                isRefresh = true;

                exceptionOrderImg.setSelected(true);
                break;
            case R.id.schedule:
                startActivity(MyScheduleActivty.class);
                break;
        }
    }

    /**
     * Returns the stored id for the current Config.Rule: 0 reads "sf_id" and 1 reads "fws_id",
     * each defaulting to an empty string. Any other Rule value returns null, which is passed on to
     * pullExceptionOrder.
     */
    @Nullable
    private String getmemberId() {
        String memberId = null;
        if (Config.Rule == 0) {
            memberId = SPtools.getString(getContext(), "sf_id", "");
        } else if (Config.Rule == 1){
            memberId = SPtools.getString(getContext(), "fws_id", "");
        }
        return memberId;
    }

    /**
     * Deselects all four tab icons so the caller can then select exactly one; the tab text views
     * are left unchanged.
     */
    private void hideImg() {

        bookOrderImg.setSelected(false);
        checkOrderImg.setSelected(false);
        scheduleImg.setSelected(false);
        exceptionOrderImg.setSelected(false);

    }
}
