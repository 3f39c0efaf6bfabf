/*
 * Shows a paged list of orders awaiting confirmation and checks for new notices when the screen
 * opens. Order pages are requested through the presenter p using a page counter that starts at 0
 * and is advanced after every request. Replies arrive in onSuccess, where flag 11 carries an order
 * page and flag 34 a notice count. The isRefresh flag decides whether a page replaces the list or
 * is appended to it. Pull-to-refresh, load-more, the bookOrder button and the return from
 * MeasureOrderActivity all reset or advance this same page and isRefresh state.
 */
package com.zensabex.ostsz.ui.cs;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zensabex.ostsz.R;
import com.zensabex.ostsz.adapter.HomeAdapter;
import com.zensabex.ostsz.adapter.ScheduleAdapter;
import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.mudel.employee.BookingBean;
import com.zensabex.ostsz.presenter.cs.HomePresenter;
import com.zensabex.ostsz.ui.cs.interfaze.HomeUi;
import com.zensabex.ostsz.ui.employee.BoardActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alnemex.basetools.mvp.view.BaseFragment;
import com.alnemex.basetools.utils.DateUtil;
import com.alnemex.basetools.utils.SPtools;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class HomeFragment extends BaseFragment<HomePresenter> implements HomeUi {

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
    @BindView(R.id.bookingList)
    XRecyclerView makeSureList;
    @BindView(R.id.exceptionList)
    XRecyclerView exceptionList;
    @BindView(R.id.noDate)
    ImageView noDate;
    /**
     * Adapter for the order list. Only the flag-11 branch of onSuccess fills it.
     */
    private HomeAdapter makeSureAdapter;
    private ScheduleAdapter checkOrderAdapter;
    /**
     * Index of the next page to request. Each request is followed by page++, so after the first
     * load page is 1, and the next load-more asks for page 1.
     */
    private int page = 0;
    /**
     * True while the next flag-11 reply should replace the list rather than extend it. onSuccess
     * clears it only when the reply has a non-null order list.
     */
    private boolean isRefresh;

    @Override
    protected void logicBeforInitView() {

    }

    @Override
    protected void logicAfterInitView() {
        // The adapter and loading listener must exist before the first request, because the
        // flag-11 branch writes to makeSureAdapter.
        initRecyclerView();
        makeSureList.setVisibility(View.VISIBLE);
        bookOrderImg.setSelected(true);
        isRefresh = true;
        // Requests page 0 and starts the loading state. dismissLoad at the end of onSuccess ends
        // it.
        p.pullMakeSureOrder(page);
        loading();
        page++;
        // Passes the string "1" to pullNoticeCount on a new thread. The resulting Observable
        // itself, not its data, is then handed to the presenter on the main thread with flag 34,
        // the flag that selects the notice-count branch in onSuccess.
        Observable.just("1").subscribeOn(Schedulers.io())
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

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        makeSureList.setLayoutManager(linearLayoutManager);
        // Overrides the per-row hook to do four things: show the formatted order time, set a fixed
        // status label and background colour, hide the reason view, and make the whole row open
        // MeasureOrderActivity with that order.
        makeSureAdapter = new HomeAdapter() {

            @Override
            protected void setOnItemClick(ViewHolder holder, final BookingBean.OrderBean orderBean) {
                holder.dispatchTimeLab.setText("下单时间:");
                holder.dispatchTime.setText(DateUtil.getFormatTime(orderBean.getOrder_time()));
                holder.status.setBackgroundResource(R.color.cstitileBar);
                holder.status.setText("确定");
                holder.reason.setVisibility(View.INVISIBLE);
                holder.view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), MeasureOrderActivity.class);
                        intent.putExtra("order", orderBean);
                        // Request code 99 is matched in onActivityResult, which reloads from page
                        // 0 whatever the result code is.
                        startActivityForResult(intent, 99);
                    }
                });
            }
        };
        makeSureList.setAdapter(makeSureAdapter);
        // Refresh restarts at page 0 and sets isRefresh so the reply replaces the list. Load-more
        // sends the current page and leaves isRefresh unchanged. Example: after the first load
        // page is 1; load-more then requests 1 and leaves 2, while a refresh requests 0 and leaves
        // 1.
        makeSureList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                page = 0;
                p.pullMakeSureOrder(page);
                page++;
            }

            @Override
            public void onLoadMore() {
                p.pullMakeSureOrder(page);
                page++;
            }
        });
    }

    @Override
    protected View setView() {
        return getLayoutInflater().inflate(R.layout.fragment_cs_home, null);
    }

    @Override
    protected HomePresenter providePresenter() {
        return new HomePresenter(this);
    }

    /**
     * bookOrder reloads the order list from page 0, as the first load does. The other two buttons
     * only open activities and leave the page and isRefresh state alone.
     */
    @OnClick({R.id.bookOrder, R.id.checkOrder, R.id.exceptionOrder})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bookOrder:
                // Clears the selected state of all three tab images before selecting the first
                // one.
                hideImg();
                page = 0;
                bookOrderImg.setSelected(true);
                isRefresh = true;
                p.pullMakeSureOrder(page);
                loading();
                page++;
                break;
            case R.id.checkOrder:
                startActivity(CheckOrderActivity.class);
                break;
            case R.id.exceptionOrder:
                startActivity(HadMakeSureActivity.class);
                break;
        }
    }

    private void hideImg() {
        bookOrderImg.setSelected(false);
        checkOrderImg.setSelected(false);
        exceptionOrderImg.setSelected(false);
    }

    @Override
    public void onSuccess(JsonElement result, int flag) {
        switch (flag) {
            case 11:
                // Turns the JSON object back into a string so transToClass can parse it into
                // BookingBean.
                String json = result.getAsJsonObject().toString();
                BookingBean bookingBean = transToClass(json, BookingBean.class);
                // On a refresh the rows are cleared first. A reply with 0 orders shows noDate
                // instead of the list. Fewer than 10 orders, for example 7, shows them and turns
                // off load-more. Only a reply of 10 or more lets the user page further.
                if (isRefresh) {
                    hideView();
                    makeSureList.setVisibility(View.VISIBLE);
                    makeSureAdapter.clearBeanList();
                    List<BookingBean.OrderBean> order = bookingBean.getOrder();
                    if (order != null) {

                        if (order.size() == 0) {
                            noDate.setVisibility(View.VISIBLE);
                            makeSureList.setVisibility(View.GONE);
                        } else if (order.size() < 10) {
                            noDate.setVisibility(View.GONE);
                            makeSureList.setVisibility(View.VISIBLE);
                            makeSureList.setNoMore(true);
                        } else {
                            noDate.setVisibility(View.GONE);
                            makeSureList.setVisibility(View.VISIBLE);
                        }
                        makeSureAdapter.addAllBeanList(order);
                        isRefresh = false;
                        makeSureList.refreshComplete();
                    } else {
                        makeSureList.refreshComplete();
                        makeSureList.setNoMore(true);
                    }
                    makeSureList.refreshComplete();
                    makeSureAdapter.notifyDataSetChanged();
                } else {
                    List<BookingBean.OrderBean> order = bookingBean.getOrder();
                    if (order != null) {
                        if (order.size() < 10) {
                            makeSureList.setNoMore(true);
                        }

                        makeSureAdapter.addAllBeanList(order);
                        makeSureList.loadMoreComplete();
                    } else {
                        makeSureList.setNoMore(true);
                    }
                }

                break;
            case 34:
                // Compares the server's count with the count saved under key "ddd" in SPtools,
                // treating a missing or empty saved value as "0". Both must be decimal integer
                // strings, or Integer.valueOf throws NumberFormatException.
                String asString = result.getAsJsonObject().get("count").getAsString();
                String count = (String) SPtools.get(getContext(), "ddd", "");
                if (TextUtils.isEmpty(count)) {
                    count = "0";
                }
                Integer integer = Integer.valueOf(count);
                Integer valueOf = Integer.valueOf(asString);
                // Prompts only when the server count is higher, then saves that count. A server
                // count of 5 against a saved 3 prompts once; the next check compares 5 with 5 and
                // does not prompt. The count is saved as soon as the dialog is shown, whether or
                // not the user confirms.
                if (valueOf > integer) {
                    new AlertDialog.Builder(getContext()).
                            setMessage("有新的公告点击确认查看").setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            startActivity(BoardActivity.class);
                            dialogInterface.dismiss();
                        }
                    }).show();
                    SPtools.put(getContext(), "ddd", asString);
                }
                break;
        }
        // Runs after every flag, including flags not handled above, ending the loading state begun
        // by loading().
        dismissLoad();
    }

    /**
     * Hides both lists. Only makeSureList is made visible again by the flag-11 branch.
     */
    private void hideView() {
        makeSureList.setVisibility(View.GONE);
        exceptionList.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Reloads from page 0 after MeasureOrderActivity returns, replacing the rows. Unlike
            // the button path, it does not call loading().
            case 99:
                isRefresh = true;
                page = 0;
                p.pullMakeSureOrder(page);
                page++;
                break;
        }
    }

}
