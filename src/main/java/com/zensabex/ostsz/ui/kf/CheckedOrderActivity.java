/*
 * Menu with four buttons, each opening a different order-list screen with a "gid" extra naming the
 * party type. There is no presenter and no network reply handling; the right_icon button simply
 * closes the screen.
 */
package com.zensabex.ostsz.ui.kf;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.zensabex.ostsz.R;
import com.alnemex.basetools.mvp.presenter.interfaze.BasePresenter;
import com.alnemex.basetools.mvp.view.BaseActivity;
import com.alnemex.basetools.mvp.view.BaseUI;

public class CheckedOrderActivity extends BaseActivity implements BaseUI {

    @Override
    protected void logicBeforeInitView() {
        ac.addActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_kf_dispatch_order;
    }

    @Override
    protected void logicAfterInitView() {

    }

    /**
     * No presenter is created because this screen makes no requests.
     */
    @Override
    protected BasePresenter providePresenter() {
        return null;
    }

    @Override
    protected void removeActivity() {
        ac.removeActivity(this);
    }

    @Override
    public void onSuccess(JsonElement result, int method) {

    }

    @OnClick({R.id.sf, R.id.fls, R.id.fws, R.id.cs})
    public void onViewClicked(View view) {
        // Each button pairs a gid with its own list class: cs gives 1 and B, sf gives 4 and A, fws
        // gives 2 and C, and fls gives 5 and D. Only these four ids are bound, so every click sets
        // a class before the start.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.cs://厂家
                intent.putExtra("gid", 1);
                intent.setClass(getBaseContext(), CheckedOrderListActivityB.class);
                break;
            case R.id.sf://师傅
                intent.putExtra("gid", 4);
                intent.setClass(getBaseContext(), CheckedOrderListActivityA.class);
                break;
            case R.id.fws://服务商
                intent.putExtra("gid", 2);
                intent.setClass(getBaseContext(), CheckedOrderListActivityC.class);
                break;
            case R.id.fls://辅料商
                intent.putExtra("gid", 5);
                intent.setClass(getBaseContext(), CheckedOrderListActivityD.class);
                break;
        }
        startActivity(intent);
    }

    @OnClick(R.id.right_icon)
    public void onViewClicked1() {
        finish();
    }
}
