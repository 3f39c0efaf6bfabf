package com.zensabex.ostsz.ui;

import android.view.View;

import butterknife.OnClick;

import com.zensabex.ostsz.R;
import com.alnemex.basetools.mvp.presenter.interfaze.BasePresenter;
import com.alnemex.basetools.mvp.view.BaseActivity;

/**
 * Intro screen shown once, on the first run (MainActivity has already saved the "RUN" flag). Its
 * single button goes on to HomeActivity, the role chooser, and closes this screen.
 */
public class GuideActivity extends BaseActivity<BasePresenter> {

    @Override
    protected void logicBeforeInitView() {
        ac.addActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void logicAfterInitView() {
    }

    @Override
    protected BasePresenter providePresenter() {
        return null;
    }

    @Override
    protected void removeActivity() {
        ac.removeActivity(this);
    }

    @OnClick(R.id.commit)
    public void onViewClicked(View view) {
        startActivity(HomeActivity.class);
        finish();
    }
}
