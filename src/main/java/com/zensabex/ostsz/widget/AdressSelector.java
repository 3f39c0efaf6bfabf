/*
 * Shows a step-by-step region picker in a dialog: one list walks from provinces down to cities,
 * counties and streets, and each level is fetched from the server when the user taps an item. The
 * constructor inflates the layout, binds the views and requests the top level. Each item tap
 * writes the item's name into the matching label and requests the next level with that item's
 * code; the response refills the shared adapter and caches that level's list. Tapping a level
 * label brings back that level's cached list without a request. When a street is picked, or a
 * county or street level comes back empty, the label texts go to the listener and the dialog
 * closes, and isFinish lets only one request start at a time.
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

/**
 * Extends AlertDialog but puts its own inner dialog on screen, built in initDialog; show and
 * dismiss forward to that inner dialog, so callers use this object through those two methods and
 * setListener.
 */
public class AdressSelector extends AlertDialog {
    /**
     * These views are bound by ButterKnife from the layout inflated in initDialog and are null
     * before that; each lineX view marks the level that is currently active.
     */
    @BindView(R.id.textProvince)
    TextView textProvince;
    @BindView(R.id.lineProvince)
    TextView lineProvince;
    @BindView(R.id.textViewCity)
    TextView textViewCity;
    @BindView(R.id.lineCity)
    TextView lineCity;
    @BindView(R.id.textViewCounty)
    TextView textViewCounty;
    @BindView(R.id.lineCounty)
    TextView lineCounty;
    @BindView(R.id.textViewStreet)
    TextView textViewStreet;
    @BindView(R.id.lineStreet)
    TextView lineStreet;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * The dialog that is actually shown; this class never calls the show of the AlertDialog it
     * extends.
     */
    private AlertDialog dialog;
    /**
     * True while no request is in flight: itemOnClick clears it after starting a request, and
     * onNext or onError sets it again on the main thread.
     */
    private boolean isFinish = true;//网络是否完成
    /**
     * One adapter serves every level; its contents are swapped whenever a level's list arrives or
     * a label is tapped, and ArrayAdapter displays each RegionBean through its toString().
     */
    private ArrayAdapter<AreaBean.RegionBean> adapter;//列表适配器
    private List<AreaBean.RegionBean> provinces;//省份数据
    /**
     * Cached lists for the lower levels, filled from server responses; onViewClicked shows them
     * again, and picking a province resets all three to null.
     */
    private List cities, counties, streets;
    private SelectedCompeletedListener listener;// 完成选择地址的监听
    /**
     * The listener is optional; every completion path checks it for null, so without one the
     * dialog just closes.
     */
    public void setListener(SelectedCompeletedListener listener) {
        this.listener = listener;
    }

    /**
     * Order matters: initDialog binds the views, initListView then needs listView to be non-null,
     * and the adapter must exist before the level-1 response arrives; the first request uses a
     * fixed root code with level 1.
     */
    public AdressSelector(Context context) {
        super(context);
        initDialog(context);
        initListView(context);

        netWork(RetrofitUtils.getApi().pullAREA("100000", 1), 1, context);
    }

    private void initListView(Context context) {
        adapter = new ArrayAdapter<>(context, R.layout.item_address_selector_a);
        listView.setAdapter(adapter);
    }

