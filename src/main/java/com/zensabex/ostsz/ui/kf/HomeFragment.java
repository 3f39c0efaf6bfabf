/*
 * Home menu fragment in which five buttons each open one order screen; it has no presenter and
 * does no setup of its own.
 */
package com.zensabex.ostsz.ui.kf;

import android.view.View;

import butterknife.OnClick;

import com.zensabex.ostsz.R;
import com.alnemex.basetools.mvp.presenter.interfaze.BasePresenter;
import com.alnemex.basetools.mvp.view.BaseFragment;

public class HomeFragment extends BaseFragment {

    @Override
    protected void logicBeforInitView() {

    }

    @Override
    protected void logicAfterInitView() {

    }

    @Override
    protected View setView() {
        // Because the parent is null, this inflate does not apply the root element's layout_
        // attributes.
        return getLayoutInflater().inflate(R.layout.fragment_kf_home,null);
    }

    @Override
    protected BasePresenter providePresenter() {
        // Returns null because this screen sends no requests.
        return null;
    }


    /**
     * Each listed id maps to one activity, and any other id falls through the switch and is
     * ignored.
     */
    @OnClick({R.id.dzd, R.id.ycdd, R.id.cs, R.id.dsh, R.id.csw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dzd://待转单//待确认
                startActivity(CheckedOrderActivity.class);
                break;
            case R.id.ycdd:
                startActivity(YcActivity.class);
                break;
            // cs and csw open the two list screens that share one layout, CsCheckedActivity and
            // CsWCheckedActivity.
            case R.id.cs://初审
                startActivity(CsCheckedActivity.class);
                break;
            case R.id.dsh://待审核
                startActivity(CsAuthOrderListActivity.class);
                break;
            case R.id.csw://初审
                startActivity(CsWCheckedActivity.class);
                break;
        }
    }
}
