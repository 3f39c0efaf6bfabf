/*
 * Initialises networking, push messaging and the Mob SDK when the process starts, and keeps a list
 * of activity contexts through the ActivityControl callbacks. onCreate configures RetrofitUtils
 * with HttpConfig.BaseUrl before the push and SDK setup. getCurrectList returns the live list
 * itself, so callers see later adds and removes.
 */
package com.zensabex.ostsz;

import android.app.Application;
import android.content.Context;

import com.zensabex.ostsz.common.HttpConfig;
import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.server.GPushServer;
import com.zensabex.ostsz.server.IntentServiceA;
import com.igexin.sdk.PushManager;
import com.alnemex.basetools.ActivityControl;
import com.alnemex.basetools.mvp.view.BaseActivity;
import com.mob.MobSDK;

import java.util.ArrayList;
import java.util.List;

public class OstszApplication extends Application implements ActivityControl{
    private BaseActivity launch;
    public List<Context> getCurrectList() {
        return CurrectList;
    }

    /**
     * The ArrayList keeps insertion order and duplicates; removeActivity drops only the first
     * equal entry and ignores contexts that are not in the list.
     */
    private  List<Context> CurrectList = new ArrayList<>();
    public BaseActivity getLaunch() {
        return launch;
    }

    public void setLaunch(BaseActivity launch) {
        this.launch = launch;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        RetrofitUtils.InitRetrofit(HttpConfig.BaseUrl);

        PushManager.getInstance().initialize(getApplicationContext(), GPushServer.class);
        // 注册自定义的IntentService
        PushManager.getInstance().registerPushIntentService(getApplicationContext(), IntentServiceA.class);
        MobSDK.init(this);
    }

    @Override
    public void addActivity(Context activity) {
       CurrectList.add(activity);
    }

    @Override
    public void removeActivity(Context activity) {
        CurrectList.remove(activity);
    }

}
