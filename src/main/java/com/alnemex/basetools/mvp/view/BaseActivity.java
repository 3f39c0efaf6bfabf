/*
 * Gives each screen a single start-up and tear-down sequence, plus small shared helpers: a loading
 * dialog built on first use, short toasts, navigation by class and JSON parsing through one Gson
 * held per screen. Subclasses supply the layout id, the presenter and the hook bodies. The
 * application object is cast to ActivityControl before any hook runs, so the app's Application
 * class must implement it.
 */
package com.alnemex.basetools.mvp.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.alnemex.basetools.ActivityControl;
import com.alnemex.basetools.mvp.presenter.interfaze.BasePresenter;
import com.google.gson.Gson;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base screen: the presenter is made first, then logicBeforeInitView (themes, registration), the layout,
 * the view bindings, and logicAfterInitView. onDestroy calls removeActivity and closes the loading dialog.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {
    protected P p;
    protected ActivityControl ac;
    private Unbinder unbinder;
    private ProgressDialog loadingDialog;
    private final Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws ClassCastException at start-up when the Application is not an ActivityControl; it
        // is set before the hooks so they can already use ac.
        ac = (ActivityControl) getApplication();
        // The presenter exists before logicBeforeInitView, so that hook may use p, but views are
        // not bound yet, so it must not touch bound fields.
        p = providePresenter();
        logicBeforeInitView();
        setContentView(getLayoutId());
        // Binding needs the content view set on the line above; the unbinder is kept for
        // onDestroy.
        unbinder = ButterKnife.bind(this);
        logicAfterInitView();
    }

    public abstract int getLayoutId();

    protected abstract void logicBeforeInitView();

    protected abstract void logicAfterInitView();

    protected abstract P providePresenter();

    protected abstract void removeActivity();

    /**
     * Shows the modal loading dialog; a second call while it shows does nothing.
     */
    public void loading() {
        // No dialog is shown once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        // Built once and reused, so every loading/dismissLoad pair acts on the same dialog.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoad() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void toastShort(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void startActivity(Class<?> activity) {
        startActivity(new Intent(this, activity));
    }

    public Context getContext() {
        return this;
    }

    public Gson getGson() {
        return gson;
    }

    public <T> T transToClass(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    @Override
    protected void onDestroy() {
        // Runs before unbinding, so removeActivity still sees bound views.
        removeActivity();
        dismissLoad();
        // The unbinder stays null if onCreate stopped before binding.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
