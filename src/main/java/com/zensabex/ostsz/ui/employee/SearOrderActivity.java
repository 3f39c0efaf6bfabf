/*
 * Runs an order search: the user picks a category in the spinner, types a term and taps search or
 * pulls to refresh, and the JSON "order" array in the reply fills an XRecyclerView. Config.Rule
 * picks the theme and colours, and it picks the request path. Rule 2 goes through the presenter's
 * searchOrder. Any other rule sends searchOrderTerminal directly, tagged 22. onSuccess handles
 * only tag 22. The isRefrush flag links a started search to its reply and decides whether the list
 * is replaced. Tapping a row opens a measure or install detail screen according to its order_type.
 */
package com.zensabex.ostsz.ui.employee;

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
import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.presenter.employee.SearchOrderPresenter;
import com.zensabex.ostsz.ui.cs.InstallOrderDetailActivity;
import com.zensabex.ostsz.ui.cs.MeasureOrderDetailActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alnemex.basetools.mvp.view.BaseActivity;
import com.alnemex.basetools.mvp.view.BaseUI;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class SearOrderActivity extends BaseActivity<SearchOrderPresenter> implements BaseUI {

    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.lift_icon)
    ImageView liftIcon;
    @BindView(R.id.background)
    AutoLinearLayout background;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.select)
    EditText select;
    @BindView(R.id.search)
    Button search;
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    @BindView(R.id.titileContent)
    TextView titileContent;
    @BindView(R.id.noDate)
    ImageView noDate;

    /**
     * Category value of the current spinner item, set in onItemSelected and sent as the second
     * search argument.
     */
    private String valueStr;
    /**
     * Set when a search or refresh starts; tells onSuccess to stop the refresh indicator and clear
     * the list before adding rows.
     */
    private boolean isRefrush;

    /**
     * Backing rows shared with the adapter through setList, so onSuccess only has to change this
     * list and notify.
     */
    private List<JsonObject> list = new ArrayList<>();
    private ScheduleAdapter adapter;

    @Override
    protected void logicBeforeInitView() {
        // Rules 0 and 1 keep the default theme, and any other value switches to csAppTheme;
        // setTheme only affects views inflated after it, so it belongs in this step before the
        // layout.
        if (Config.Rule == 0 || Config.Rule == 1) {
        } else {
            setTheme(R.style.csAppTheme);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_kf_search_order;
    }

    @Override
    protected void logicAfterInitView() {
        // The same rule split as the theme: the text colour is black either way and only the bar
        // colour differs.
        if (Config.Rule == 0 || Config.Rule == 1) {
            titileContent.setTextColor(getResources().getColor(android.R.color.black));
            titileContent.setBackgroundResource(R.color.titileBar);
            background.setBackgroundResource(R.color.titileBar);
            search.setBackgroundResource(R.color.titileBar);
        } else {
            titileContent.setTextColor(getResources().getColor(android.R.color.black));
            titileContent.setBackgroundResource(R.color.cstitileBar);
            background.setBackgroundResource(R.color.cstitileBar);
            search.setBackgroundResource(R.color.cstitileBar);
        }

        // Spinner entries come from Config.searchCateTer; ArrayAdapter shows each Item through its
        // toString.
        ArrayAdapter<Config.Item> arrayAdapter = new ArrayAdapter<Config.Item>(this,
                android.R.layout.simple_spinner_item, Config.searchCateTer);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(arrayAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                //获取选中项的值
                Config.Item item = (Config.Item) adapterView.getAdapter().getItem(i);
                valueStr = item.getValueStr();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        xRecyclerView.setLayoutManager(manager);

        // Each bound row hides its reason view and gets a click handler that reads the row's own
        // JSON object.
        adapter = new ScheduleAdapter(this) {
            @Override
            protected void setOnItemClick(ViewHolder holder, JsonObject
                    jsonObject) {
                holder.reason.setVisibility(View.INVISIBLE);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        JsonElement orderType = jsonObject.get("order_type");
                        if (orderType != null&&!orderType.isJsonNull()) {
                            String type = orderType.getAsString();
                            Intent intent = new Intent();

                            // Example: order_type "1" opens MeasureOrderDetailActivity, "2" or "3"
                            // opens InstallOrderDetailActivity, and any other value returns
                            // without starting anything.
                            switch (type) {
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
                            String order_id = jsonObject.get("order_id").getAsString();
                            intent.putExtra("order_id", order_id);
                            startActivity(intent);
                        }
                    }
                });
            }
        };
        adapter.setList(list);
        xRecyclerView.setAdapter(adapter);
        // Pull to refresh repeats the same search with the current text and category; load more
        // requests nothing and only ends its indicator, so results come in one page.
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isRefrush = true;
                if(Config.Rule==2) {
                    p.searchOrder(select.getText().toString(), valueStr);
                }else {
                    p.doNetwork(RetrofitUtils.getApi().searchOrderTerminal(select.getText().toString(), valueStr,p.getId()), 22);
                }
            }

            @Override
            public void onLoadMore() {
                xRecyclerView.loadMoreComplete();
            }
        });

        // Kept hidden until a reply with at least one row arrives.
        xRecyclerView.setVisibility(View.GONE);
    }

    @Override
    protected void removeActivity() {

    }

    @Override
    protected SearchOrderPresenter providePresenter() {
        return new SearchOrderPresenter(this);
    }

    @OnClick({R.id.right_icon, R.id.search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_icon:
                finish();
                break;
            case R.id.search:
                // Marks the search as a fresh one so the reply replaces the old rows; the loading
                // dialog is closed in onSuccess.
                isRefrush = true;
                if(Config.Rule==2){
                    p.searchOrder(select.getText().toString(), valueStr);
                }else {
                    p.doNetwork(RetrofitUtils.getApi().searchOrderTerminal(select.getText().toString(), valueStr,p.getId()), 22);
                }
                loading();
                break;
        }
    }


    @Override
    public void onSuccess(JsonElement result, int method) {
        switch (method) {
            case 22:
                // The reply must be an object; a missing or null "order" leaves the rows as they
                // were but still ends a pending refresh.
                JsonElement elList = result.getAsJsonObject().get("order");
                if(elList!=null&&!elList.isJsonNull()){
                    JsonArray jsonArray = elList.getAsJsonArray();

                    if (isRefrush) {
                        xRecyclerView.refreshComplete();
                        isRefrush = false;
                        list.clear();

                        // Example: 0 rows shows the noDate image, 7 rows shows the list and marks
                        // no more data, and 10 or more just shows the list.
                        if (jsonArray.size() == 0) {
                            noDate.setVisibility(View.VISIBLE);
                            xRecyclerView.setVisibility(View.GONE);
                        } else if (jsonArray.size() < 10) {
                            xRecyclerView.setNoMore(true);

                            noDate.setVisibility(View.GONE);
                            xRecyclerView.setVisibility(View.VISIBLE);
                        } else {
                            noDate.setVisibility(View.GONE);
                            xRecyclerView.setVisibility(View.VISIBLE);
                        }
                    }

                    // Rows are added after the clear on a fresh search, so they replace the old
                    // ones.
                    for (int i = 0; i < jsonArray.size(); i++) {
                        list.add(jsonArray.get(i).getAsJsonObject());
                    }
                    adapter.notifyDataSetChanged();
                } else if (isRefrush) {
                    xRecyclerView.refreshComplete();
                    isRefrush = false;
                }
                break;
        }
        // Runs for every reply tag, so the loading dialog closes even when the tag is not 22.
        dismissLoad();
    }
}
