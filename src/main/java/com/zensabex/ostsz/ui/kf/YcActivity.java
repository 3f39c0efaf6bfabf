/*
 * Shows a paged, pull-to-refresh list of orders for the member id read from preferences, and draws
 * each row and handles its tap according to the row's order_status string. The presenter fetches
 * pages through pullInfo and hands the replies back to onSuccess. onSuccess fills the shared list
 * that the adapter renders, and the page counter and isLoadM flag tell it whether to replace the
 * rows or append to them. Tapping a row either opens another screen with the order id or offers a
 * dialog whose choices send a request tagged 30. A success with that tag shows a confirmation and
 * closes this screen.
 */
package com.zensabex.ostsz.ui.kf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zensabex.ostsz.R;
import com.zensabex.ostsz.adapter.ScheduleAdapter;
import com.zensabex.ostsz.common.JsonUtil;
import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.presenter.kf.YcPresenter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alnemex.basetools.mvp.view.BaseActivity;
import com.alnemex.basetools.mvp.view.BaseUI;
import com.alnemex.basetools.utils.DateUtil;
import com.alnemex.basetools.utils.SPtools;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for YcPresenter: the presenter is created in providePresenter, and request
 * results come back through onSuccess with an integer tag.
 */
public class YcActivity extends BaseActivity<YcPresenter> implements BaseUI {
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    /**
     * Backing rows for the adapter. The same instance is handed to the adapter once in
     * logicAfterInitView, so onSuccess changes it in place and then notifies the adapter instead
     * of replacing it.
     */
    private List<JsonObject> list = new ArrayList<>();
    /**
     * Member id read from preferences under "kf_id", or an empty string when absent; it is sent
     * with every page request.
     */
    private String memId;
    /**
     * Index of the next page to request. It is advanced right after each request is issued, so it
     * stays one ahead of the page in flight.
     */
    private int page;
    /**
     * True when the pending page came from load-more, so onSuccess appends; false for the first
     * load and for refresh, so onSuccess clears first. Only one value is kept, so it reflects the
     * latest request.
     */
    private boolean isLoadM;
    @BindView(R.id.noDate)
    ImageView noDate;

    @Override
    protected void logicBeforeInitView() {
        ac.addActivity(this);
        // The cast relies on the stored value being a String; the default keeps memId non-null.
        memId = (String) SPtools.get(this, "kf_id", "");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_kf_yc;
    }

    @Override
    protected void logicAfterInitView() {
        xRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Refresh restarts paging at 0, while load-more requests the current page; both advance
        // page afterwards. Example: the first load asks for page 0 (page becomes 1), load-more
        // asks for 1 (page becomes 2), and a refresh asks for 0 again (page becomes 1).
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Cleared before the request so that the reply replaces the list rather than being
                // appended to it.
                isLoadM = false;
                page=0;
                p.pullInfo(page, memId);
                page++;
            }

