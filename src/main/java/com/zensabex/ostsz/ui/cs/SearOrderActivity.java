/*
 * Searches orders by typed text and a category picked from a spinner, lists the results in a
 * pull-to-refresh XRecyclerView, and opens a detail screen for a tapped row. The search button and
 * a pull-down refresh both call the presenter's searchOrder with the field text and valueStr. Only
 * the refresh path sets isRefrush, so onSuccess knows to end the refresh animation. onSuccess
 * replaces the list from the "order" array when the method id is 22, and hides the loading
 * indicator for every id. Load-more does no paging and ends at once.
 */
package com.zensabex.ostsz.ui.cs;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zensabex.ostsz.R;
import com.zensabex.ostsz.adapter.ScheduleAdapter;
import com.zensabex.ostsz.common.Config;
import com.zensabex.ostsz.presenter.employee.SearchOrderPresenter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alnemex.basetools.mvp.view.BaseActivity;
import com.alnemex.basetools.mvp.view.BaseUI;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述: 搜索订单
 */
public class SearOrderActivity extends BaseActivity<SearchOrderPresenter> implements BaseUI {

    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.titileContent)
    TextView titileContent;
    @BindView(R.id.lift_icon)
    ImageView liftIcon;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.background)
    AutoLinearLayout background;
    @BindView(R.id.search)
    Button search;
    @BindView(R.id.select)
    EditText select;
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;

    private ScheduleAdapter adapter;
    /**
     * Backing list handed to the adapter; onSuccess clears and refills it and then notifies the
     * adapter.
     */
    private List<JsonObject> list = new ArrayList<>();
    /**
     * True only while a pull-down refresh is waiting for its response.
     */
    private boolean isRefrush ;
    /**
     * Value of the spinner's current Config.Item. It is null until the spinner reports a
     * selection.
     */
    private String valueStr;

    @Override
    protected void logicBeforeInitView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_kf_search_order;
    }

    @Override
    protected void logicAfterInitView() {
        // Rule 0 and 1 use the titileBar colour, and any other value uses cstitileBar. The title
        // text is black in both branches.
        if (Config.Rule!=1&&Config.Rule!=0){
            titileContent.setTextColor(getResources().getColor(android.R.color.black));
            titileContent.setBackgroundResource(R.color.cstitileBar);
            background.setBackgroundResource(R.color.cstitileBar);
            search.setBackgroundResource(R.color.cstitileBar);
        }else {
            titileContent.setTextColor(getResources().getColor(android.R.color.black));
            titileContent.setBackgroundResource(R.color.titileBar);
            background.setBackgroundResource(R.color.titileBar);
            search.setBackgroundResource(R.color.titileBar);
        }
        // ArrayAdapter shows each Config.Item through its toString.
        ArrayAdapter<Config.Item> arrayAdapter=new ArrayAdapter<>(this,android.R.layout.simple_spinner_item,Config.searchCateTer);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(arrayAdapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Read back through the adapter and cast, so searchCateTer must hold Config.Item
                // entries.
                Config.Item item= (Config.Item) adapterView.getAdapter().getItem(i);
                valueStr=item.getValueStr();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        LinearLayoutManager manager=new LinearLayoutManager(this);
        xRecyclerView.setLayoutManager(manager);

        adapter =new ScheduleAdapter(this){
            @Override
            protected void setOnItemClick(ViewHolder holder, final JsonObject jsonObject) {
                // INVISIBLE hides the reason view but keeps its space in the row layout.
                holder.reason.setVisibility(View.INVISIBLE);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        JsonElement order_type=jsonObject.get("order_type");
                        // Rows without an order_type ignore taps.
                        if(order_type==null||order_type.isJsonNull())return;
                        String type=order_type.getAsString();
                        Intent intent=new Intent();
                        // For example "1" opens MeasureOrderDetailActivity, "2" and "3" both open
                        // InstallOrderDetailActivity, and any other value returns without starting
                        // anything.
                        switch (type){
                            case "1":
                                intent.setClass(getBaseContext(), MeasureOrderDetailActivity.class);
                                break;
                            case "2":
                                intent.setClass(getBaseContext(), InstallOrderDetailActivity.class);
                                break;
                            case "3":
                                intent.setClass(getBaseContext(), InstallOrderDetailActivity.class);
                                break;
                            default:
                                return;
                        }
                        String order_id=jsonObject.get("order_id").getAsString();
                        intent.putExtra("order_id",order_id);
                        startActivity(intent);

                    }
                });

            }
        };
        adapter.setList(list);
        xRecyclerView.setAdapter(adapter);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isRefrush=true;
                // No loading() call here, because the list header already shows refresh progress.
                p.searchOrder(select.getText().toString(),valueStr);

            }

            @Override
            public void onLoadMore() {
                // There is no paging; ending at once stops the footer from spinning.
                xRecyclerView.loadMoreComplete();
            }
        });
    }

    @Override
    protected SearchOrderPresenter providePresenter() {
        return new SearchOrderPresenter(this);
    }

    @Override
    protected void removeActivity() {

    }

    @Override
    public void onSuccess(JsonElement result, int method) {
        if(method==22){
            JsonElement order=result.getAsJsonObject().get("order");
            // A missing or null "order" keeps the previous results on screen.
            if(order!=null&&!order.isJsonNull()){
                JsonArray jsonArray=order.getAsJsonArray();
                list.clear();
                for(int i=0;i<jsonArray.size();i++){
                    // Every array element must be a JSON object.
                    list.add(jsonArray.get(i).getAsJsonObject());
                }
                adapter.notifyDataSetChanged();
            }
        }
        // Ends the refresh only for refresh-started requests. The flag is reset so a later button
        // search does not call refreshComplete.
        if(isRefrush){
            xRecyclerView.refreshComplete();
            isRefrush=false;
        }
        dismissLoad();
    }

    @OnClick({R.id.right_icon, R.id.search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_icon:
                finish();
                break;
            case R.id.search:
                // Unlike a refresh, a button search shows the loading dialog.
                p.searchOrder(select.getText().toString(),valueStr);
                loading();
                break;
        }
    }
}
