/*
 * Shows an amount and a status from a JsonObject handed over by start, then sends one request with
 * the stored worker or station id when commit is pressed. The JSON travels through a static field
 * that start sets before launching. Status values 1 to 3 make the commit button unclickable and
 * restyle it. Any success reply shows a dialog that closes the screen.
 */
package com.zensabex.ostsz.ui.employee;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zensabex.ostsz.R;
import com.zensabex.ostsz.common.Config;
import com.zensabex.ostsz.common.JsonUtil;
import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.presenter.employee.ZbjPresenter;
import com.zensabex.ostsz.ui.employee.interfaze.ZbjUi;
import com.alnemex.basetools.mvp.view.BaseActivity;
import com.alnemex.basetools.utils.SPtools;

public class ZBJActivity extends BaseActivity<ZbjPresenter> implements ZbjUi {
    /**
     * Static so that start can set it before the activity exists; it keeps the last object given,
     * and fillDate shows nothing while it is null.
     */
    private static JsonObject object;

    @BindView(R.id.titileContent)
    TextView titileContent;

    @BindView(R.id.content)
    TextView content;

    @BindView(R.id.commit)
    TextView commit;

    /**
     * Config.Rule decides which stored key fills this.
     */
    private String id;//师傅id或者服务站id

    @Override
    protected void logicBeforeInitView() {
        // Rule 0 reads "sf_id" and rule 1 reads "fws_id"; any other value leaves id null.
        switch (Config.Rule) {
            case 0:
                id = (String) SPtools.get(this,"sf_id","");
                break;
            case 1:
                id = (String) SPtools.get(this, "fws_id", "");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activty_zbj;
    }

    @Override
    protected void logicAfterInitView() {
        fillDate();
    }

    private void fillDate() {

        titileContent.setText("质保金");
        // Only fields that pass JsonUtil.isSave are applied; a blank amount is shown as zero, so
        // "" becomes ￥0.00元.
        if (object != null) {
            JsonElement maywageid = object.get("matser_wagoid");//质保金
            if (JsonUtil.isSave(maywageid)) {
                String maywagoid_s = maywageid.getAsString();
                if (TextUtils.isEmpty(maywagoid_s))
                  maywagoid_s = "0.00";
                content.setText("￥" + maywagoid_s + "元");
            }
            JsonElement sta = object.get("status");
            if (JsonUtil.isSave(sta)) {
                // "0" and unknown values leave the button as laid out; "1" only greys it, while
                // "2" and "3" also change its text and turn it green.
                switch (sta.getAsString()) {
                    case "0":

                        break;
                    case "1":
                        commit.setClickable(false);
                        commit.setBackgroundColor(Color.parseColor("#FF7E7C7C"));
                        break;
                    case "2": //审核中
                        commit.setClickable(false);
                        commit.setText("正在审核");
                        commit.setBackgroundColor(Color.parseColor("#FF1FCC00"));
                        break;
                    case "3":
                        commit.setClickable(false);
                        commit.setText("审核通过，等待放款");
                        commit.setBackgroundColor(Color.parseColor("#FF1FCC00"));

                        break;
                }
            }
        }
    }

    @Override
    protected ZbjPresenter providePresenter() {
        return new ZbjPresenter(this);
    }

    @Override
    protected void removeActivity() {

    }

    @Override
    public void onSuccess(JsonElement result, int method) {
        // Every reply gets the same dialog whatever the code, since this screen sends only one
        // request.
        new AlertDialog.Builder(this).setMessage("操作成功").setPositiveButton("确定", new DialogInterface
                .OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                finish();
            }
        }).create().show();
        dismissLoad();
    }

    @OnClick({R.id.right_icon, R.id.commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_icon:
                finish();
                break;
            case R.id.commit:
                // The loading indicator started here is dismissed in onSuccess.
                p.doNetwork(RetrofitUtils.getApi().tzbj(id),0);
                loading();
                break;
        }
    }

    public static void start (JsonObject jsonObject,Context context){
        // The object must be stored before startActivity so that fillDate can read it.
        object = jsonObject;
        context.startActivity(new Intent(context, ZBJActivity.class));
    }
}
