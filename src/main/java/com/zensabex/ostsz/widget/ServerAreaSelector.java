/*
 * Wraps a separate inner dialog that lists the regions fetched for one city id and lets the user
 * tick any number of them, then passes the ticked ones to a listener when the commit button is
 * pressed. The constructor inflates and binds the layout, attaches an adapter backed by the shared
 * areas list, and starts the network request. Responses arrive on the main thread, refill areas in
 * place and refresh the adapter. Row taps toggle both a bean's selected flag and its membership in
 * regions, which is what commit hands over.
 */
package com.zensabex.ostsz.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zensabex.ostsz.R;
import com.zensabex.ostsz.adapter.ServerZoneAdapter;
import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.mudel.employee.AreaBean;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ServerAreaSelector extends AlertDialog {
    /**
     * The dialog actually displayed; show and dismiss are forwarded to it rather than to this
     * outer dialog.
     */
    private AlertDialog dialog;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.commit)
    Button commit;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Backing list given to the adapter by reference, so responses replace its contents in place
     * instead of assigning a new list.
     */
    private List<AreaBean.RegionBean> areas = new ArrayList<>();
    /**
     * Rows the user has ticked, in tap order; handed to the listener as-is on commit.
     */
    private List<AreaBean.RegionBean> regions = new ArrayList<>();
    private SelectedCompeletedListener listener;
    private boolean isFinish;
    private ServerZoneAdapter adapter;

    public interface SelectedCompeletedListener {
        public void onCompleted(List<AreaBean.RegionBean> regions);
    }

    /**
     * Order matters: initDialog binds the views that initListview and pullData then use.
     */
    public ServerAreaSelector(@NonNull Context context, @NonNull String cityId) {
        super(context);
        initDialog(context);
        initListview(context);
        pullData(cityId, context);
    }

    private void initListview(Context context) {
        adapter = new ServerZoneAdapter(context) {
            @Override
            protected void setItemClick(final AreaBean.RegionBean bean, ViewHolder h) {
                h.view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping the same bean twice adds it and then removes it, and flips its
                        // selected flag back, so the list and the flag move together.
                        if (regions.contains(bean)) {
                            regions.remove(bean);
                        } else {
                            regions.add(bean);
                        }
                        if (bean.isSelected()) {
                            bean.setSelected(false);
                        } else {
                            bean.setSelected(true);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        };
        adapter.setList(areas);
        listView.setAdapter(adapter);
    }

    public void setListener(SelectedCompeletedListener listener) {
        this.listener = listener;
    }

    private void pullData(String cityId, Context context) {
        // Results come back through the main thread, so the bar made visible here is hidden again
        // by onNext or onError.
        netWork(RetrofitUtils.getApi().pullAREA(cityId, 3), context);
        progressBar.setVisibility(View.VISIBLE);
    }

    private void initDialog(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.server_area_selector, null);
        ButterKnife.bind(this, inflate);
        dialog = new AlertDialog.Builder(context).setView(inflate).create();
    }

    @Override
    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * The request runs on the io scheduler and its callbacks run on the main thread, where the
     * views can be touched.
     */
    private void netWork(Observable<JsonObject> observable, final Context context) {
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Toast.makeText(context, "网络错误", Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // A code of "0" means success; any other code shows the response's msg, if
                        // non-empty, as a toast.
                        String code = jsonObject.get("code").getAsString();
                        if ("0".equals(code)) {
                            String result = jsonObject.get("result").toString();
                            if (!TextUtils.isEmpty(result)) {
                                // The result object is parsed into AreaBean; areas is cleared even
                                // when the region list is empty, so the list then shows no rows.
                                AreaBean area = (AreaBean) transToClass(result, AreaBean.class);
                                List<AreaBean.RegionBean> region = area.getRegion();
                                areas.clear();
                                if (!region.isEmpty()) {
                                    areas.addAll(region);
                                }
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            String msg = jsonObject.get("msg").getAsString();
                            if (!TextUtils.isEmpty(msg)) {
                                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                        progressBar.setVisibility(View.GONE);
                        isFinish = true;
                    }
                });
    }

    /**
     * Bound to the commit button; the dialog is dismissed in every case, even when nothing is
     * ticked and only a toast is shown.
     */
    @OnClick({R.id.commit})
    public void onclick() {
        if (listener != null) {
            if (regions.size() > 0) {
                listener.onCompleted(regions);
            } else {
                Toast.makeText(getContext(), "请选择区域", Toast.LENGTH_SHORT).show();
            }
        }
        dismiss();
    }

    /**
     * Expects a drawable or color resource id, passed to setBackgroundResource.
     */
    public void setButtonColor(int color) {
        commit.setBackgroundResource(color);
    }

    /**
     * Expects a color resource id, resolved through the button's resources.
     */
    public void setButtonTextColor(int color) {
        commit.setTextColor(commit.getContext().getResources().getColor(color));
    }

    /**
     * Parses the JSON text with a fresh Gson into the given class; callers cast the result.
     */
    private Object transToClass(String result, Class clazz) {
        Gson gson = new Gson();
        return gson.fromJson(result, clazz);
    }
}
