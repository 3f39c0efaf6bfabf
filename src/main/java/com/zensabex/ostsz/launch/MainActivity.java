/*
 * Splash screen that routes on launch. It reads a saved first-run flag and posts a message to its
 * own handler. On the first run the guide opens at once; once the flag reads true, the home screen
 * opens after a 3000 ms delay. It also registers itself with the application object and clears
 * pending messages when destroyed.
 */
package com.zensabex.ostsz.launch;

import android.os.Handler;
import android.os.Message;

import com.google.gson.JsonElement;
import com.zensabex.ostsz.OstszApplication;
import com.zensabex.ostsz.R;
import com.zensabex.ostsz.ui.GuideActivity;
import com.zensabex.ostsz.ui.HomeActivity;
import com.alnemex.basetools.mvp.presenter.BasePresenterCml;
import com.alnemex.basetools.mvp.view.BaseActivity;
import com.alnemex.basetools.mvp.view.BaseUI;
import com.alnemex.basetools.utils.SPtools;

/**
 * 启动页
 */
public class MainActivity extends BaseActivity<BasePresenterCml> implements BaseUI {
    /**
     * Message codes matched by the handler's switch; the two values must stay distinct.
     */
    private static final int GOHOME = 0;
    private static final int GOGUIDE = 1;
    private static final String TAG = "MainActivity";
    /**
     * Preference key of the first-run flag, which the first launch sets to true.
     */
    private static final String IS_RUN = "RUN";

    @Override
    protected void logicAfterInitView() {
    }

    @Override
    protected void logicBeforeInitView() {
        //判断是否是第一次开启应用
        boolean isFrist = (boolean) SPtools.get(this, IS_RUN, false);
        // Trace: with the flag reading false, as on a first run before anything is stored, GOGUIDE
        // is sent at once and true is saved. On a later run it reads true and GOHOME fires after
        // 3000 ms.
        if (isFrist) {
            handler.sendEmptyMessageDelayed(GOHOME, 3000);
        } else {
            handler.sendEmptyMessage(GOGUIDE);
            //保存已经初次运行过的标记
            SPtools.put(this, IS_RUN, true);
        }
//        将MainActivity保存在application中
        OstszApplication application = (OstszApplication) getApplication();
        application.setLaunch(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected BasePresenterCml providePresenter() {
        return new BasePresenterCml(this);
    }

    @Override
    protected void removeActivity() {

    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending message, so leaving within the 3000 ms delay does not
        // open the home screen after this activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onSuccess(JsonElement result, int method) {

    }

    /**
     * Field initializers run at construction, so this exists before logicBeforeInitView uses it.
     * The no-argument Handler binds to the creating thread's looper, which is the main thread for
     * an activity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GOHOME://进入首页
                    startActivity(HomeActivity.class);
                    break;
                case GOGUIDE://进入引导页
                    startActivity(GuideActivity.class);
                    break;
                default:
                    break;
            }
        }
    };
}
