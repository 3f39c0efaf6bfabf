/*
 * Lets the user type a query, pick a search category from a spinner and list the matching orders;
 * tapping an order opens a detail screen chosen by its order type. The spinner listener keeps the
 * chosen category's value in valueStr, and the search button sends it with the typed text to the
 * presenter and shows a loading indicator. onSuccess then refills the shared list and refreshes
 * the adapter. The adapter holds the same list instance, so results must be written into it in
 * place and not by replacing the field.
 */
package com.zensabex.ostsz.ui.kf;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zensabex.ostsz.R;
import com.zensabex.ostsz.adapter.ScheduleAdapter;
import com.zensabex.ostsz.common.Config;
import com.zensabex.ostsz.presenter.kf.SearchOrderPresenter;
import com.zensabex.ostsz.ui.cs.InstallOrderDetailActivity;
import com.zensabex.ostsz.ui.cs.MeasureOrderDetailActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alnemex.basetools.mvp.view.BaseActivity;
import com.alnemex.basetools.mvp.view.BaseUI;

import java.util.ArrayList;
import java.util.List;

public class SearchOrderActivity extends BaseActivity<SearchOrderPresenter> implements BaseUI {
    @BindView(R.id.select)
    EditText select;
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    @BindView(R.id.noDate)
    ImageView noDate;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.right_icon)
    ImageView rightIcon;

    /**
     * Value of the category last reported by the spinner; null until a selection is reported, and
     * sent as-is with each search.
     */
    private String valueStr;
    /**
     * Backing list handed to the adapter through setList; onSuccess clears and refills this same
     * object so the adapter sees the new rows.
     */
    private List<JsonObject> list = new ArrayList<>();
    private ScheduleAdapter adapter;

    @Override
    public void onSuccess(JsonElement result, int method) {
        // Only results tagged 22 are handled; other tags fall through without calling dismissLoad.
        switch (method) {
            case 22:
                JsonElement order = result.getAsJsonObject().get("order");
                // A missing or JSON-null "order" keeps the previous rows and visibility, but the
                // loading indicator is still dismissed below.
                if (order != null && !order.isJsonNull()) {
                    JsonArray jsonArray = order.getAsJsonArray();
                    list.clear();
                    for (int i = 0; i < jsonArray.size(); i++)
                        list.add(jsonArray.get(i).getAsJsonObject());
                    // Three cases by result count: 0 shows the noDate placeholder and hides the
                    // list; 1 to 9 (e.g. 7) shows the list and marks it as having no more pages;
                    // 10 or more shows the list without touching the no-more flag.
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
                    adapter.notifyDataSetChanged();
                }
                dismissLoad();
                break;
            default:
                break;
        }
    }

    @Override
    protected void logicBeforeInitView() {
        // Paired with removeActivity, which passes this activity to ac.removeActivity.
        ac.addActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_kf_search_order;
    }

    @Override
    protected void logicAfterInitView() {
        // Spinner entries come from Config.searchCate; ArrayAdapter shows each item by its
        // toString.
        ArrayAdapter<Config.Item> arrayAdapter = new ArrayAdapter<Config.Item>(this, android.R.layout.simple_spinner_item, Config.searchCate);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(arrayAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Config.Item item = (Config.Item) adapterView.getAdapter().getItem(i);
                valueStr = item.getValueStr();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        xRecyclerView.setLayoutManager(manager);
        // Anonymous ScheduleAdapter whose setOnItemClick hook attaches a click listener to each
        // bound row.
        adapter = new ScheduleAdapter(this) {
            @Override
            protected void setOnItemClick(ViewHolder holder, JsonObject jsonObject) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Rows with no or null order_type do nothing; type "1" opens the measure
                        // detail and adds order_c_accounts as "accounts" when present, "2" and "3"
                        // open the install detail, and any other type returns before an intent is
                        // started.
                        JsonElement order_type = jsonObject.get("order_type");
                        if (order_type != null && !order_type.isJsonNull()) {
                            String type = order_type.getAsString();
                            Intent intent = new Intent();
                            switch (type) {
                                case "1":
                                    intent.setClass(getBaseContext(), MeasureOrderDetailActivity.class);
                                    JsonElement order_c_accounts = jsonObject.get("order_c_accounts");
                                    if (order_c_accounts != null && !order_c_accounts.isJsonNull())
                                        intent.putExtra("accounts", order_c_accounts.getAsString());
                                    break;
                                case "2":
                                case "3":
                                    intent.setClass(getBaseContext(), InstallOrderDetailActivity.class);
                                    break;
                                default:
                                    return;
                            }
                            // Each detail screen that is started receives the row's order_id as a
                            // string extra.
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
        // Pull-to-refresh and load-more are both off, so the list only changes when a search
        // result arrives.
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLoadingMoreEnabled(false);
    }

    @Override
    protected SearchOrderPresenter providePresenter() {
        return new SearchOrderPresenter(this);
    }

    @OnClick({R.id.right_icon, R.id.search})
    public void onViewClicked(View view) {
        // right_icon closes the screen; search sends the current text and category value.
        switch (view.getId()) {
            case R.id.right_icon:
                finish();
                break;
            case R.id.search:
                // The request goes out before loading() shows the indicator; the tag-22 result
                // dismisses it.
                p.searchOrder(select.getText().toString(), valueStr);
                loading();
                break;
        }
    }

    @Override
    protected void removeActivity() {
        ac.removeActivity(this);
    }
}
