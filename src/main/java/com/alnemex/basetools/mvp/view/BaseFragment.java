/*
 * Gives each fragment the same presenter-first start-up as the activity base, but the subclass
 * builds and returns its own root View from setView instead of giving a layout id. The helpers
 * work through the host activity's context, and loading and toastShort do nothing while the
 * fragment has no activity or context. The loading dialog and bindings are released with the view,
 * not with the fragment.
 */
package com.alnemex.basetools.mvp.view;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.alnemex.basetools.mvp.presenter.interfaze.BasePresenter;
import com.google.gson.Gson;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base tab: onCreateView makes the presenter, runs logicBeforInitView, takes the root from setView, binds
 * it and runs logicAfterInitView. onDestroyView unbinds and closes the loading dialog.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment {
    protected P p;
    private Unbinder unbinder;
    private ProgressDialog loadingDialog;
    private final Gson gson = new Gson();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs on every onCreateView, so a view rebuilt after a back-stack return replaces p with
        // a new presenter.
        p = providePresenter();
        logicBeforInitView();
        // The inflater and container passed in are unused; setView must build the root that the
        // bindings on the next line search.
        View view = setView();
        // Binds to the returned root, because getView is still null while onCreateView runs.
        unbinder = ButterKnife.bind(this, view);
        logicAfterInitView();
        return view;
    }

    protected abstract void logicBeforInitView();

    protected abstract View setView();

    protected abstract void logicAfterInitView();

    protected abstract P providePresenter();

    /**
     * Shows the modal loading dialog; a second call while it shows does nothing.
     */
    public void loading() {
        // A detached fragment has no activity to host the dialog, and a finishing host gets no new
        // dialog.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            // Created with the host activity that is current at the first call, then reused on
            // later calls.
            loadingDialog = new ProgressDialog(getActivity());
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
        // getContext is null while the fragment is detached, so the toast is skipped.
        if (getContext() != null) {
            Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
        }
    }

    public void startActivity(Class<?> activity) {
        startActivity(new Intent(getContext(), activity));
    }

    public Gson provideGson() {
        return gson;
    }

    public <T> T transToClass(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    @Override
    public void onDestroyView() {
        // Runs on every view teardown, including a back-stack replace where the fragment itself
        // survives; the next onCreateView binds again.
        dismissLoad();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }
}
