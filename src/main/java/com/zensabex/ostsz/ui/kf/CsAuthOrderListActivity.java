/*
 * Lists orders fetched page by page through AuthOrder(page). It uses the same refresh and
 * load-more scheme as the other list: page moves forward after each request, and isLoad picks
 * between appending and replacing. Tapping a row opens AuthOrderActivity with the row's order_id
 * for a result. Any return from that screen reloads page 0, so the list is rebuilt from the
 * server.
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
import com.zensabex.ostsz.presenter.kf.CsAuthOrderPresent;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alnemex.basetools.mvp.view.BaseActivity;
import com.alnemex.basetools.mvp.view.BaseUI;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class CsAuthOrderListActivity extends BaseActivity<CsAuthOrderPresent> implements BaseUI {

    @BindView(R.id.right_icon)
    ImageView rightIcon;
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
    @BindView(R.id.titileContent)
    TextView titileContent;
    private ScheduleAdapter adapter;
    private List<JsonObject> list = new ArrayList<>();
    /**
     * True only between a load-more request and its response; onSuccess clears it.
     */
    private boolean isLoad;
    /**
     * Next page index: 0 on the first load and after every refresh or return from
     * AuthOrderActivity, then incremented per request.
     */
    private int page;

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
        // The title bar's icon, title text ("orders pending review") and background color are set
        // in code here, not taken from the layout.
        rightIcon.setImageResource(R.mipmap.back);
        titileContent.setText("待审核订单");
        background.setBackgroundResource(R.color.kf);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 0 and leaves page at 1, so the following load more
                // asks for page 1.
                isLoad = false;
                page = 0;
                p.AuthOrder(page);
                page++;
            }

            @Override
            public void onLoadMore() {
                isLoad = true;
                p.AuthOrder(page);
                page++;
            }
        });
        adapter = new ScheduleAdapter(this) {
            @Override
            protected void setOnItemClick(ViewHolder holder, final JsonObject jsonObject) {

                // INVISIBLE hides the reason but keeps its space, so rows keep the same height.
                holder.reason.setVisibility(View.INVISIBLE);
                holder.dispatchTimeLab.setText("完工时间:");
                JsonElement order_t_closing = jsonObject.get("order_t_closing");
                holder.status.setBackgroundResource(R.color.kf);

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getBaseContext(), AuthOrderActivity.class);
                        // The order is passed by id only; this reads order_id as a string from the
                        // row's JSON.
                        intent.putExtra("id", jsonObject.get("order_id").getAsString());
                        // Request code 10 is sent, but onActivityResult reloads whatever the code
                        // or result is.
                        startActivityForResult(intent, 10);
                    }
                });
            }
        };
        adapter.setList(list);
        xRecyclerView.setAdapter(adapter);
        p.AuthOrder(page);
        page++;
    }

    @Override
    protected CsAuthOrderPresent providePresenter() {
        return new CsAuthOrderPresent(this);
    }

    @Override
    protected void removeActivity() {
        ac.removeActivity(this);
    }

    @Override
    public void onSuccess(JsonElement result, int method) {
        switch (method) {
            case 0:
                // Load more appends the page. Fewer than 10 rows marks the end, so 4 rows stops
                // load more and 10 rows keeps it on.
                if (isLoad) {
                    isLoad = false;
                    xRecyclerView.loadMoreComplete();
                    JsonArray data = result.getAsJsonObject().get("data").getAsJsonArray();
                    for(int i=0;i<data.size();i++){
                        list.add(data.get(i).getAsJsonObject());
                    }
                    if(data.size()<10){
                        xRecyclerView.setNoMore(true);
                    }

                }else{
                    // A refresh clears first, then fills. An empty page swaps the list for the
                    // no-data image, and a page under 10 rows also turns off load more.
                    list.clear();
                    xRecyclerView.refreshComplete();
                    JsonArray data = result.getAsJsonObject().get("data").getAsJsonArray();
                    for(int i=0;i<data.size();i++){
                        list.add(data.get(i).getAsJsonObject());
                    }
                    if (data.size()==0){
                        noDate.setVisibility(View.VISIBLE);
                        xRecyclerView.setVisibility(View.GONE);
                    }else if (data.size()<10){
                        noDate.setVisibility(View.GONE);
                        xRecyclerView.setVisibility(View.VISIBLE);
                        xRecyclerView.setNoMore(true);
                    }else {
                        noDate.setVisibility(View.GONE);
                        xRecyclerView.setVisibility(View.VISIBLE);
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
        // The loading indicator is dismissed after any result code, not only code 0.
        dismissLoad();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads page 0 and leaves page at 1. Unless isLoad is still true, onSuccess takes the
        // refresh branch and replaces the list.
        page = 0;
        p.AuthOrder(page);
        page++;
    }

    /**
     * The icon bound to right_icon closes this screen.
     */
    @OnClick(R.id.right_icon)
    public void onViewClicked() {
        finish();
    }
}
