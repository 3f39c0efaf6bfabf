/*
 * Shows the notice list. Setup themes the screen by Config.Rule, attaches a BoardAdapter to the
 * ListView, asks the presenter for data with pullInfo and shows the loading indicator. onSuccess
 * feeds the "notice" array from a method 0 result into the adapter, then ends loading.
 */
package com.zensabex.ostsz.ui.employee;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.zensabex.ostsz.R;
import com.zensabex.ostsz.adapter.BoardAdapter;
import com.zensabex.ostsz.common.Config;
import com.zensabex.ostsz.presenter.employee.BoardPresnter;
import com.alnemex.basetools.mvp.view.BaseActivity;
import com.alnemex.basetools.mvp.view.BaseUI;
import com.zhy.autolayout.AutoLinearLayout;

public class BoardActivity extends BaseActivity<BoardPresnter> implements BaseUI {


    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.titileContent)
    TextView titileContent;
    @BindView(R.id.background)
    AutoLinearLayout background;
    @BindView(R.id.listView)
    ListView listView;
    private BoardAdapter boardAdapter;

    /**
     * Rules 0 and 1 get AppTheme and every other value gets csAppTheme; logicAfterInitView chooses
     * the title colour by the same test.
     */
    @Override
    protected void logicBeforeInitView() {
        if (Config.Rule == 0 || Config.Rule == 1)
            setTheme(R.style.AppTheme);
        else
            setTheme(R.style.csAppTheme);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_employee_board;
    }

    @Override
    protected void logicAfterInitView() {
        rightIcon.setImageResource(R.mipmap.back);
        titileContent.setText("公告");

        if (Config.Rule == 0 || Config.Rule == 1)
            background.setBackgroundResource(R.color.titileBar);
        else
            background.setBackgroundResource(R.color.cstitileBar);


        boardAdapter = new BoardAdapter(this);
        listView.setAdapter(boardAdapter);

        p.pullInfo();
        loading();
    }

    @Override
    protected BoardPresnter providePresenter() {
        return new BoardPresnter(this);
    }

    /**
     * Left empty because this screen never registers itself with ac, so there is nothing to
     * remove.
     */
    @Override
    protected void removeActivity() {

    }

    /**
     * Only method 0 is handled. A null or JSON-null result, or a missing or null "notice" member,
     * leaves the list as it was, while a notice that is not an array makes Gson's getAsJsonArray
     * throw.
     */
    @Override
    public void onSuccess(JsonElement result, int method) {
        switch (method) {
            case 0:
                if (result != null && !result.isJsonNull()) {
                    JsonElement notice = result.getAsJsonObject().get("notice");
                    if (notice != null && !notice.isJsonNull()) {
                        JsonArray jsonArray = notice.getAsJsonArray();
                        boardAdapter.setArray(jsonArray);
                        boardAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
        dismissLoad();
    }

    @OnClick(R.id.right_icon)
    public void onViewClicked() {
        finish();
    }
}
