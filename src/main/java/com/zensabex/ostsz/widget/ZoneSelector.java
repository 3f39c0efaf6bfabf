/*
 * Runs a cascading province, city, county picker in a separate inner dialog. The constructor
 * fetches level 1 with a fixed root code; tapping a row whose type is 1 or 2 writes its name to
 * the matching header and requests the next level for that row's code. Each response replaces the
 * single list adapter's contents and is cached per level, so tapping a header brings that level's
 * list back. A county row, or an empty county response, reports the chosen names and code to the
 * listener and closes the dialog. The isFinish flag keeps at most one request in flight.
 */
package com.zensabex.ostsz.widget;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zensabex.ostsz.R;
import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.mudel.employee.AreaBean;

import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ZoneSelector extends AlertDialog {
    /**
     * Cached city list, null until loaded and reset to null when a different province is chosen.
     */
    private List cities;
    /**
     * Cached county list, reset together with cities on a new province.
     */
    private List counties;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.lineStreet)
    TextView lineStreet;
    @BindView(R.id.lineCounty)
    TextView lineCounty;
    @BindView(R.id.lineCity)
    TextView lineCity;
    @BindView(R.id.lineProvince)
    TextView lineProvince;
    @BindView(R.id.textViewStreet)
    TextView textViewStreet;
    @BindView(R.id.textViewCounty)
    TextView textViewCounty;
    @BindView(R.id.textViewCity)
    TextView textViewCity;
    @BindView(R.id.textProvince)
    TextView textProvince;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    private AlertDialog dialog;
    private List<AreaBean.RegionBean> provinces;
    /**
     * One adapter serves every level; its rows are swapped as the user moves between levels.
     */
    private ArrayAdapter<AreaBean.RegionBean> adapter;
    private SelectedCompeletedListener listener;
    /**
     * Starts true so the first tap may send a request; cleared while a request is outstanding and
     * set again in onNext and onError.
     */
    private boolean isFinish = true;
    /** Code of the row whose next level was last requested. */
    private String parentCode;

    public interface SelectedCompeletedListener {
        public void onCompleted(String p, String c, String county, String code);
    }

    public void setListener(SelectedCompeletedListener listener) {
        this.listener = listener;
    }

    public ZoneSelector(Context context) {
        super(context);
        initDialog(context);
        initListView(context);
        // The constructor starts the level-1 fetch at once; the rows appear after the response
        // arrives.
        Observable<JsonObject> observable = RetrofitUtils.getApi().pullAREA("100000", 1);
        netWork(observable, 1, context);
    }

    private void initListView(Context context) {
        adapter = new ArrayAdapter<>(context, R.layout.item_address_selector_a);
        listView.setAdapter(adapter);
    }

    private void initDialog(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_address_selector, null);
        ButterKnife.bind(this, inflate);
        dialog = new AlertDialog.Builder(context).setView(inflate).create();
    }

    /**
     * The level argument selects which cache the response fills and is read inside the callbacks.
     */
    private void netWork(Observable<JsonObject> observable, final int level, final Context v) {
        observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Toast.makeText(v, "网络错误", Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.GONE);
                        isFinish = true;
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        String code = jsonObject.get("code").getAsString();
                        if ("0".equals(code)) {
                            String result = jsonObject.get("result").toString();
                            // Each case caches its level's list and replaces the adapter rows with
                            // it; an empty result string leaves the rows unchanged.
                            switch (level) {
                                case 1:
                                    if (!TextUtils.isEmpty(result)) {
                                        AreaBean area = (AreaBean) transToClass(result, AreaBean.class);
                                        provinces = area.getRegion();
                                        adapter.clear();
                                        if (!provinces.isEmpty())
                                            adapter.addAll(provinces);
                                    }
                                    break;
                                case 2:
                                    if (!TextUtils.isEmpty(result)) {
                                        AreaBean area = (AreaBean) transToClass(result, AreaBean.class);
                                        cities = area.getRegion();
                                        adapter.clear();
                                        if (!cities.isEmpty())
                                            adapter.addAll(cities);
                                    }
                                    break;
                                // An empty county list ends the picking: for example, after
                                // tapping a city with code X, the listener receives the province
                                // text, the city text, an empty county and X.
                                case 3:
                                    if (!TextUtils.isEmpty(result)) {
                                        AreaBean area = (AreaBean) transToClass(result, AreaBean.class);
                                        counties = area.getRegion();
                                        adapter.clear();
                                        if (!counties.isEmpty()) {
                                            adapter.addAll(counties);
                                        } else {
                                            if (listener != null) {
                                                listener.onCompleted(textProvince.getText().toString(), textViewCity.getText().toString(), "", parentCode);
                                            }
                                            dismiss();
                                        }
                                    }
                                    break;
                            }
                            // A level with no matching case, such as 5, only refreshes the adapter
                            // and changes no rows.
                            adapter.notifyDataSetChanged();
                        } else {
                            String msg = jsonObject.get("msg").getAsString();
                            if (!TextUtils.isEmpty(msg)) {
                                Toast.makeText(v, msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                        progressBar.setVisibility(View.GONE);
                        isFinish = true;
                    }
                });
    }

    private Object transToClass(String result, Class clazz) {
        Gson gson = new Gson();
        return gson.fromJson(result, clazz);
    }

    /**
     * A header shows its cached list and underline only when that list is loaded and non-empty;
     * otherwise all underlines are just hidden.
     */
    @OnClick({R.id.textProvince, R.id.textViewCity, R.id.textViewCounty, R.id.textViewStreet})
    public void onViewClicked(View view) {
        hidelines();
        switch (view.getId()) {
            case R.id.textProvince:
                if (provinces != null && !provinces.isEmpty()) {
                    adapter.clear();
                    adapter.addAll(provinces);
                    adapter.notifyDataSetChanged();
                    lineProvince.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.textViewCity:
                if (cities != null && !cities.isEmpty()) {
                    adapter.clear();
                    adapter.addAll(cities);
                    adapter.notifyDataSetChanged();
                    lineCity.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.textViewCounty:
                if (counties != null && !counties.isEmpty()) {
                    adapter.clear();
                    adapter.addAll(counties);
                    adapter.notifyDataSetChanged();
                    lineCounty.setVisibility(View.VISIBLE);
                }
                break;
            // The street header only hides the underlines.
            case R.id.textViewStreet:
                break;
        }
    }

    /**
     * The row's type string, parsed as an integer, gives its level and decides what a tap does.
     */
    @OnItemClick(R.id.listView)
    public void itemOnClick(AdapterView<?> parent, View view, int position, long id) {
        Adapter adapter1 = parent.getAdapter();
        AreaBean.RegionBean item = (AreaBean.RegionBean) adapter1.getItem(position);
        String fullname = item.getFullname();
        String type = item.getType();
        hidelines();
        if (!TextUtils.isEmpty(type)) {
            Integer level = Integer.valueOf(type);
            // A row with an empty fullname updates no header but still takes the request path
            // below.
            if (!TextUtils.isEmpty(fullname)) {
                switch (level) {
                    // Selecting a province clears the city and county texts and lists; selecting a
                    // city leaves the county text as it was until replaced.
                    case 1:
                        textProvince.setText(fullname);
                        lineProvince.setVisibility(View.VISIBLE);
                        textViewCity.setText("");
                        textViewCounty.setText("");
                        cities = null;
                        counties = null;
                        break;
                    case 2:
                        textViewCity.setText(fullname);
                        lineCity.setVisibility(View.VISIBLE);
                        break;
                    // A county row reports the three header texts plus its own code and closes the
                    // dialog without requesting a further level.
                    case 3:
                        textViewCounty.setText(fullname);
                        lineCounty.setVisibility(View.VISIBLE);
                        if (listener != null) {
                            listener.onCompleted(textProvince.getText().toString(), textViewCity.getText().toString(), textViewCounty.getText().toString(), item.getCode());
                        }
                        dismiss();
                        return;

                    // A type-4 row changes no header yet still requests level 5, whose response
                    // matches no case in onNext.
                    case 4:
                        break;
                }
            }
            // While a request is outstanding, further taps still update the headers but send
            // nothing. The bar is shown either way, and onNext or onError hides it.
            if (isFinish) {
                parentCode = item.getCode();
                // The next level is requested with this row's code and level + 1, for example a
                // province row (type 1) fetches level 2.
                netWork(RetrofitUtils.getApi().pullAREA(item.getCode(), level + 1), level + 1, view.getContext());
                isFinish = false;
            }
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears all four underlines so the caller can then show just the one for the current level.
     */
    private void hidelines() {
        lineProvince.setVisibility(View.GONE);
        lineCity.setVisibility(View.GONE);
        lineCounty.setVisibility(View.GONE);
        lineStreet.setVisibility(View.GONE);
    }


    /**
     * Shows the inner dialog that holds the bound views; this outer dialog is never shown.
     */
    @Override
    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void dismiss() {
        // Closes the inner dialog only when it is showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
