/*
 * Declares the one call a presenter uses to run a flagged JSON request.
 */
package com.alnemex.basetools.mvp.presenter.interfaze;

import com.google.gson.JsonObject;

import rx.Observable;

public interface BasePresenter {
    /**
     * 访问网络的方法
     */
    void doNetwork(Observable<JsonObject> observable, int flag);
}
