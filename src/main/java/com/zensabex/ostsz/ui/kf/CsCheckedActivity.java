/*
 * Shows a paged, searchable list of orders fetched through pullCsOrders, and handles a tap on each
 * order according to its order_status. The paging state (page and isLoad) is shared by the initial
 * load, pull-to-refresh, load-more and the search button. Each of these sends the current page and
 * then increments it, and onSuccess uses isLoad to decide whether a response appends to list or
 * replaces it. The spinner only records a filter value in valueStr, which goes out with the next
 * request and does not start one itself. Orders with status "13" can send a rebooking request,
 * whose reply returns to onSuccess as method 13.
 */
package com.zensabex.ostsz.ui.kf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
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
import com.zensabex.ostsz.common.JsonUtil;
import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.presenter.kf.CsCheckedPresenter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alnemex.basetools.mvp.view.BaseActivity;
import com.alnemex.basetools.mvp.view.BaseUI;
import com.alnemex.basetools.utils.DateUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class CsCheckedActivity extends BaseActivity<CsCheckedPresenter> implements BaseUI {
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.titileContent)
    TextView titileContent;
    @BindView(R.id.lift_icon)
    ImageView liftIcon;
    @BindView(R.id.background)
    AutoLinearLayout background;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.select)
    EditText select;
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    /**
     * Next page to request: 0 for the first, and incremented right after each request is sent, so
     * it is always one ahead of the page last asked for.
     */
    private int page;//页码
    /**
     * Read by onSuccess, where true appends the response and false clears list first.
     */
    private boolean isLoad;//是否加载更多
    /**
     * The same instance is handed to the adapter with setList, and onSuccess changes it in place
     * before calling notifyDataSetChanged.
     */
    private List<JsonObject> list;
    private ScheduleAdapter adapter;
    /**
     * Filter value from the selected spinner item, which stays null until the spinner reports a
     * selection.
     */
    private String valueStr;
    @BindView(R.id.noDate)
    ImageView noDate;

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
        titileContent.setText("厂商已确认订单");
        background.setBackgroundResource(R.color.kf);


        // The choices come from Config.searchCate, and each is a Config.Item whose getValueStr
        // becomes the filter sent with requests.
        ArrayAdapter<Config.Item> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, Config.searchCate);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(arrayAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Config.Item item = (Config.Item) adapterView.getAdapter().getItem(i);
                // This only stores the value, and the list is not reloaded until search, refresh
                // or load-more runs.
                valueStr = item.getValueStr();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        xRecyclerView.setLayoutManager(linearLayoutManager);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 0, and after this call page becomes 1, so the next
                // load-more asks for page 1.
                isLoad = false;
                page = 0;
                p.pullCsOrders(select.getText().toString(), valueStr, page);
                page++;
            }

            @Override
            public void onLoadMore() {
                // Load-more sends the current page, for example 2 after the initial load and one
                // earlier load-more, and then advances it.
                isLoad = true;

                p.pullCsOrders(select.getText().toString(), valueStr, page);
                page++;
            }
        });
        adapter = new ScheduleAdapter(this) {

            @Override
            protected void setOnItemClick(ViewHolder holder, final JsonObject jsonObject) {
                holder.rightPart.setVisibility(View.VISIBLE);
                holder.status.setBackgroundResource(R.color.kf);
                holder.dispatchTimeLab.setText("确认时间:");
                JsonElement order_qtime = jsonObject.get("order_qtime");
                holder.reason.setVisibility(View.GONE);
                // A missing or JSON-null order_qtime leaves the time blank instead of calling
                // getAsString on it.
                if (order_qtime != null && !order_qtime.isJsonNull()) {
                    holder.dispatchTime.setText(DateUtil.getFormatTime(order_qtime.getAsString()));
                } else {
                    holder.dispatchTime.setText("");
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        JsonElement order_status = jsonObject.get("order_status");
                        // A tap does nothing unless JsonUtil.isSave accepts the status, and status
                        // "10" is also a no-op.
                        if (JsonUtil.isSave(order_status)) {
                            switch (order_status.getAsString()) {
                                case "10":
                                    break;
                                case "12":
                                    Intent intent1 = new Intent(getBaseContext(), AuthOrderActivity.class);
                                    // This branch reads order_id without the null check used in
                                    // the other branches, so it relies on the field being present.
                                    intent1.putExtra("id", jsonObject.get("order_id").getAsString());
                                    startActivity(intent1);
                                    break;
                                case "13":
                                    // Index 0 of these two choices sends a rebooking request, and
                                    // index 1 opens MakeSureActivity in the same way as the
                                    // default branch.
                                    String[] s = {"从新预约", "重新派单"};
                                    new AlertDialog.Builder(CsCheckedActivity.this)
                                            .setItems(s, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    switch (i) {
                                                        case 0:
                                                            JsonElement order_id1 = jsonObject.get("order_id");
                                                            // The result arrives in onSuccess as method 13,
                                                            // which shows a confirmation and then finishes this
                                                            // screen.
                                                            p.doNetwork(RetrofitUtils.getApi().reBookingOrder(order_id1.getAsString()), 13);
                                                            loading();
                                                            break;
                                                        case 1:
                                                            Intent intent = new Intent(getBaseContext(), MakeSureActivity.class);
                                                            JsonElement order_id = jsonObject.get("order_id");
                                                            if (order_id != null && !order_id.isJsonNull()) {
                                                                intent.putExtra("oid", order_id.getAsString());
                                                            }
                                                            startActivity(intent);
                                                            break;
                                                    }
                                                    // The dialog is dismissed for either choice after
                                                    // that choice's action has started.
                                                    dialogInterface.dismiss();
                                                }
                                            }).create().show();
                                    break;


                                default:
                                    // Any other status opens MakeSureActivity, and the "oid" extra
                                    // is added only when order_id is present and not JSON null.
                                    Intent intent = new Intent(getBaseContext(), MakeSureActivity.class);
                                    JsonElement order_id = jsonObject.get("order_id");
                                    if (order_id != null && !order_id.isJsonNull()) {
                                        intent.putExtra("oid", order_id.getAsString());
                                    }
                                    startActivity(intent);
                                    break;
                            }
                        }

                    }
                });
            }
        };
        // list is attached to the adapter before the first request, because onSuccess fills this
        // same instance.
        list = new ArrayList<>();
        adapter.setList(list);
        xRecyclerView.setAdapter(adapter);
        // The initial load uses page 0, the field's default, together with the current search
        // text, and page becomes 1 for the next load-more.
        p.pullCsOrders(select.getText().toString(), valueStr, page);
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
                JsonElement data = asJsonObject.get("data");
                // isLoad keeps its value after this branch, and only refresh and search set it
                // back to false.
                if (isLoad) {
                    xRecyclerView.loadMoreComplete();
                    // JSON-null data appends nothing and leaves the no-more flag unchanged.
                    if (!data.isJsonNull()) {
                        JsonArray asJsonArray = data.getAsJsonArray();
                        for (int i = 0; i < asJsonArray.size(); i++) {
                            list.add(asJsonArray.get(i).getAsJsonObject());
                        }
                        // A batch under 10 rows is taken as the last page, so for example 7 rows
                        // sets no-more and stops further load-more.
                        if (asJsonArray.size() < 10) {
                            xRecyclerView.setNoMore(true);
                        }
                    }

                } else {
                    // In replace mode the old rows are removed even when data turns out to be JSON
                    // null, and in that case noDate and the list keep their current visibility.
                    list.clear();
                    if (!data.isJsonNull()) {
                        JsonArray asJsonArray = data.getAsJsonArray();
                        for (int i = 0; i < asJsonArray.size(); i++) {
                            list.add(asJsonArray.get(i).getAsJsonObject());
                        }
                        // An empty result shows the noDate image in place of the list, 1 to 9 rows
                        // also turn off load-more, and 10 or more leave load-more on.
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
                // These calls run in both modes, so the list view, the refresh indicator and the
                // loading dialog are all reset whichever way the rows were loaded.
                adapter.notifyDataSetChanged();
                xRecyclerView.refreshComplete();
                dismissLoad();
                break;
            case 13:
                // Confirming this success dialog closes the screen.
                new AlertDialog.Builder(this)
                        .setMessage("操作成功")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                                dialog.dismiss();
                            }
                        }).create().show();
                dismissLoad();
                break;
        }
    }


    @OnClick({R.id.right_icon, R.id.search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // right_icon shows the back image that was set in logicAfterInitView.
            case R.id.right_icon:
                finish();
                break;
            case R.id.search:
                // Search resets paging in the same way as refresh, uses the current text and
                // spinner value, and also shows the loading indicator.
                isLoad = false;
                page = 0;
                p.pullCsOrders(select.getText().toString(), valueStr, page);
                page++;
                loading();
                break;
        }
    }
}
