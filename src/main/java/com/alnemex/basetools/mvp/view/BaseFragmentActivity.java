/*
 * Gives a host screen the same start-up order as BaseActivity, but with an untyped BasePresenter
 * field and without the loading dialog, toast or Gson helpers. Subclasses return a layout id and a
 * presenter, and do their cleanup in removeActivity.
 */
package com.alnemex.basetools.mvp.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.alnemex.basetools.ActivityControl;
import com.alnemex.basetools.mvp.presenter.interfaze.BasePresenter;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the tab hosts that hold fragments: the same order as BaseActivity (presenter, logicBeforInitView,
 * layout, bindings, logicAfterInitView), and removeActivity from onDestroy.
 */
public abstract class BaseFragmentActivity extends AppCompatActivity {
    protected BasePresenter p;
    protected ActivityControl ac;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast runs before any hook, so start-up fails here unless the Application class
        // implements ActivityControl.
        ac = (ActivityControl) getApplication();
        p = providePresenter();
        logicBeforInitView();
        setContentView(getLayoutId());
        // Needs the setContentView call above; the unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this);
        logicAfterInitView();
    }

    public abstract int getLayoutId();

    protected abstract void logicBeforInitView();

    protected abstract void logicAfterInitView();

    protected abstract BasePresenter providePresenter();

    protected abstract void removeActivity();

    public void startActivity(Class<?> activity) {
        startActivity(new Intent(this, activity));
    }

    @Override
    protected void onDestroy() {
        // removeActivity runs while views are still bound; unbinding follows.
        removeActivity();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
