/*
 * Shows a pull-to-refresh, paged list of order rows for the group id passed in the "gid" extra.
 * Each request goes out through pullCheckedOrder(page, gid), and the page counter moves forward
 * right after the call. The isLoad flag tells onSuccess whether the rows that come back replace
 * the list (refresh) or are added to it (load more). Tapping a row converts its JSON to
 * BookingBean.OrderBean and opens FlsOrderDetailActivity with it.
 */
package com.zensabex.ostsz.ui.kf;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zensabex.ostsz.R;
import com.zensabex.ostsz.adapter.ServiceCheckOderAdapter;
import com.zensabex.ostsz.common.JsonUtil;
import com.zensabex.ostsz.mudel.employee.BookingBean;
import com.zensabex.ostsz.presenter.kf.CheckedOrderListPresent;
import com.zensabex.ostsz.ui.fls.FlsOrderDetailActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alnemex.basetools.mvp.view.BaseActivity;
import com.alnemex.basetools.mvp.view.BaseUI;
import com.alnemex.basetools.utils.DateUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class CheckedOrderListActivityD extends BaseActivity<CheckedOrderListPresent> implements BaseUI{
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.titileContent)
    TextView titileContent;
    @BindView(R.id.lift_icon)
    ImageView liftIcon;
    @BindView(R.id.background)
    AutoLinearLayout background;
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    @BindView(R.id.searchBar)
    AutoLinearLayout searchBar;
    @BindView(R.id.search)
    Button search;
    @BindView(R.id.noDate)
    ImageView noDate;
    /**
     * The adapter is given this list and notified after each change, so the same list backs the
     * rows on screen.
     */
    private ServiceCheckOderAdapter adapter;
    private List<JsonObject> list = new ArrayList<>();
    /**
     * Index of the next page to request: it starts at 0 and is incremented after every request.
     */
    private int page;
    /**
     * True while a load-more request is pending; onSuccess reads it to append instead of replace,
     * then clears it.
     */
    private boolean isLoad;
    /**
     * Stays 0 when the intent has no "gid" extra, so "0" is sent and the title is left as the
     * layout sets it.
     */
    private int gid;

    @Override
    protected void logicBeforeInitView() {
        ac.addActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_kf_cscheked;
    }

    @Override
    protected void logicAfterInitView() {
        search.setVisibility(View.GONE);
        searchBar.setVisibility(View.GONE);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        xRecyclerView.setLayoutManager(manager);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts at page 0, and page then becomes 1. For example, the
                // first load asks for 0, two load-mores ask for 1 and 2 (page is now 3), and the
                // next refresh asks for 0 again.
                isLoad=false;
                page = 0;
                p.pullCheckedOrder(page, String.valueOf(gid));
                page++;
            }

            @Override
            public void onLoadMore() {
                // Load more asks for the current page without resetting it, so pages come in order
                // 1, 2, 3 and so on.
                isLoad=true;
                p.pullCheckedOrder(page, String.valueOf(gid));
                page++;
            }
        });
        adapter = new ServiceCheckOderAdapter(this){
            @Override
            protected void setOnItemClick(ViewHolder holder, final JsonObject jsonObject) {
                // The label is set to "completion time" on every bind, so every row of this screen
                // shows that label.
                holder.dispatchTimeLab.setText("完工时间:");
                JsonElement order_t_closing = jsonObject.get("order_t_closing");
                if (JsonUtil.isSave(order_t_closing)) {
                    // 显示完工时间
                    holder.dispatchTime.setText(DateUtil.getFormatTime(order_t_closing.getAsString()));
                } else {
                    // The text is cleared when the field fails the check, so a reused holder never
                    // keeps an earlier row's time.
                    holder.dispatchTime.setText("");
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(getBaseContext(), FlsOrderDetailActivity.class);
                        // The row is passed on as the "order" the detail screen reads, as the fls callers do.
                        intent.putExtra("order", transToClass(jsonObject.toString(), BookingBean.OrderBean.class));
                        startActivity(intent);
                    }
                });
            }
        };
        adapter.setList(list);
        xRecyclerView.setAdapter(adapter);
        Intent intent = getIntent();
        // getIntExtra falls back to -1 only when "gid" is present but is not an int.
        if (intent.hasExtra("gid")) {
            gid = intent.getIntExtra("gid", -1);
        }
        // Ids 1, 2, 4 and 5 each pick a statement title (manufacturer, service provider,
        // technician, accessory supplier). Any other id, 3 included, keeps the layout's title.
        switch (gid) {
            case 1:
                titileContent.setText("厂家对账单");
                break;
            case 2:
                titileContent.setText("服务商账单");
                break;
            case 4:
                titileContent.setText("师傅账单");
                break;
            case 5:
                titileContent.setText("辅料商账单");
                break;
            default:
                break;
        }

        // gid is read before this first request, so page 0 goes out for the right group, and page
        // is then 1. The indicator started by loading() is hidden by dismissLoad in onSuccess.
        p.pullCheckedOrder(page, String.valueOf(gid));
        page++;
        loading();
    }
    @Override
    protected CheckedOrderListPresent providePresenter() {
        return new CheckedOrderListPresent(this);
    }
    @Override
    protected void removeActivity() {
        ac.removeActivity(this);
    }
    @Override
    public void onSuccess(JsonElement result, int method) {
        // Only result code 0 is handled; any other code does nothing and leaves the indicator
        // showing.
        switch (method) {
            case 0:
                JsonObject jsonObject = result.getAsJsonObject();
                JsonElement data = jsonObject.get("data");
                // When data is missing or JSON null, the list stays as it is and only the pending
                // refresh or load-more spinner is ended.
                if (data != null && !data.isJsonNull()) {
                    JsonArray jsonArray = data.getAsJsonArray();
                    // On a refresh the old rows are cleared first. Fewer than 10 rows means this
                    // is the last page, so no-more is set. For example, 7 rows sets no-more, while
                    // 10 rows leaves load more on.
                    if (!isLoad){
                        list.clear();
                        xRecyclerView.refreshComplete();
                        if (jsonArray.size()==0){
                            noDate.setVisibility(View.VISIBLE);
                            xRecyclerView.setVisibility(View.GONE);
                        }else if (jsonArray.size()<10){
                            noDate.setVisibility(View.GONE);
                            xRecyclerView.setVisibility(View.VISIBLE);
                            xRecyclerView.setNoMore(true);
                        }else {
                            noDate.setVisibility(View.GONE);
                            xRecyclerView.setVisibility(View.VISIBLE);
                        }
                    }else {
                        // If a full page of 10 was the last one, the next load more returns 0
                        // rows, and 0 < 10 then sets no-more.
                        isLoad=false;
                        xRecyclerView.loadMoreComplete();
                        if (jsonArray.size()<10){
                            xRecyclerView.setNoMore(true);
                        }
                    }
                    // Rows are added after either branch, so a refresh ends up with only the new
                    // page and a load more adds to the end.
                    for (int i = 0; i < jsonArray.size(); i++) {
                        list.add(jsonArray.get(i).getAsJsonObject());
                    }
                } else if (isLoad) {
                    isLoad=false;
                    xRecyclerView.loadMoreComplete();
                } else {
                    xRecyclerView.refreshComplete();
                }
                adapter.notifyDataSetChanged();
                dismissLoad();
                break;
            default:
                break;
        }
    }

    /**
     * The icon bound to right_icon closes this screen.
     */
    @OnClick(R.id.right_icon)
    public void onViewClicked() {
        finish();
    }
}
