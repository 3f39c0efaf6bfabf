/*
 * Offers the same region picker as AdressSelector but stops at the county, with the same layout,
 * shared adapter, cached lists and request flow, and list responses handled for levels 1 to 3. A
 * province tap loads its cities, a city tap loads its counties, and a county tap reports province,
 * city and county to the listener with an empty street and closes the dialog. If the county level
 * comes back empty, or a picked item has no type, the choice also completes with an empty street.
 * isFinish again lets only one request start at a time.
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
 * As in AdressSelector, the dialog on screen is the inner one from initDialog, and show and
 * dismiss forward to it.
 */
public class AdressThirdSelector extends AlertDialog {
    /**
     * These views are bound by ButterKnife in initDialog and are null before it; each lineX view
     * marks the active level.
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
     * True while no request is in flight: cleared after itemOnClick starts a request and set again
     * at the end of onNext or onError.
     */
    private boolean isFinish = true;//网络是否完成
    /**
     * ArrayAdapter displays each RegionBean through its toString(), and this one adapter serves
     * every level.
     */
    private ArrayAdapter<AreaBean.RegionBean> adapter;//列表适配器
    private List<AreaBean.RegionBean> provinces;//省份数据
    /**
     * cities and counties cache the lists from responses so the labels can show them again;
     * picking a province resets both to null.
     */
    private List cities, counties, streets;
    private SelectedCompeletedListener listener;// 完成选择地址的监听
    /**
     * The listener is optional; every completion call checks it for null.
     */
    public void setListener(SelectedCompeletedListener listener) {
        this.listener = listener;
    }

    /**
     * initDialog must run first so listView is bound before initListView, and the adapter must
     * exist before the level-1 reply arrives.
     */
    public AdressThirdSelector(Context context) {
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
     * The request runs on the IO scheduler and the callbacks on the main thread, so they may
     * update the views and the adapter directly.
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
                        // A failure hides the spinner and sets isFinish so a later tap can request
                        // again; the list keeps its contents.
                        e.printStackTrace();
                        Toast.makeText(context, "网络错误", Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.GONE);
                        isFinish = true;
                    }
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // Code "0" means success; any other code shows the response's msg as a
                        // toast.
                        String code = jsonObject.get("code").getAsString();
                        if ("0".equals(code)) {
                            // The result element is turned back into JSON text and parsed into
                            // AreaBean, whose getRegion() list becomes the level's data.
                            String result = jsonObject.get("result").toString();
                            switch (type) {
                                // Clearing first means an empty level shows a blank list instead
                                // of the previous one.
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
                                // Example: picking a province with code C sends pullAREA(C, 2)
                                // tagged type 2, and that reply replaces the list with the cities.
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
                                case 3: {
                                    if (!TextUtils.isEmpty(result)) {
                                        AreaBean areaBean = (AreaBean) transToClass(result, AreaBean.class);
                                        counties = areaBean.getRegion();
                                        adapter.clear();
                                        // An empty county list ends the choice at the city; the
                                        // county label text is still passed, and the dialog closes
                                        // whether or not a listener is set.
                                        if (!counties.isEmpty())
                                            adapter.addAll(counties);
                                        else {
                                            if(listener != null)
                                                listener.onCompleted(textProvince.getText().toString(),
                                                        textViewCity.getText().toString(),
                                                        textViewCounty.getText().toString(),
                                                        ""); dismiss();}
                                    }
                                    break;
                                }

                            }
                            // Runs for every successful response; a type with no matching case
                            // leaves the adapter unchanged.
                            adapter.notifyDataSetChanged();
                        } else {  //其他错误
                            String msg = jsonObject.get("msg").getAsString();
                            if (!TextUtils.isEmpty(msg))
                                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                        }
                        // Success and server-side error both end here, hiding the spinner and
                        // setting isFinish again.
                        progressBar.setVisibility(View.GONE);
                        isFinish = true;
                    }
                });
    }

    /**
     * Builds a new Gson for each call and returns an untyped object that callers cast.
     */
    private Object transToClass(String result, Class clazz) {
        Gson gson = new Gson();
        return gson.fromJson(result, clazz);

    }

    /**
     * Tapping a level label reshows its cached list without a request; hidelines runs first, so an
     * empty cache leaves no indicator visible and the list as it was.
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
     * The item's type string gives its level and must parse as an integer; its fullname goes into
     * that level's label.
     */
    @OnItemClick(R.id.listView)
    public void itemOnClick(AdapterView<?> parent,final View view, int position, long id) {
        Adapter adapter = parent.getAdapter();
        AreaBean.RegionBean regionBean = (AreaBean.RegionBean) adapter.getItem(position);

        String fullname = regionBean.getFullname();
        String type = regionBean.getType();
        hidelines();
        if(!TextUtils.isEmpty(type)) {
            Integer integer = Integer.valueOf(type);
            if(!TextUtils.isEmpty(fullname))
                switch (integer) {
                    // Choosing a province empties the city and county labels and drops their
                    // cached lists, so those labels cannot bring back lists from another province.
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
                    case 3:
                        textViewCounty.setText(fullname);
                        lineCounty.setVisibility(View.VISIBLE);

                        // The three label texts go to the listener with an empty street, and
                        // dismiss runs whether or not a listener is set.
                        if(listener != null)
                            listener.onCompleted(textProvince.getText().toString(),
                                    textViewCity.getText().toString(),
                                    textViewCounty.getText().toString(),
                                    ""); dismiss();

                        break;
                }
                // Example: tapping a city with type "2" sends pullAREA(code, 3) tagged type 3, and
                // its reply fills counties in onNext.
                if (isFinish) {
                    netWork(RetrofitUtils.getApi().pullAREA(regionBean.getCode(), integer + 1), integer + 1, view.getContext());
                    isFinish = false;
                }
            // The spinner stays visible until the running request's handler hides it.
            progressBar.setVisibility(View.VISIBLE);

        }else {
            // An item with no type completes the choice: the street label shows its name, but the
            // listener receives an empty street.
            textViewStreet.setText(fullname);
            lineStreet.setVisibility(View.VISIBLE);
            if(listener!= null)
                listener.onCompleted(textProvince.getText().toString(),
                        textViewCity.getText().toString(),
                        textViewCounty.getText().toString(),
                        ""); dismiss();
        }

    }

    /**
     * Hides all level indicators; callers then show the active one.
     */
    private void hidelines() {
        lineProvince.setVisibility(View.GONE);
        lineCity.setVisibility(View.GONE);
        lineCounty.setVisibility(View.GONE);
        lineStreet.setVisibility(View.GONE);
    }

    @Override
    public void show() {
        // Shows the inner dialog, not this AlertDialog itself.
        if(dialog != null)
        dialog.show();
    }

    @Override
    public void dismiss() {
        // Closes only while showing, so repeated calls from the completion paths do nothing.
        if(dialog!= null && dialog.isShowing()){
            dialog.dismiss();
        }
    }
    /**
     * Receives each level's label text when the choice is complete; the street is always passed as
     * an empty string.
     */
    public interface SelectedCompeletedListener{
        void onCompleted(String province,String city,String county,String street);
    }
}
