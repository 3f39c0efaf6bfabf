/*
 * Lists checked orders for the group id in the launch intent, page by page, and opens an employee
 * check screen for the tapped order. Setup in logicAfterInitView hides search, attaches the
 * adapter to a list shared with onSuccess, sets the title from gid and asks pullCheckedOrder for
 * page 0. Refresh and load-more ask for further pages, and onSuccess replaces or extends the list
 * depending on isLoad. A tapped row is converted from its JSON into a BookingBean.OrderBean and
 * passed whole to the next screen.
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

public class CheckedOrderListActivityC extends BaseActivity<CheckedOrderListPresent> implements BaseUI {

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
     * Taken from the "gid" extra. It remains 0 without that extra, in which case no title is
     * chosen and "0" is sent with each request.
     */
    private int gid;
    /**
     * Next page number. Example: the initial request uses 0 and leaves 1, load-more uses 1 and
     * leaves 2, and a refresh uses 0 again and leaves 1.
     */
    private int page;
    /**
     * Set while a load-more is in flight; onSuccess reads it to append rather than replace, then
     * clears it.
     */
    private boolean isLoad;
    /**
     * The adapter holds this same list through setList, so onSuccess changes it in place before
     * notifyDataSetChanged.
     */
    private List<JsonObject> list = new ArrayList<>();
    private com.zensabex.ostsz.adapter.ServiceCheckOderAdapter adapter;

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
                // A refresh resets paging to 0 so that the response replaces the list.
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
        adapter = new com.zensabex.ostsz.adapter.ServiceCheckOderAdapter(this) {
            @Override
            protected void setOnItemClick(ViewHolder holder, JsonObject jsonObject) {
                holder.dispatchTimeLab.setText("完工时间:");
                JsonElement order_t_closing = jsonObject.get("order_t_closing");
                if (JsonUtil.isSave(order_t_closing)) {
                    holder.dispatchTime.setText(DateUtil.getFormatTime(order_t_closing.getAsString()));
                } else {
                    holder.dispatchTime.setText("");
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        String order_type = jsonObject.get("order_type").getAsString();
                        // "1" opens EmpMeasureCheckActivity, and "2" and "3" both open
                        // EmpInstallCheckOrderActivity. Any other order_type returns early, so the
                        // tap does nothing.
                        switch (order_type) {
                            case "1":
                                intent.setClass(getBaseContext(), EmpMeasureCheckActivity.class);
                                break;
                            case "2":
                                intent.setClass(getBaseContext(), EmpInstallCheckOrderActivity.class);
                                break;
                            case "3":
                                intent.setClass(getBaseContext(), EmpInstallCheckOrderActivity.class);
                                break;
                            default:
                                return;
                        }
                        // The whole row is converted through its JSON text into a
                        // BookingBean.OrderBean and sent under the "order" extra, not just an id.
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
        if (intent.hasExtra("gid")) {
            gid = intent.getIntExtra("gid", -1);
        }

        // Titles exist only for gid 1, 2, 4 and 5; any other value leaves the layout's title
        // unchanged.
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
        }

        // Initial request for page 0. The loading() call is matched by dismissLoad() in onSuccess.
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
        // Only method 0 is handled. Any other value is ignored, and a pending refresh or load-more
        // is left unfinished.
        switch (method) {
            case 0:
                JsonElement data = result.getAsJsonObject().get("data");

                // When "data" is missing or JSON null, the pending refresh or load-more is still
                // completed, but the list stays unchanged.
                if (data != null && !data.isJsonNull()) {
                    JsonArray jsonArray = data.getAsJsonArray();
                    // A refresh empties the list first. Examples: 0 items shows the noDate image
                    // and hides the list, 4 items shows the list and marks no more pages, and 10
                    // or more items keeps load-more enabled.
                    if (!isLoad) { // 刷新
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
                        isLoad = false;
                        xRecyclerView.loadMoreComplete();
                        // Fewer than 10 items means this was the last page, so scroll-to-bottom
                        // loading is switched off.
                        if (jsonArray.size() < 10) xRecyclerView.setNoMore(true);
                    }
                    // getAsJsonObject is applied to every entry, so each element of the array has
                    // to be a JSON object.
                    for (int i = 0; i < jsonArray.size(); i++) {
                        list.add(jsonArray.get(i).getAsJsonObject());
                    }
                } else if (isLoad) {
                    isLoad = false;
                    xRecyclerView.loadMoreComplete();
                } else {
                    xRecyclerView.refreshComplete();
                }
                // Reached for every method-0 response, with or without data, so the adapter
                // refresh and dismissLoad always run.
                adapter.notifyDataSetChanged();
                dismissLoad();

                break;
        }
    }

    @OnClick(R.id.right_icon)
    public void onViewClicked() {
        this.finish();
    }
}
