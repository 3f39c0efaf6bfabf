package com.alnemex.basetools.mvp.view;

import com.google.gson.JsonElement;

public interface BaseUI {
    /**
     * 表示请求成功了方法
     *
     * @param jsonData 需要显示的json数据
     * @param flag     请求什么页面返回的数据
     */
    void onSuccess(JsonElement jsonData, int flag);

}
