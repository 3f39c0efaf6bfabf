/*
 * Paged list of checked orders for one party type (gid). Each page is fetched with
 * pullCheckedOrder(page, gid), and the reply arrives in onSuccess under code 0. The page counter
 * and the isLoad flag are shared between the refresh/load-more listener and onSuccess, which
 * decides from isLoad whether to replace or append rows. Tapping a row opens the matching measure
 * or install check screen with the row converted to BookingBean.OrderBean.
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
import com.zensabex.ostsz.ui.employee.EmpInstallCheckOrderActivity;
import com.zensabex.ostsz.ui.employee.EmpMeasureCheckActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alnemex.basetools.mvp.view.BaseActivity;
import com.alnemex.basetools.mvp.view.BaseUI;
import com.alnemex.basetools.utils.DateUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class CheckedOrderListActivityA extends BaseActivity<CheckedOrderListPresent> implements BaseUI {
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.lift_icon)
    ImageView liftIcon;
    @BindView(R.id.titileContent)
    TextView titileContent;
    @BindView(R.id.background)
    AutoLinearLayout background;
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    @BindView(R.id.noDate)
    ImageView noDate;
    @BindView(R.id.search)
    Button search;
    @BindView(R.id.searchBar)
    AutoLinearLayout searchBar;
    /**
     * Index of the next page to request. It is advanced right after each request, not on reply.
     * For example, the first load requests 0 and leaves 1, load-more requests 1 and leaves 2, and
     * refresh requests 0 again and leaves 1.
     */
    private int page;
    /**
     * Taken from the intent's "gid" extra; when absent it stays 0, no title case matches, and "0"
     * is sent.
     */
    private int gid;
    private ServiceCheckOderAdapter adapter;
    /**
     * Handed to the adapter; onSuccess clears or appends to it and then calls
     * notifyDataSetChanged.
     */
    private List<JsonObject> list = new ArrayList<JsonObject>();
    /**
     * True only while a load-more request is outstanding; onSuccess resets it after appending.
     */
    private boolean isLoad;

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
                isLoad = false;
                page = 0;
                p.pullCheckedOrder(page, String.valueOf(gid));
                page++;
            }

            @Override
            public void onLoadMore() {
                isLoad = true;
                p.pullCheckedOrder(page, String.valueOf(gid));
                page++;
            }
        });
        adapter = new ServiceCheckOderAdapter(this) {
            @Override
            protected void setOnItemClick(ServiceCheckOderAdapter.ViewHolder holder, JsonObject jsonObject) {
                // Rows here show the completion time from order_t_closing, formatted by DateUtil,
                // or a blank when the field is missing.
                holder.dispatchTimeLab.setText("完工时间：");
                JsonElement order_t_closing = jsonObject.get("order_t_closing");
                if (JsonUtil.isSave(order_t_closing))
                    holder.dispatchTime.setText(DateUtil.getFormatTime(order_t_closing.getAsString()));
                else
                    holder.dispatchTime.setText("");
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        // Read without a null check, so each row needs order_type. Types 2 and 3
                        // both open the install check screen, and any other type makes the tap do
                        // nothing.
                        String order_type = jsonObject.get("order_type").getAsString();
//                        1表示测量，2表示安装
                        switch (order_type) {
//                            测量
                            case "1":
                                intent.setClass(getBaseContext(), EmpMeasureCheckActivity.class);
                                break;
//                            安装
                            case "2":
                                intent.setClass(getBaseContext(), EmpInstallCheckOrderActivity.class);
                                break;
                            case "3":
                                intent.setClass(getBaseContext(), EmpInstallCheckOrderActivity.class);
                                break;
                            default:
                                return;
                        }
                        // The row's JSON is converted to OrderBean through transToClass and passed
                        // as the "order" extra.
                        BookingBean.OrderBean orderBean = (BookingBean.OrderBean) transToClass(jsonObject.toString(), BookingBean.OrderBean.class);
                        intent.putExtra("order", orderBean);
                        startActivity(intent);
                    }
                });
            }
        };
        adapter.setList(list);
        xRecyclerView.setAdapter(adapter);

        Intent intent = getIntent();
        if (intent.hasExtra("gid")) gid = intent.getIntExtra("gid", -1);
        // Sets only the title; the list request uses the same gid regardless of which case
        // matched.
        switch (gid) {
            case 1://厂家
                titileContent.setText("厂家对账单");
                break;
            case 4://师傅
                titileContent.setText("师傅账单");

                break;
            case 2://服务商
                titileContent.setText("服务商账单");
                break;
            case 5://辅料商
                titileContent.setText("辅料商账单");
                break;
        }
        // The initial load runs with isLoad false, so onSuccess treats it like a refresh: the list
        // is cleared and the empty view may show.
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
        switch (method) {
            case 0://对账订单列表
                JsonElement data = result.getAsJsonObject().get("data");
                // A page with fewer than 10 rows is treated as the last one. For example, a
                // refresh returning 7 rows shows the list and disables load-more. Returning 0 rows
                // shows the noDate image and hides the list.
                if (data != null && !data.isJsonNull()) {
                    JsonArray jsonArray = data.getAsJsonArray();
                    if (!isLoad) {
                        list.clear();
                        xRecyclerView.refreshComplete();
                        if (jsonArray.size() == 0) {
                            noDate.setVisibility(View.VISIBLE);
                            xRecyclerView.setVisibility(View.GONE);
                        } else if (jsonArray.size() < 10) {
                            noDate.setVisibility(View.GONE);
                            xRecyclerView.setVisibility(View.VISIBLE);
                            xRecyclerView.setNoMore(true);
                        } else {
                            noDate.setVisibility(View.GONE);
                            xRecyclerView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Cleared so a later refresh reply is not mistaken for a load-more.
                        isLoad = false;
                        xRecyclerView.loadMoreComplete();
                        if (jsonArray.size() < 10)
                            xRecyclerView.setNoMore(true);
                    }
                    // Rows are appended after the optional clear above, so a refresh replaces the
                    // list and a load-more extends it.
                    for (int i = 0; i < jsonArray.size(); i++) {
                        list.add(jsonArray.get(i).getAsJsonObject());
                    }
                } else if (isLoad) {
                    isLoad = false;
                    xRecyclerView.loadMoreComplete();
                } else {
                    xRecyclerView.refreshComplete();
                }
                adapter.notifyDataSetChanged();
                dismissLoad();
                break;
        }
    }

    @OnClick(R.id.right_icon)
    public void onViewClicked() {
        finish();
    }
}
