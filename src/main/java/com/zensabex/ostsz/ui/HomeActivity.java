/*
 * Picks which role's home screen to show. It first asks for storage and internet permissions, then
 * reads stored role IDs from shared preferences and forwards to the matching home screen, closing
 * itself when one is found. If no role is stored, the buttons here open a role screen by hand.
 * Both paths go through open, which writes the role number to the shared Config.Rule before
 * starting the target screen; later screens read that field to choose their theme and colours.
 */
package com.zensabex.ostsz.ui;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zensabex.ostsz.OstszApplication;
import com.zensabex.ostsz.R;
import com.zensabex.ostsz.common.Config;
import com.zensabex.ostsz.ui.cs.HomeActivty;
import com.zensabex.ostsz.ui.employee.EmpHomeActivty;
import com.alnemex.basetools.mvp.presenter.interfaze.BasePresenter;
import com.alnemex.basetools.mvp.view.BaseActivity;
import com.alnemex.basetools.utils.AppTools;
import com.alnemex.basetools.utils.SPtools;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.Observer;

public class HomeActivity extends BaseActivity {
    @BindView(R.id.version)
    TextView version;

    @Override
    protected void logicBeforeInitView() {

        // Registers this screen with ac; removeActivity takes it back out.
        ac.addActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void logicAfterInitView() {

        // The permission request does not block, so dispatchRole runs and may leave this screen
        // before the user has answered the permission prompt.
        openPermission();
        dispatchRole();
        version.setText("版本号：" + AppTools.getVersionName(getContext()));
    }

    private void openPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.INTERNET)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        // Shown when the permission stream errors, and by onNext when a permission
                        // is denied.
                        new AlertDialog.Builder(HomeActivity.this)
                                .setMessage("请至设置打开读写权限")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (!aBoolean) {
                            // Reuses the error dialog for a refusal; onError never reads its
                            // Throwable, so passing null is accepted.
                            onError(null);
                        }
                    }
                });
    }

    /**
     * Checks the stored keys in a fixed order: sf_id, cs_id, fws_id, fls_id, kf_id. A non-empty
     * value opens that role's screen with its type number: sf 0 and fws 1 both go to
     * EmpHomeActivty, while cs 2, fls 3 and kf 4 each have their own HomeActivty class.
     */
    private void dispatchRole() {
        for (int i = 0; i < 5; i++) {
            switch (i) {
                case 0:
                    String sf = getID("sf_id");
                    if (!TextUtils.isEmpty(sf)) {
                        open(0);
                        // finish() only marks the screen to close and does not leave the loop, so
                        // the keys after this one are still checked.
                        finish();
                    }
                    break;
                case 1:
                    String cs = getID("cs_id");
                    if (!TextUtils.isEmpty(cs)) {
                        open(2, com.zensabex.ostsz.ui.cs.HomeActivty.class);
                        finish();
                    }
                    break;
                case 2:
                    String fws = getID("fws_id");
                    if (!TextUtils.isEmpty(fws)) {
                        open(1);
                        finish();
                    }
                    break;
                case 3:
                    String fls = getID("fls_id");
                    if (!TextUtils.isEmpty(fls)) {
                        open(3, com.zensabex.ostsz.ui.fls.HomeActivty.class);
                        finish();
                    }
                    break;
                case 4:
                    String kf = getID("kf_id");
                    if (!TextUtils.isEmpty(kf)) {
                        open(4, com.zensabex.ostsz.ui.kf.HomeActivty.class);
                        finish();
                    }
                    break;
            }
        }
    }


    /**
     * Falls back to "" when the key is absent, so a missing role reads as empty and is skipped by
     * TextUtils.isEmpty.
     */
    private String getID(String Id) {
        return (String) SPtools.get(this, Id, "");
    }

    @Override
    protected void removeActivity() {

        ac.removeActivity(this);
        // When no user is logged in, the launch activity kept by the application is also closed.
        if (!Config.isLogin(this)) {
            OstszApplication application=(OstszApplication)getApplication();
            application.getLaunch().finish();
        }
    }

    @Override
    protected BasePresenter providePresenter() {
        return null;
    }


    /**
     * Tap timing state for showVersion: time holds the previous tap in epoch milliseconds and
     * count holds the run of quick taps.
     */
    long time;
    int count = 0;

    @OnClick({R.id.sfClick, R.id.fwsClick, R.id.csClick, R.id.flsClick, R.id.cfClick, R.id.textView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sfClick:
                open(0);
                break;
            case R.id.fwsClick:
                open(1);
                break;
            case R.id.csClick:
                open(2, com.zensabex.ostsz.ui.cs.HomeActivty.class);
                break;
            case R.id.flsClick:
                open(3, com.zensabex.ostsz.ui.fls.HomeActivty.class);
                break;
            case R.id.cfClick:
                open(4, com.zensabex.ostsz.ui.kf.HomeActivty.class);
                break;
            case R.id.textView:
                showVersion();
                break;
        }
    }

    /**
     * Toasts the version name after a run of rapid taps on textView. The first tap always resets
     * count, because time starts at 0. Each later tap within 2000 ms of the one before adds 1, so
     * the fourth tap in a row reaches 3, shows the toast and starts over. A pause of 2 s or more
     * resets the count.
     */
    private void showVersion() {
        long timeCut = System.currentTimeMillis();
        if (timeCut - time < 2000) {
            count++;
            if (count == 3) {
                toastShort(AppTools.getVersionName(this));
                count = 0;
            }
        } else {
            count =0;
        }
        time = timeCut;
    }

    /**
     * Sets the shared role and sends the same number as the "type" extra; this overload always
     * targets EmpHomeActivty.
     */
    private void  open(int type) {
        Config.Rule = type;
        Intent intent = new Intent(getBaseContext(), EmpHomeActivty.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    private void  open(int type, Class clazz) {
        Config.Rule = type;
        Intent intent = new Intent(getBaseContext(), clazz);
        intent.putExtra("type", type);
        startActivity(intent);

    }
}
