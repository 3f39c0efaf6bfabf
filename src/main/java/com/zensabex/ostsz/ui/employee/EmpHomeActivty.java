/*
 * Employee home screen that switches three tab fragments (a guide web page, home and personal
 * center) inside one content container. Before the layout is built it reads a stored id chosen by
 * Config.Rule, opens the login screen if that id is empty, and registers the push intent service.
 * Tabs are found through the fragment manager by the tags "web", "home" and "personal". A click
 * hides every tagged fragment, then shows the chosen one or adds it if absent. Activity results
 * for photos and profile edits are passed on to the personal-center fragment.
 */
package com.zensabex.ostsz.ui.employee;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zensabex.ostsz.OstszApplication;
import com.zensabex.ostsz.R;
import com.zensabex.ostsz.common.Config;
import com.zensabex.ostsz.server.IntentServiceA;
import com.igexin.sdk.PushManager;
import com.alnemex.basetools.mvp.presenter.interfaze.BasePresenter;
import com.alnemex.basetools.mvp.view.BaseActivity;
import com.alnemex.basetools.mvp.view.BaseFragmentActivity;
import com.alnemex.basetools.utils.SPtools;

public class EmpHomeActivty extends BaseFragmentActivity {

    @BindView(R.id.content)
    FrameLayout content;
    @BindView(R.id.GuideImg)
    ImageView GuideImg;
    @BindView(R.id.guideTv)
    TextView guideTv;
    @BindView(R.id.homeImg)
    ImageView homeImg;
    @BindView(R.id.homeTv)
    TextView homeTv;
    @BindView(R.id.personalImg)
    ImageView personalImg;
    @BindView(R.id.personalTv)
    TextView personalTv;


    /**
     * Stays -1 until logicBeforInitView copies Config.Rule into it; it picks which stored id is
     * read and is passed to the login screen.
     */
    private int type = -1;


    @Override
    protected void logicBeforInitView() {
        // Registers this activity with ac; removeActivity undoes this.
        ac.addActivity(this);
        type = Config.Rule;
        String cookie = null;
        // 0 reads "sf_id" and 1 reads "fws_id"; any other value leaves cookie null, which
        // TextUtils.isEmpty treats as empty, so the login screen opens.
        switch (type) {
            case 0:
                cookie = (String) SPtools.get(this, "sf_id", "");
                break;
            case 1:
                cookie = (String) SPtools.get(this, "fws_id", "");
                break;
        }

        // The login screen is started on top of this one; this activity is not finished, so it
        // stays underneath.
        if (TextUtils.isEmpty(cookie)) {

            Intent intent1 = new Intent(getBaseContext(), EmployeeLoginActivity.class);
            intent1.putExtra("type", type);
            startActivity(intent1);
        }
        //sdk 注册服务到推送当中
        PushManager.getInstance().registerPushIntentService(getApplicationContext(), IntentServiceA.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_employee_home;
    }

    @Override
    protected void logicAfterInitView() {
        addFragment();
        // Marks the home tab as selected to match the fragment that addFragment shows first.
        homeImg.setSelected(true);
        homeTv.setTextColor(getResources().getColor(R.color.titileBar));
    }

    /**
     * 添加Fragment
     */
    private void addFragment() {
        EmpHomeFragment homeFragment = new EmpHomeFragment();
        // Sets the shared fragmentManager that onViewClicked, hide and onActivityResult use, so it
        // must run before any of them.
        fragmentManager = getSupportFragmentManager();
        // If a "home" fragment already exists, for example one restored by the fragment manager,
        // no second one is added.
        if (fragmentManager.findFragmentByTag("home") != null) {
            return;
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.content, homeFragment, "home");
        fragmentTransaction.commit();
    }

    @Override
    protected void removeActivity() {
        ac.removeActivity(this);
    }

    @Override
    protected BasePresenter providePresenter() {
        return null;
    }

    private FragmentManager fragmentManager;


    @OnClick({R.id.Guide, R.id.home, R.id.personal, R.id.right_icon, R.id.lift_icon})
    public void onViewClicked(View view) {
        // One transaction is begun for each click and committed at the end, even for the two icon
        // cases that only start another activity.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        switch (view.getId()) {
            case R.id.Guide:
                // hide() commits its own separate transaction before this one adds or shows the
                // selected tab.
                hide();
                Fragment web = fragmentManager.findFragmentByTag("web");
                if (web == null) {
                    web = new WebFragment();
                    fragmentTransaction.add(R.id.content, web, "web");
                } else {
                    fragmentTransaction.show(web);
                }
                GuideImg.setSelected(true);
                guideTv.setTextColor(getResources().getColor(R.color.titileBar));
                break;
            case R.id.home:
                hide();
                Fragment home = fragmentManager.findFragmentByTag("home");
                if (home == null) {
                    home = new EmpHomeFragment();
                    fragmentTransaction.add(R.id.content, home);
                } else {
                    fragmentTransaction.show(home);
                }
                homeImg.setSelected(true);
                homeTv.setTextColor(getResources().getColor(R.color.titileBar));
                break;
            case R.id.personal:
                hide();
                Fragment personalCenterFragment = fragmentManager.findFragmentByTag("personal");
                if (personalCenterFragment == null) {
                    personalCenterFragment = new EmpPersonalCenterFragment();
                    fragmentTransaction.add(R.id.content, personalCenterFragment, "personal");
                } else {
                    fragmentTransaction.show(personalCenterFragment);
                }
                personalTv.setTextColor(getResources().getColor(R.color.titileBar));
                personalImg.setSelected(true);
                break;
            // The two icon cases open other screens and leave the current tab and its highlighting
            // unchanged.
            case R.id.right_icon:

                startActivity(BoardActivity.class);
                break;
            case R.id.lift_icon:

                startActivity(SearOrderActivity.class);

                break;


        }
        fragmentTransaction.commit();
    }

