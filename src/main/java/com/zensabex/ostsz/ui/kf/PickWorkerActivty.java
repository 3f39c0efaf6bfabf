/*
 * Lists the workers found for an order and assigns the order to the ones the user selected. Each
 * search sends the text field, the order id from the id extra and a page number. Refresh, search
 * and the first load start again at page 0, while load-more asks for the next page. Results arrive
 * in onSuccess with code 22, where isLoadMore decides whether the page replaces or extends the
 * workers list shown by the adapter. The push button sends the member_id of every entry whose
 * isSelected flag is true, and code 1 confirms the assignment and closes the screen.
 */
package com.zensabex.ostsz.ui.kf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zensabex.ostsz.R;
import com.zensabex.ostsz.adapter.WokerAdapter;
import com.zensabex.ostsz.mudel.employee.AreaBean;
import com.zensabex.ostsz.presenter.kf.PickWorkerPresenter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alnemex.basetools.mvp.view.BaseActivity;
import com.alnemex.basetools.mvp.view.BaseUI;

import java.util.ArrayList;
import java.util.List;

public class PickWorkerActivty extends BaseActivity<PickWorkerPresenter> implements BaseUI {


    @BindView(R.id.sf)
    EditText sf;
    @BindView(R.id.workerList)
    XRecyclerView workerList;
    private String order_id;
    private List<JsonObject> workers = new ArrayList<>();
    private WokerAdapter wokerAdapter;
    /**
     * Next page to request. Every search sends the current value and then increments it, so after
     * the first load it is 1.
     */
    private int page;
    /**
     * Set only by load-more and cleared when its response arrives; it tells onSuccess to append
     * instead of replace.
     */
    private boolean isLoadMore;
    private List<String> workerIds = new ArrayList<>();

    @Override
    protected void logicBeforeInitView() {
        ac.addActivity(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_kf_pick_worker_b;
    }

    @Override
    protected void logicAfterInitView() {
        order_id = getIntent().getStringExtra("id");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        workerList.setLayoutManager(manager);
        workerList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 0 with the current search text.
                page = 0;
                p.searchWorker(sf.getText().toString(),order_id,String.valueOf(page));
                page++;
                loading();
            }

            @Override
            public void onLoadMore() {
                isLoadMore = true;
                p.searchWorker(sf.getText().toString(),order_id,String.valueOf(page));
                page++;
                loading();
            }
        });

        wokerAdapter = new WokerAdapter(this);
        // The adapter is handed the workers list once; later changes are made to that list and
        // followed by notifyDataSetChanged.
        wokerAdapter.setWorkers(workers);
        workerList.setAdapter(wokerAdapter);

        // page still holds its default of 0 here, so the first request fetches page 0.
        p.searchWorker(sf.getText().toString(),order_id,String.valueOf(page));
        page++;
        loading();
    }

    @Override
    protected PickWorkerPresenter providePresenter() {
        return new PickWorkerPresenter(this);
    }

    @Override
    protected void removeActivity() {
        ac.removeActivity(this);
    }

    @Override
    public void onSuccess(JsonElement result, int method) {
        switch (method) {
            case 22:
                JsonElement worker = result.getAsJsonObject().get("master");
                // A missing or null master entry leaves the list as it is.
                if (worker != null && !worker.isJsonNull()) {
                    if (!isLoadMore) {
                        workers.clear();
                        workerList.refreshComplete();
                    } else {
                        isLoadMore = false;
                        workerList.loadMoreComplete();
                    }
                    JsonArray jsonArray = worker.getAsJsonArray();
                    // An empty page toasts and redraws the list. On refresh the list has already
                    // been cleared.
                    if (jsonArray.size() == 0) {
                        wokerAdapter.notifyDataSetChanged();
                        toastShort("该地区没有找到安装师傅");
                        dismissLoad();
                        return;
                    }
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JsonObject jsonObject = jsonArray.get(i).getAsJsonObject();
                        // Every entry starts unselected; the push button reads this flag back from
                        // each entry.
                        jsonObject.addProperty("isSelected", false);
                        workers.add(jsonObject);
                    }
                    wokerAdapter.notifyDataSetChanged();
                }
                isLoadMore = false;
                dismissLoad();
                break;
            // Code 1 confirms the assignment; the activity finishes only when the dialog button is
            // pressed.
            case 1:
                dismissLoad();
                AlertDialog dialog = new AlertDialog.Builder(this)
                        .setMessage("指派订单成功")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                finish();
                            }
                        }).create();
                dialog.show();
                break;
        }
    }


    private List<AreaBean.RegionBean> getRegionBeans(JsonElement result) {
        AreaBean areaBean = transToClass(result.toString(), AreaBean.class);
        return areaBean.getRegion();
    }


    @OnClick({R.id.right_icon, R.id.search,R.id.push})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_icon:
                finish();
                break;
            case R.id.search:
                // Search restarts at page 0, and because isLoadMore is false its result replaces
                // the list.
                page = 0;
                p.searchWorker(sf.getText().toString(),order_id,String.valueOf(page));
                page++;
                loading();
                break;
            case R.id.push:
                // The id list is rebuilt on every press, so it holds only the entries flagged at
                // that moment.
                workerIds.clear();
                for (JsonObject jb : workers
                        ) {
                    boolean isSelected = jb.get("isSelected").getAsBoolean();
                    if (isSelected) {
                        workerIds.add(jb.get("member_id").getAsString());
                    }
                }
                // With nothing selected no request is sent, and a toast asks the user to pick a
                // worker.
                if (workerIds.size() > 0) {
                    p.pushOrder(order_id, workerIds);
                    loading();
                } else
                    toastShort("请选择师傅");
                break;
        }
    }
}
