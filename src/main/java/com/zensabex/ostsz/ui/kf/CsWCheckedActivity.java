/*
 * Shows a paged list of orders fetched with pullCsUnChekc for the member id stored under "kf_id",
 * with the search bar hidden, and opens MakeSureActivity for any order that is tapped. The page
 * counter and the isLoad flag are shared by the initial load, pull-to-refresh and load-more. Each
 * of these sends the current page, advances it, and uses method code 0, so onSuccess can append to
 * the rows in list or replace them. It reuses the layout and the presenter type of
 * CsCheckedActivity.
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
import com.zensabex.ostsz.adapter.ScheduleAdapter;
import com.zensabex.ostsz.common.JsonUtil;
import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.presenter.kf.CsCheckedPresenter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alnemex.basetools.mvp.view.BaseActivity;
import com.alnemex.basetools.mvp.view.BaseUI;
import com.alnemex.basetools.utils.DateUtil;
import com.alnemex.basetools.utils.SPtools;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class CsWCheckedActivity extends BaseActivity<CsCheckedPresenter> implements BaseUI {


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
    @BindView(R.id.noDate)
    ImageView noDate;
    @BindView(R.id.search)
    Button search;
    @BindView(R.id.searchBar)
    AutoLinearLayout searchBar;
    /**
     * Sent with each request and then incremented, so it is 1 after the first load.
     */
    private int page;//页码
    private boolean isLoad;//是否加载更多
    /**
     * The same instance is handed to the adapter, and onSuccess changes it in place.
     */
    private List<JsonObject> list;
    private ScheduleAdapter adapter;
    /**
     * Read once during setup from SPtools and sent with every page request.
     */
    private String memberId;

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
        rightIcon.setImageResource(R.mipmap.back);
        titileContent.setText("厂商未确认订单");
        background.setBackgroundResource(R.color.kf);
        memberId = (String) SPtools.get(this, "kf_id", "");


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        xRecyclerView.setLayoutManager(linearLayoutManager);

        // The shared layout's search controls are hidden, because this screen has no filter and
        // requests only by page and memberId.
        searchBar.setVisibility(View.GONE);
        search.setVisibility(View.GONE);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Cleared here, so the response replaces the list even after a pending or failed load-more.
                isLoad = false;
                page = 0;
                p.doNetwork(RetrofitUtils.getApi().pullCsUnChekc(page, memberId), 0);
                page++;
            }

            @Override
            public void onLoadMore() {
                // This is set before the request so that onSuccess appends; for example, after the
                // first load it asks for page 1, and page then becomes 2.
                isLoad = true;

                p.doNetwork(RetrofitUtils.getApi().pullCsUnChekc(page, memberId), 0);
                page++;
            }
        });
        adapter = new ScheduleAdapter(this) {

            @Override
            protected void setOnItemClick(ScheduleAdapter.ViewHolder holder, final JsonObject jsonObject) {
                holder.rightPart.setVisibility(View.VISIBLE);
                holder.status.setBackgroundResource(R.color.kf);
                holder.dispatchTimeLab.setText("下单时间:");
                // Shows order_time under the label, and an absent or JSON-null value leaves the
                // time blank.
                JsonElement order_qtime = jsonObject.get("order_time");
                holder.reason.setVisibility(View.GONE);
                if (order_qtime != null && !order_qtime.isJsonNull()) {
                    holder.dispatchTime.setText(DateUtil.getFormatTime(order_qtime.getAsString()));
                } else {
                    holder.dispatchTime.setText("");
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Every tap opens MakeSureActivity whatever the status, and oid is added
                        // only when order_id is present and not JSON null.
                        Intent intent = new Intent(getBaseContext(), MakeSureActivity.class);
                        JsonElement order_id = jsonObject.get("order_id");
                        if (order_id != null && !order_id.isJsonNull()) {
                            intent.putExtra("oid", order_id.getAsString());
                        }
                        startActivity(intent);
                    }
                });
            }
        };
        list = new ArrayList<>();
        adapter.setList(list);
        xRecyclerView.setAdapter(adapter);

        // The first request uses page 0 with append mode off, so its response fills the empty
        // list.
        p.doNetwork(RetrofitUtils.getApi().pullCsUnChekc(page, memberId), 0);
        page++;
        loading();

    }

    @Override
    protected CsCheckedPresenter providePresenter() {
        return new CsCheckedPresenter(this);
    }

    @Override
    protected void removeActivity() {
        ac.removeActivity(this);
    }

    @Override
    public void onSuccess(JsonElement jsonElement, int method) {
        switch (method) {
            case 0:
                JsonObject asJsonObject = jsonElement.getAsJsonObject();
                // On this screen the rows arrive under "order" rather than "data".
                JsonElement data = asJsonObject.get("order");
                if (isLoad) {
                    // This is reset at once, so the next response replaces the rows unless another
                    // load-more sets it again.
                    isLoad = false;
                    xRecyclerView.loadMoreComplete();
                    if (JsonUtil.isSave(data)) {
                        JsonArray asJsonArray = data.getAsJsonArray();
                        for (int i = 0; i < asJsonArray.size(); i++) {
                            list.add(asJsonArray.get(i).getAsJsonObject());
                        }
                        // A batch under 10 rows, for example 4, is taken as the last page and
                        // turns off load-more.
                        if (asJsonArray.size() < 10) {
                            xRecyclerView.setNoMore(true);
                        }
                    }

                } else {
                    list.clear();
                    // refreshComplete runs only in replace mode, and load-more ends with
                    // loadMoreComplete above instead.
                    xRecyclerView.refreshComplete();
                    if (JsonUtil.isSave(data)) {
                        JsonArray asJsonArray = data.getAsJsonArray();
                        for (int i = 0; i < asJsonArray.size(); i++) {
                            list.add(asJsonArray.get(i).getAsJsonObject());
                        }
                        // Zero rows swap the list for the noDate image, while data that
                        // JsonUtil.isSave rejects leaves both views as they were, with list
                        // already cleared.
                        if (asJsonArray.size() == 0) {
                            noDate.setVisibility(View.VISIBLE);
                            xRecyclerView.setVisibility(View.GONE);
                        } else if (asJsonArray.size() < 10) {
                            noDate.setVisibility(View.GONE);
                            xRecyclerView.setVisibility(View.VISIBLE);

                            xRecyclerView.setNoMore(true);
                        } else {
                            noDate.setVisibility(View.GONE);
                            xRecyclerView.setVisibility(View.VISIBLE);

                        }
                    }

                }
                adapter.notifyDataSetChanged();
                dismissLoad();
                break;

        }
    }


    /**
     * right_icon is the only view with a click handler, and it closes this screen.
     */
    @OnClick({R.id.right_icon})
    public void onViewClicked() {
        finish();
    }
}