            @Override
            public void onLoadMore() {
                isLoadM = true;
                p.pullInfo(page, memId);
                page++;
            }
        });
        // The row hook both styles the row and wires its tap. Each status case picks the label
        // text and the timestamp field to format, and statuses 10 through 21 also show a reason
        // text.
        ScheduleAdapter adapter = new ScheduleAdapter(this) {
            @Override
            protected void setOnItemClick(ViewHolder holder, JsonObject jsonObject) {
                // Visibility is reset first because row views are reused: reason stays hidden
                // unless a status case below turns it on.
                holder.rightPart.setVisibility(View.VISIBLE);
                holder.status.setVisibility(View.INVISIBLE);
                holder.reason.setVisibility(View.GONE);
                JsonElement order_status = jsonObject.get("order_status");
                // A missing or JSON-null status skips all label and time setting for this row.
                if (order_status != null&&!order_status.isJsonNull()) {
                    switch (order_status.getAsString()) {
                        case "2":
                            holder.dispatchTimeLab.setText("上门时间：");
                            JsonElement order_ytime1 = jsonObject.get("order_ytime");
                            // Each time is formatted only when JsonUtil.isSave accepts the
                            // element; otherwise the time text is left as it was.
                            if (JsonUtil.isSave(order_ytime1)) {
                                holder.dispatchTime.setText(DateUtil.getFormatTime(order_ytime1.getAsString()));
                            }
                            break;
                        case "3":
                            holder.dispatchTimeLab.setText("接单时间：");
                            JsonElement order_meettime = jsonObject.get("order_meettime");
                            if (JsonUtil.isSave(order_meettime)) {
                                holder.dispatchTime.setText(DateUtil.getFormatTime(order_meettime.getAsString()));
                            }
                            break;
                        case "4":
                            holder.dispatchTimeLab.setText("预约时间：");
                            JsonElement order_ytime = jsonObject.get("order_ytime");
                            if (JsonUtil.isSave(order_ytime)) {
                                holder.dispatchTime.setText(DateUtil.getFormatTime(order_ytime.getAsString()));
                            }
                            break;
                        case "10":
                            holder.reason.setText("厂家返回异常 ");
                            holder.reason.setVisibility(View.VISIBLE);
                            holder.dispatchTimeLab.setText("下单时间：");
                            JsonElement time = jsonObject.get("torder_time");
                            if (JsonUtil.isSave(time)) {
                                holder.dispatchTime.setText(DateUtil.getFormatTime(time.getAsString()));
                            }
                            break;
                        case "11":
                            holder.reason.setText("超时未接单 ");
                            holder.reason.setVisibility(View.VISIBLE);
                            holder.dispatchTimeLab.setText("下单时间：");
                            JsonElement order_time = jsonObject.get("order_time");
                            if (JsonUtil.isSave(order_time)) {
                                holder.dispatchTime.setText(DateUtil.getFormatTime(order_time.getAsString()));
                            }
                            break;
                        case "13":
                            holder.reason.setText("预约失败");
                            holder.reason.setVisibility(View.VISIBLE);
                            holder.dispatchTimeLab.setText("接单时间：");
                            JsonElement order_meettim = jsonObject.get("order_meettime");
                            if (JsonUtil.isSave(order_meettim)) {
                                holder.dispatchTime.setText(DateUtil.getFormatTime(order_meettim.getAsString()));
                            }
                            break;
                        case "14":
                            holder.reason.setText("修改预约时间");
                            holder.reason.setVisibility(View.VISIBLE);
                            holder.dispatchTimeLab.setText("预约时间：");
                            JsonElement order_ytime3 = jsonObject.get("order_ytime");
                            if (JsonUtil.isSave(order_ytime3)) {
                                holder.dispatchTime.setText(DateUtil.getFormatTime(order_ytime3.getAsString()));
                            }
                            break;
                        case "15":
                            holder.reason.setText("放弃订单");
                            holder.reason.setVisibility(View.VISIBLE);
                            holder.dispatchTimeLab.setText("下单时间：");
                            JsonElement torder_time = jsonObject.get("torder_time");
                            if (JsonUtil.isSave(torder_time)) {
                                holder.dispatchTime.setText(DateUtil.getFormatTime(torder_time.getAsString()));
                            }
                            break;
                        case "19":
                            holder.reason.setText("复尺异常");
                            holder.reason.setVisibility(View.VISIBLE);
                            holder.dispatchTimeLab.setText("签到时间：");
                            JsonElement order_q_time = jsonObject.get("order_q_time");
                            if (JsonUtil.isSave(order_q_time)) {
                                holder.dispatchTime.setText(DateUtil.getFormatTime(order_q_time.getAsString()));
                            }
                            break;
                        case "20":
                            holder.reason.setText("未接单");
                            holder.reason.setVisibility(View.VISIBLE);
                            holder.dispatchTimeLab.setText("下单时间：");
                            JsonElement torder_ti = jsonObject.get("torder_time");
                            if (JsonUtil.isSave(torder_ti)) {
                                holder.dispatchTime.setText(DateUtil.getFormatTime(torder_ti.getAsString()));
                            }
                            break;
                        case "21":
                            holder.reason.setText("不符合测量条件");
                            holder.reason.setVisibility(View.VISIBLE);
                            holder.dispatchTimeLab.setText("接单时间：");
                            JsonElement torder_t = jsonObject.get("order_ytime");
                            if (JsonUtil.isSave(torder_t)) {
                                holder.dispatchTime.setText(DateUtil.getFormatTime(torder_t.getAsString()));
                            }
                            break;
                    }
                }
                holder.status.setBackgroundResource(R.color.kf);
                // The listener is reattached on every bind and captures this row's jsonObject, so
                // a tap acts on the order the row currently shows.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Status is read again at tap time from the same object, so tapping a row
                        // without a status does nothing.
                        JsonElement order_status = jsonObject.get("order_status");
                        if (order_status != null&&!order_status.isJsonNull()) {
                            Intent intent=new Intent();
                            // Every branch that opens a screen passes the order id under "id".
                            // order_id must be present, since get would otherwise return null
                            // here.
                            intent.putExtra("id",jsonObject.get("order_id").getAsString());
                            switch (order_status.getAsString()) {
                                case "2":
                                    intent.setClass(getBaseContext(), AddOrderActivity.class);
                                    startActivity(intent);
                                    break;
                                case "3":
                                    intent.setClass(getBaseContext(), MakeSureActivity.class);
                                    startActivity(intent);
                                    break;
                                case "4":
                                    intent.setClass(getBaseContext(), MakeSureActivity.class);
                                    startActivity(intent);
                                    break;
                                case "10":
                                    intent.setClass(getBaseContext(), AddOrderActivity.class);
                                    startActivity(intent);
                                    break;
                                case "11":
                                    intent.setClass(getBaseContext(), MakeSureActivity.class);
                                    startActivity(intent);
                                    break;
                                case "13": {
                                    // Choice 0 reuses the prepared intent to open
                                    // PickWorkerActivty and closes this screen. Choice 1 sends the
                                    // reBooking request tagged 30, and its success is handled in
                                    // onSuccess.
                                    final String[] selector={"从新派单","从新预约"};
                                    new AlertDialog.Builder(YcActivity.this)
                                            .setItems(selector, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    switch (which) {
                                                        case 0:
                                                            intent.setClass(getBaseContext(), PickWorkerActivty.class);
                                                            startActivity(intent);
                                                            finish();
                                                            break;
                                                        case 1:
                                                            // The loading indicator starts after the request is
                                                            // sent; onSuccess calls dismissLoad when the reply
                                                            // arrives.
                                                            p.doNetwork(RetrofitUtils.getApi().reBooking(jsonObject.get("order_id").getAsString()), 30);
                                                            loading();
                                                            break;
                                                    }
                                                }
                                            })
                                            .create()
                                            .show();
                                }
                                    break;
                                case "14":
                                    // Only the positive button sends the reset request; the
                                    // negative button just dismisses the dialog.
                                    new AlertDialog.Builder(YcActivity.this)
                                            .setMessage("确定重置预约状态")
                                            .setPositiveButton("确定" , new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    p.doNetwork(RetrofitUtils.getApi().reBookingOrder(jsonObject.get("order_id").getAsString()),30);
                                                    loading();
                                                    dialogInterface.dismiss();
                                                }
                                            }).setNegativeButton("取消" , new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();
                                        }
                                    }).create().show();
                                    break;
                                case "15":
                                    intent.setClass(getBaseContext(), MakeSureActivity.class);
                                    startActivity(intent);
                                    break;
                                case "19": {
                                    // Choice 0 sends reWorking and choice 1 sends reBooking, both
                                    // tagged 30, so either success reaches the same confirmation
                                    // dialog.
                                    String[] select = {"开始施工", "从新预约"};
                                    new AlertDialog.Builder(YcActivity.this)
                                            .setItems(select, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    switch (which) {
                                                        case 0:
                                                            p.doNetwork(RetrofitUtils.getApi().reWorking(jsonObject.get("order_id").getAsString()), 30);
                                                            loading();
                                                            break;
                                                        case 1:
                                                            p.doNetwork(RetrofitUtils.getApi().reBooking(jsonObject.get("order_id").getAsString()), 30);
                                                            loading();
                                                            break;
                                                    }
                                                }
                                            })
                                            .create()
                                            .show();
                                }
                                    break;
                                case "20":
                                    intent.setClass(getBaseContext(), MakeSureActivity.class);
                                    startActivity(intent);
                                    break;
                                // Offers the same choices and actions as status 13.
                                case "21":{
                                    final String[] selector={"从新派单","从新预约"};
                                    new AlertDialog.Builder(YcActivity.this)
                                            .setItems(selector, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    switch (which) {
                                                        case 0:
                                                            intent.setClass(getBaseContext(), PickWorkerActivty.class);
                                                            startActivity(intent);
                                                            finish();
                                                            break;
                                                        case 1:
                                                            p.doNetwork(RetrofitUtils.getApi().reBooking(jsonObject.get("order_id").getAsString()), 30);
                                                            loading();
                                                            break;
                                                    }
                                                }
                                            })
                                            .create()
                                            .show();
                                }
                                    break;
                            }
                        }
                    }
                });
            }
        };
        // The shared list is handed over before the first request, so later notifyDataSetChanged
        // calls see the rows that onSuccess adds.
        adapter.setList(list);
        xRecyclerView.setAdapter(adapter);
        // The first load uses page 0 while isLoadM is still false, so its reply is handled like a
        // refresh.
        p.pullInfo(page, memId);
        page++;
        loading();
    }

    @Override
    protected YcPresenter providePresenter() {
        return new YcPresenter(this);
    }

    @Override
    protected void removeActivity() {
        ac.removeActivity(this);

    }

    /**
     * Dispatches on the request tag: 0 carries a page of orders and 30 the outcome of an order
     * action. dismissLoad runs after any tag, including tags not handled here.
     */
    @Override
    public void onSuccess(JsonElement result, int method) {
        switch (method) {
            case 0:
                JsonElement order = result.getAsJsonObject().get("order");
                // A missing or null "order" field leaves both the list and the XRecyclerView state
                // unchanged.
                if (order != null&&!order.isJsonNull()) {
                    JsonArray jsonArray = order.getAsJsonArray();
                    if (isLoadM) {
                        xRecyclerView.loadMoreComplete();
                        // Fewer than 10 rows is taken as the last page. For example, a load-more
                        // reply of 7 rows appends them and turns further load-more off.
                        if (jsonArray.size() < 10) {
                            xRecyclerView.setNoMore(true);
                        }
                    } else {
                        // On the refresh path, old rows are cleared first. An empty reply shows
                        // the noDate image and hides the list; fewer than 10 rows shows the list
                        // and stops load-more; 10 or more rows just shows the list.
                        list.clear();
                        xRecyclerView.refreshComplete();
                        if (jsonArray.size() == 0) {
                            noDate.setVisibility(View.VISIBLE);
                            xRecyclerView.setVisibility(View.GONE);
                        } else if (jsonArray.size() < 10) {
                            noDate.setVisibility(View.GONE);
                            xRecyclerView.setVisibility(View.VISIBLE);
                            xRecyclerView.setNoMore(true);
                        }else{
                            noDate.setVisibility(View.GONE);
                            xRecyclerView.setVisibility(View.VISIBLE);
                        }
                    }
                    // Rows are appended in reply order after either path, so after a refresh the
                    // list holds only the new page.
                    for (int i = 0; i < jsonArray.size(); i++) {
                        list.add(jsonArray.get(i).getAsJsonObject());

                    }
                    // getAdapter returns the adapter set in logicAfterInitView, which reads the
                    // same list.
                    xRecyclerView.getAdapter().notifyDataSetChanged();
                }
                break;
            case 30:
                // Confirmation for a tag 30 action. Pressing its button also finishes this screen,
                // so the user returns to the previous one.
                new AlertDialog.Builder(this)
                        .setMessage("操作成功")
                        .setPositiveButton("确定",new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                finish();
                            }
                        })
                        .create()
                        .show();
                break;

        }
        dismissLoad();
    }

    /**
     * Bound to the right_icon view; it closes the screen.
     */
    @OnClick(R.id.right_icon)
    public void onViewClicked() {
        finish();
    }
}
