/*
 * Base presenter that runs a JSON request off the main thread and sends each response to the view
 * held in mUI according to the integer in its code field. doNetwork subscribes to the request.
 * Code 0 passes result to mUI.onSuccess. Code 1 shows msg. Code 2 shows msg and calls onFail.
 * Stream errors show a fixed message. Toasts and loading dismissal reach the view only by casting
 * mUI to an activity or fragment type.
 */
package com.alnemex.basetools.mvp.presenter;

import android.content.Context;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.alnemex.basetools.mvp.presenter.interfaze.BasePresenter;
import com.alnemex.basetools.mvp.view.BaseActivity;
import com.alnemex.basetools.mvp.view.BaseFragment;
import com.alnemex.basetools.mvp.view.BaseUI;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BasePresenterCml<T extends BaseUI> implements BasePresenter {
    /**
     * 成功
     */
    private final int SECCESS = 0;
    /**
     * 错误，提示 msg 并取消加载框
     */
    private final int ERROR = 1;
    /**
     * 失败，提示 msg 并回调 onFail
     */
    private final int FAIL = 2;
    /**
     * Set once by the constructor; every callback echoes the caller's flag back through it.
     */
    protected T mUI;

    public BasePresenterCml(T mUI) {
        this.mUI = mUI;
    }

    /**
     * @param responseObservable 请求
     * @param flag               请求标记，原样回传给 onSuccess 和 onFail
     */
    @SuppressWarnings("unchecked")
    public void doNetwork(Observable<JsonObject> responseObservable, final int flag) {
        // The request runs on the io pool and callbacks arrive on the main thread; retry(3)
        // resubscribes up to three times, so onError sees only the fourth failure.
        responseObservable.observeOn(AndroidSchedulers.mainThread()).retry(3)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ShowMessage("信号弱，请稍后再试");
                        // Handler() binds to the current thread's looper, which is the main one
                        // here because of observeOn.
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoading();
                            }
                        });
                    }

                    @Override
                    public void onNext(JsonObject jsonData) {
                        // -1 matches no case, so a missing code, or any code other than 0, 1 or 2,
                        // triggers no callback and leaves the loading box up.
                        int code = -1;
                        if (jsonData.has("code")) {
                            code = jsonData.get("code").getAsInt();
                        }
                        switch (code) {
                            // These labels compile because the codes are final fields with
                            // constant initializers; this branch does not dismiss loading, and
                            // result is null when absent.
                            case SECCESS:
                                //请求成功，result里面的数据就是用来显示的数据
                                mUI.onSuccess(jsonData.get("result"), flag);
                                break;
                            case ERROR:
                                JsonElement msg = jsonData.get("msg");
                                if (!(msg == null || msg.isJsonNull()))
                                    ShowMessage(msg.getAsString());
                                dismissLoading();
                                break;
                            case FAIL:
                                JsonElement obj = jsonData.get("msg");
                                if (!(obj == null || obj.isJsonNull()))
                                    ShowMessage(obj.getAsString());
                                // Subclasses override onFail, which runs on the main thread before
                                // the loading box is closed.
                                onFail(flag);
                                dismissLoading();
                                break;
                        }
                    }
                });
    }

    /**
     * 数据加载失败了
     */
    protected void onFail(int flag) {
    }

    /**
     * 取消加载框
     */
    @SuppressWarnings("unchecked")
    private void dismissLoading() {
        // Only BaseActivity and BaseFragment views are dismissed; other BaseUI types are skipped.
        if (mUI != null) {
            if (mUI instanceof BaseActivity) {
                ((BaseActivity) mUI).dismissLoad();
            } else if (mUI instanceof BaseFragment) {
                ((BaseFragment) mUI).dismissLoad();
            }
        }
    }

    /**
     * runOnUiThread lets this be called from any thread; an activity view is itself the Toast
     * context.
     */
    @SuppressWarnings("unchecked")
    private void ShowMessage(final String msg) {
        if (mUI != null) {
            if (mUI instanceof BaseActivity) {
                ((BaseActivity) mUI).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText((Context) mUI, msg, Toast.LENGTH_SHORT).show();
                    }
                });

            } else if (mUI instanceof Fragment) {
                FragmentActivity activity = ((Fragment) mUI).getActivity();
                // A detached fragment has no activity, so its message is dropped.
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(((Fragment) mUI).getContext(), msg, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }
    }
}
