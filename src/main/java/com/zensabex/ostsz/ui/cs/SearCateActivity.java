/*
 * Lets the user pick a region and list the service categories offered there, each shown as a text
 * row. On start it styles the header and button unless Config.Rule is 4, attaches the adapter over
 * jsonObjects, asks the presenter for categories and shows the loading indicator. The search
 * button then asks for categories for the chosen region code under request id 22. onSuccess
 * refills the list from the response and hides the loading indicator.
 */
package com.zensabex.ostsz.ui.cs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zensabex.ostsz.R;
import com.zensabex.ostsz.adapter.ServiceAdapter;
import com.zensabex.ostsz.common.Config;
import com.zensabex.ostsz.common.JsonUtil;
import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.presenter.kf.SearchSFPresenter;
import com.zensabex.ostsz.widget.ZoneSelector;
import com.alnemex.basetools.mvp.view.BaseActivity;
import com.alnemex.basetools.mvp.view.BaseUI;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class SearCateActivity extends BaseActivity<SearchSFPresenter>implements BaseUI{
    /**
     * Region code from the zone selector. It stays null until a region is picked, and is sent
     * as-is with each search.
     */
    private String code;
    private ServiceAdapter<JsonObject> serviceAdapter;
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.titileContent)
    TextView titileContent;
    @BindView(R.id.lift_icon)
    ImageView liftIcon;
    @BindView(R.id.background)
    AutoLinearLayout background;
    @BindView(R.id.select)
    TextView select;
    @BindView(R.id.search)
    Button search;
    @BindView(R.id.xRecyclerView)
    ListView xRecyclerView;

    @Override
    protected void logicBeforeInitView() {
        ac.addActivity(this);
        // Must run before the layout is inflated for the theme to apply. Rule 4 keeps the default
        // theme, and every other value switches to csAppTheme.
        if(Config.Rule!=4){
            this.setTheme(R.style.csAppTheme);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_kf_search_ct;
    }

    @Override
    protected void logicAfterInitView() {
        if(Config.Rule!=4){
            background.setBackgroundResource(R.color.cstitileBar);
            search.setBackgroundResource(R.color.cstitileBar);
        }
        // jsonObjects is a field initialised where it is declared further down, and that runs
        // before this method, so the adapter gets a non-null, empty list here.
        serviceAdapter =new ServiceAdapter<JsonObject>(this,R.layout.cate_item,jsonObjects) {
            @Override
            protected View getViewInUi(int position, View convertView, ViewGroup parent) {
                // Inflates a row only when no recycled view is offered.
                if(convertView==null)
                    convertView =  View.inflate(getContext(),getResource(),null);
                // Only a TextView root gets the "project" text; any other root view is returned
                // unchanged.
                if(convertView instanceof TextView){
                    JsonElement project=getItem(position).get("project");
                    if(JsonUtil.isSave(project))
                        ((TextView) convertView).setText(project.getAsString());
                }
                return convertView;
            }
        };
        xRecyclerView.setAdapter(serviceAdapter);
        // The loading indicator is shown after the request starts and is hidden in onSuccess.
        p.getCategory();
        loading();
    }

    @Override
    protected SearchSFPresenter providePresenter() {
        return new SearchSFPresenter(this);
    }

    @Override
    protected void removeActivity() {
        ac.removeActivity(this);
    }

    List<JsonObject> jsonObjects=new ArrayList<>();
    @Override
    public void onSuccess(JsonElement result, int method) {
        // 22 tags category results and is the same id passed with the search request below.
        // Entries replace whatever is already listed.
        if(method==22){
            JsonElement proj=result.getAsJsonObject().get("proj");
            if(JsonUtil.isSave(proj)){
                JsonArray jsonArray=proj.getAsJsonArray();
                jsonObjects.clear();
                for(JsonElement jsonElement:jsonArray){
                    // Elements rejected by JsonUtil.isSave are skipped, so the list can be shorter
                    // than the array.
                    if(JsonUtil.isSave(jsonElement)){
                        jsonObjects.add(jsonElement.getAsJsonObject());
                    }
                }
                serviceAdapter.notifyDataSetChanged();
            }
        }
        // Runs for every request id, so results this screen does not list still end the loading
        // state.
        dismissLoad();
    }

    @OnClick({R.id.right_icon, R.id.select, R.id.search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_icon:
                finish();
                break;
            case R.id.select:
                ZoneSelector selector=new ZoneSelector(this);
                selector.setListener(new ZoneSelector.SelectedCompeletedListener() {
                    @Override
                    public void onCompleted(String province, String city, String county,String code) {

                        // Shows the three names joined with hyphens, for example "A-B-C".
                        String adress=province+"-"+city+"-"+county;
                        select.setText(adress);
                        // Only the code is kept for searching; picking again overwrites it.
                        SearCateActivity.this.code=code;
                    }
                });
                selector.show();
                break;
            case R.id.search:
                // Uses whatever code is stored at tap time, which is null if no region was chosen.
                p.doNetwork(RetrofitUtils.getApi().pullServiceCate(code),22);
                loading();
                break;
        }
    }
}