    /**
     * Resets all three tab icons and labels to the unselected gray, then hides each tagged
     * fragment it finds and skips tags that have none.
     */
    private void hide() {
        GuideImg.setSelected(false);
        homeImg.setSelected(false);
        personalImg.setSelected(false);
        homeTv.setTextColor(getResources().getColor(R.color.text_norml_a8a8a8));
        guideTv.setTextColor(getResources().getColor(R.color.text_norml_a8a8a8));
        personalTv.setTextColor(getResources().getColor(R.color.text_norml_a8a8a8));
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment web = fragmentManager.findFragmentByTag("web");
        if (web != null) {
            transaction.hide(web);
        }
        Fragment home = fragmentManager.findFragmentByTag("home");
        if (home != null) {
            transaction.hide(home);
        }
        Fragment personal = fragmentManager.findFragmentByTag("personal");
        if (personal != null) {
            transaction.hide(personal);
        }
        transaction.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Request code 1 refreshes the personal info whatever the resultCode; each branch looks up
        // the personal-center fragment by its "personal" tag.
        if (requestCode == 1) {
            EmpPersonalCenterFragment fragment = (EmpPersonalCenterFragment) fragmentManager.findFragmentByTag("personal");
            fragment.freshInfo();
        } else if (requestCode == EmpPersonalCenterFragment.TAKEPHOTO) {
            // A taken photo is forwarded only when the camera returns RESULT_OK.
            if (resultCode == RESULT_OK) {
                EmpPersonalCenterFragment fragment = (EmpPersonalCenterFragment) fragmentManager.findFragmentByTag("personal");
                fragment.sendPhoto(data);

            }
        } else if (requestCode == EmpPersonalCenterFragment.PICK_PHOTO && resultCode == RESULT_OK) {
            EmpPersonalCenterFragment fragment = (EmpPersonalCenterFragment) fragmentManager.findFragmentByTag("personal");
            fragment.sendCrodPictrue(data);


        }
    }


    @Override
    protected void onDestroy() {
        // When Config.isLogin reports no login, the launch activity held by the application is
        // also finished, so the user does not return to it.
        if (!Config.isLogin(this)) {
            OstszApplication application = (OstszApplication) getApplication();
            BaseActivity launch = application.getLaunch();
            if (launch != null) {
                launch.finish();

            }

        }

        super.onDestroy();
    }


}
