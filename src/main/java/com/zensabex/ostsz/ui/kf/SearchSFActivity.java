/*
 * Lets the user pick a region with ZoneSelector and an install category from a server-loaded
 * spinner, then lists the search results. Unless Config.Rule is 4 it switches theme and recolors
 * the title bar and button, and on start asks the presenter for categories. onSuccess fills the
 * spinner for tag 0 and the result list for tag 22. The chosen province, city, county and category
 * item are kept in fields and reused by both the search button and pull-to-refresh; neither
 * searches while no category item is selected.
 */
package com.zensabex.ostsz.ui.kf;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zensabex.ostsz.R;
import com.zensabex.ostsz.adapter.SearchSfAdapter;
import com.zensabex.ostsz.common.Config;
import com.zensabex.ostsz.mudel.InstallCategory;
import com.zensabex.ostsz.presenter.kf.SearchSFPresenter;
import com.zensabex.ostsz.widget.ZoneSelector;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alnemex.basetools.mvp.view.BaseActivity;
import com.alnemex.basetools.mvp.view.BaseUI;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchSFActivity extends BaseActivity<SearchSFPresenter> implements BaseUI {

    @BindView(R.id.select)
    TextView select;
    @BindView(R.id.installCategory)
    Spinner installCategory;
    @BindView(R.id.search)
    Button search;
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.background)
    AutoLinearLayout background;
    @BindView(R.id.lift_icon)
    ImageView liftIcon;
    @BindView(R.id.titileContent)
    TextView titileContent;

    /**
     * Backing list shared with xRAdapter; onSuccess clears and refills this same object.
     */
    private List<JsonObject> sFList = new ArrayList<>();
    /**
     * province, city and county are set only by the zone selector callback and are null until a
     * region is chosen; they are sent as-is.
     */
    private String province;
    private String city;
    private String county;
    /**
     * Current spinner selection; stays null until categories load and a selection is reported,
     * which blocks both search and refresh.
     */
    private InstallCategory.ListBean item;
    /**
     * Spinner adapter; it starts empty and is filled when the tag-0 result arrives.
     */
    private ArrayAdapter<InstallCategory.ListBean> adapter;
    private SearchSfAdapter xRAdapter;

    @Override
    protected void logicBeforeInitView() {
        ac.addActivity(this);
        // A theme only affects views inflated after it is set, so this must run before the layout
        // is built.
        if (Config.Rule != 4)
            setTheme(R.style.csAppTheme);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_kf_search_sf;
    }

    @Override
    protected void logicAfterInitView() {
        if (Config.Rule != 4) {
            background.setBackgroundResource(R.color.cstitileBar);
            search.setBackgroundResource(R.color.cstitileBar);
        }
        // ArrayAdapter uses this list as its store, so the later clear and addAll calls change it.
        List<InstallCategory.ListBean> list = new ArrayList<>();
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        installCategory.setAdapter(adapter);
        installCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                InstallCategory.ListBean item = (InstallCategory.ListBean) adapterView.getAdapter().getItem(i);
                SearchSFActivity.this.item = item;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(manager);
        // onRefresh repeats the last search with the stored region and category, or ends the
        // refresh at once when no category is selected; onLoadMore just ends loading, so there is
        // never a second page.
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                if (item == null) {
                    xRecyclerView.refreshComplete();
                    return;
                }
                p.searchOrder(province, city, county, item.getSection_id());
            }

            @Override
            public void onLoadMore() {
                xRecyclerView.loadMoreComplete();
            }
        });
        // Hides each row's radio; INVISIBLE keeps the space it takes, so row layout is unchanged.
        xRAdapter = new SearchSfAdapter(this) {
            @Override
            protected void onItem(ViewHolder holder, JsonObject jsonObject) {
                holder.radio.setVisibility(View.INVISIBLE);
            }
        };
        xRAdapter.setList(sFList);
        xRecyclerView.setAdapter(xRAdapter);
        // Categories are requested as soon as setup ends; the indicator shown next is dismissed at
        // the end of onSuccess.
        p.getCategory();
        loading();
    }

    @Override
    protected SearchSFPresenter providePresenter() {
        return new SearchSFPresenter(this);
    }

    @OnClick({R.id.select, R.id.search, R.id.right_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select:
                // A new selector is made on each tap; on completion the region shows as text such
                // as "A-B-C" for province A, city B, county C, and the three fields are updated.
                ZoneSelector selector = new ZoneSelector(this);
                selector.setListener(new ZoneSelector.SelectedCompeletedListener() {
                    @Override
                    public void onCompleted(String province, String city, String county, String countyCode) {
                        String address = province + "-" + city + "-" + county;
                        select.setText(address);
                        SearchSFActivity.this.province = province;
                        SearchSFActivity.this.city = city;
                        SearchSFActivity.this.county = county;
                    }
                });
                selector.show();
                break;
            case R.id.search:
                // With no category selected the tap does nothing, and no loading indicator is
                // shown.
                if (item == null)
                    break;
                p.searchOrder(province, city, county, item.getSection_id());
                loading();
                break;
            case R.id.right_icon:
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(JsonElement result, int method) {
        switch (method) {
            case 0:
                // Parses the whole result into InstallCategory; a null list leaves the spinner
                // entries as they were.
                InstallCategory category = transToClass(result.toString(), InstallCategory.class);
                List<InstallCategory.ListBean> list = category.getList();
                if (list != null) {
                    adapter.clear();
                    adapter.addAll(list);
                }
                adapter.notifyDataSetChanged();
                break;
            case 22:
                // A present "master" array replaces every row; a missing or null one keeps the old
                // rows.
                JsonElement master = result.getAsJsonObject().get("master");
                if (master != null && !master.isJsonNull()) {
                    JsonArray jsonArray = master.getAsJsonArray();
                    sFList.clear();
                    for (int i = 0; i < jsonArray.size(); i++)
                        sFList.add(jsonArray.get(i).getAsJsonObject());
                    xRAdapter.notifyDataSetChanged();
                }
                // Ends a pull-to-refresh, whether or not "master" is present.
                xRecyclerView.refreshComplete();
                break;
        }
        // Runs for every tag, handled or not.
        dismissLoad();
    }

    @Override
    protected void removeActivity() {
        ac.removeActivity(this);
    }
}