    private void initDialog(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_address_selector, null);
        ButterKnife.bind(this, inflate);
        dialog = new Builder(context).setView(inflate).create();
    }
    /**
     * Subscribes to one area request for the given level, 1 to 4. The request runs on the IO
     * scheduler and the callbacks run on the main thread, so they can touch the views and adapter
     * directly; the context is only used for toasts.
     */
    private void netWork(Observable<JsonObject> jsonObjectObservable, final int type, Context context) {
        jsonObjectObservable.observeOn(AndroidSchedulers.mainThread())
                //发送网络请求的线程、异步网络请求
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        // A failure hides the spinner and sets isFinish so the next tap can start
                        // a new request; the list keeps what it showed before.
                        e.printStackTrace();
                        Toast.makeText(context, "网络错误", Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.GONE);
                        isFinish = true;
                    }
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // A response is a JSON object with a string code; "0" means success, and
                        // any other code shows its msg field as a toast.
                        String code = jsonObject.get("code").getAsString();
                        if ("0".equals(code)) {
                            // The result element is turned back into JSON text and parsed into
                            // AreaBean, whose getRegion() list becomes the level's data.
                            String result = jsonObject.get("result").toString();
                            switch (type) {
                                // The adapter is cleared before the check, so an empty level
                                // leaves the list blank instead of showing the previous level.
                                case 1: {
                                    if (!TextUtils.isEmpty(result)) {
                                        AreaBean areaBean = (AreaBean) transToClass(result, AreaBean.class);
                                        provinces = areaBean.getRegion();
                                        adapter.clear();
                                        if (!provinces.isEmpty())
                                            adapter.addAll(provinces);
                                    }
                                    break;
                                }
                                // Example: picking a province with code C calls pullAREA(C, 2)
                                // with type 2, so the reply lands here and replaces the province
                                // list with that province's cities.
                                case 2: {
                                    if (!TextUtils.isEmpty(result)) {
                                        AreaBean areaBean = (AreaBean) transToClass(result, AreaBean.class);
                                        cities = areaBean.getRegion();
                                        adapter.clear();
                                        if (!cities.isEmpty())
                                            adapter.addAll(cities);
                                    }
                                    break;
                                }
                                // Reached after a city is picked; the counties are cached so the
                                // county label can bring them back.
                                case 3: {
                                    if (!TextUtils.isEmpty(result)) {
                                        AreaBean areaBean = (AreaBean) transToClass(result, AreaBean.class);
                                        counties = areaBean.getRegion();
                                        adapter.clear();
                                        if (!counties.isEmpty())
                                            adapter.addAll(counties);
                                        else {
                                            // An empty county list ends the choice at the city.
                                            if(listener!=null)
                                                listener.onCompleted(textProvince.getText().toString(),
                                                        textViewCity.getText().toString(), "", "");
                                            dismiss();
                                        }
                                    }
                                    break;
                                }
                                // Reached after a county is picked; the streets are cached for the
                                // street label.
                                case 4: {
                                    if (!TextUtils.isEmpty(result)) {
                                        AreaBean areaBean = (AreaBean) transToClass(result, AreaBean.class);
                                        streets = areaBean.getRegion();
                                        adapter.clear();
                                        if (!streets.isEmpty())
                                            adapter.addAll(streets);
                                        else {
                                            // An empty street list ends the choice at the county.
                                            // The province, city and county label texts are
                                            // reported and the picker closes.
                                            if(listener!=null)
                                                listener.onCompleted(textProvince.getText().toString(),
                                                        textViewCity.getText().toString(),
                                                        textViewCounty.getText().toString(), "");
                                            dismiss();
                                        }
                                    }
                                    break;
                                }

                            }
                            // Runs for every successful response; a type outside 1 to 4 leaves the
                            // adapter as it was.
                            adapter.notifyDataSetChanged();
                        } else {  //其他错误
                            String msg = jsonObject.get("msg").getAsString();
                            if (!TextUtils.isEmpty(msg))
                                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                        }
                        // Success and server-side error both end here, hiding the spinner and
                        // setting isFinish so the next item tap may send a request.
                        progressBar.setVisibility(View.GONE);
                        isFinish = true;
                    }
                });
    }

    /**
     * Builds a new Gson for each call and returns an untyped object, which callers cast to the
     * class they passed.
     */
    private Object transToClass(String result, Class clazz) {
        Gson gson = new Gson();
        return gson.fromJson(result, clazz);

    }

    /**
     * Tapping a level label shows that level's cached list again without a network call. hidelines
     * runs first, so when the cache is null or empty no indicator stays visible and the list is
     * left unchanged.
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
            case R.id.textViewStreet:
                if (streets != null && !streets.isEmpty()) {
                    adapter.clear();
                    adapter.addAll(streets);
                    adapter.notifyDataSetChanged();
                    lineStreet.setVisibility(View.VISIBLE);
                }
                break;
        }

    }

    /**
     * Handles a tap on a list item: the item's type string gives its level and its fullname goes
     * into that level's label.
     */
    @OnItemClick(R.id.listView)
    public void itemOnClick(AdapterView<?> parent,final View view, int position, long id) {
        Adapter adapter = parent.getAdapter();
        AreaBean.RegionBean regionBean = (AreaBean.RegionBean) adapter.getItem(position);

        String fullname = regionBean.getFullname();
        String type = regionBean.getType();
        hidelines();
        if(!TextUtils.isEmpty(type)) {
            // Integer.valueOf throws NumberFormatException when type is not a decimal number, so a
            // non-empty type must be numeric.
            Integer integer = Integer.valueOf(type);
            if(!TextUtils.isEmpty(fullname))
                switch (integer) {
                    // Choosing a province empties the lower labels and drops the cached cities,
                    // counties and streets, so those labels cannot bring back lists from another
                    // province.
                    case 1:
                        textProvince.setText(fullname);
                        lineProvince.setVisibility(View.VISIBLE);
                        textViewCity.setText("");
                        textViewCounty.setText("");
                        textViewStreet.setText("");
                        cities = null;
                        counties = null;
                        streets = null;
                        break;
                    case 2:
                        textViewCity.setText(fullname);
                        lineCity.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        textViewCounty.setText(fullname);
                        lineCounty.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        textViewStreet.setText(fullname);
                        lineStreet.setVisibility(View.VISIBLE);
                        break;
                }
                // Only one request runs at a time. A tap during loading changes the labels but
                // fetches nothing. A street item (4) is the last level and completes the choice.
                if (integer == 4) {
                    if(listener!= null)
                        listener.onCompleted(textProvince.getText().toString(),textViewCity.getText().toString(),textViewCounty.getText().toString(),textViewStreet.getText().toString());
                    dismiss();
                    return;
                }
                // Example: tapping a city with type "2" sends pullAREA(code, 3) tagged as type 3,
                // and its reply fills counties in onNext.
                if (isFinish) {
                    netWork(RetrofitUtils.getApi().pullAREA(regionBean.getCode(), integer + 1), integer + 1, view.getContext());
                    isFinish = false;
                }
            // The spinner is shown for every typed item below level 4 and hidden when the response
            // handler for the running request finishes.
            progressBar.setVisibility(View.VISIBLE);

        }else {
            // An item with no type is treated as the last level: its name fills the street label
            // and all four label texts are reported.
            textViewStreet.setText(fullname);
            lineStreet.setVisibility(View.VISIBLE);
            if(listener!= null)
                listener.onCompleted(textProvince.getText().toString(),textViewCity.getText().toString(),textViewCounty.getText().toString(),textViewStreet.getText().toString());
            dismiss();
        }

    }

    /**
     * Hides every level indicator; callers then show the one for the active level.
     */
    private void hidelines() {
        lineProvince.setVisibility(View.GONE);
        lineCity.setVisibility(View.GONE);
        lineCounty.setVisibility(View.GONE);
        lineStreet.setVisibility(View.GONE);
    }

    /**
     * Shows the inner dialog built in initDialog, not this AlertDialog itself.
     */
    @Override
    public void show() {
        if(dialog != null)
        dialog.show();
    }

    /**
     * Closes the inner dialog only while it is showing, so the several completion paths can call
     * this without checking, and a second call does nothing.
     */
    @Override
    public void dismiss() {
        if(dialog!= null && dialog.isShowing()){
            dialog.dismiss();
        }
    }
    /**
     * Called once a choice is complete, with each level's label text; levels that were not reached
     * are passed as empty strings.
     */
    public interface SelectedCompeletedListener{
        void onCompleted(String province,String city,String county,String street);
    }
}
