package com.zensabex.ostsz.ui.cs;

import android.app.Activity;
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
import com.zensabex.ostsz.ui.employee.BoardActivity;
import com.igexin.sdk.PushManager;
import com.alnemex.basetools.mvp.presenter.interfaze.BasePresenter;
import com.alnemex.basetools.mvp.view.BaseActivity;
import com.alnemex.basetools.mvp.view.BaseFragmentActivity;
import com.alnemex.basetools.utils.SPtools;

/**
 * Home of the manufacturer role (Config.Rule 2). Keeps three tab fragments in R.id.content, tagged
 * "home", "web" and "personal", and switches between them by hiding all of them, then adding or
 * showing one. Opens LoginActivity first when no "cs_id" is saved.
 */
public class HomeActivty extends BaseFragmentActivity {

    @BindView(R.id.homeImg)
    ImageView homeImg;
    @BindView(R.id.homeTv)
    TextView homeTv;
    @BindView(R.id.GuideImg)
    ImageView GuideImg;
    @BindView(R.id.guideTv)
    TextView guideTv;
    @BindView(R.id.personalImg)
    ImageView personalImg;
    @BindView(R.id.personalTv)
    TextView personalTv;
    @BindView(R.id.content)
    FrameLayout content;
    private FragmentManager fragmentManager;
    private int type = -1;

    @Override
    protected void logicBeforInitView() {
        ac.addActivity(this);
        // LoginActivity comes back here without extras, and Rule is a static that a restarted
        // process resets to -1, so it is set again for this role.
        Config.Rule = 2;
        type = Config.Rule;
        // An empty "cs_id" opens LoginActivity with the rule type. This activity keeps running;
        // the login finishes it when it succeeds.
        String id = (String) SPtools.get(this, Config.RuleId.CS_ID, "");
        if (TextUtils.isEmpty(id)) {
            Intent intent = new Intent(getBaseContext(), LoginActivity.class);
            intent.putExtra("type", type);
            startActivity(intent);
        }
        PushManager.getInstance().registerPushIntentService(getApplicationContext(), IntentServiceA.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cs_home;
    }

    @Override
    protected void logicAfterInitView() {
        addFragment();
        homeImg.setSelected(true);
        homeTv.setTextColor(getResources().getColor(R.color.cstitileBar));
    }

    private void addFragment() {
        fragmentManager = getSupportFragmentManager();
        Fragment homeFragment = fragmentManager.findFragmentByTag("home");
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
            fragmentTransaction.add(R.id.content, homeFragment, "home");
        } else {
            hide();
            fragmentTransaction.show(homeFragment);
        }
        fragmentTransaction.commit();
    }

    @Override
    protected BasePresenter providePresenter() {
        return null;
    }

    @OnClick({R.id.Guide, R.id.right_icon, R.id.lift_icon, R.id.home, R.id.personal})
    public void onViewClicked(View view) {
        // One transaction per click, always committed; the two activity-launching cases leave it
        // empty.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        switch (view.getId()) {
            case R.id.personal:
                // hide() commits its own transaction that clears every highlight and hides every
                // tagged fragment before this one shows or adds the chosen tab.
                hide();
                Fragment personal = fragmentManager.findFragmentByTag("personal");
                if (personal == null) {
                    personal = new PersonalCenterFragment();
                    fragmentTransaction.add(R.id.content, personal, "personal");
                } else {
                    fragmentTransaction.show(personal);
                }
                personalTv.setTextColor(getResources().getColor(R.color.cstitileBar));
                personalImg.setSelected(true);
                break;
            case R.id.home:
                hide();
                Fragment home = fragmentManager.findFragmentByTag("home");
                if (home == null) {
                    home = new HomeFragment();
                    fragmentTransaction.add(R.id.content, home, "home");
                } else {
                    fragmentTransaction.show(home);
                }
                homeImg.setSelected(true);
                homeTv.setTextColor(getResources().getColor(R.color.cstitileBar));
                break;
            case R.id.Guide:
                hide();
                Fragment web = fragmentManager.findFragmentByTag("web");
                if (web == null) {
                    web = new WebFragment();
                    fragmentTransaction.add(R.id.content, web, "web");
                } else {
                    fragmentTransaction.show(web);
                }
                GuideImg.setSelected(true);
                guideTv.setTextColor(getResources().getColor(R.color.cstitileBar));
                break;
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
     * Resets all three tabs to grey and unselected, and hides whichever tagged fragments already
     * exist. Fragments not yet added are skipped.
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
        if (web != null) transaction.hide(web);
        Fragment home = fragmentManager.findFragmentByTag("home");
        if (home != null) transaction.hide(home);
        Fragment personal = fragmentManager.findFragmentByTag("personal");
        if (personal != null) transaction.hide(personal);
        transaction.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PersonalCenterFragment starts the camera (2818) and the album (2819) from the activity,
        // so their results arrive here and are passed on to the "personal" fragment, which exists
        // only once the personal tab has been opened.
        PersonalCenterFragment personal = (PersonalCenterFragment) fragmentManager.findFragmentByTag("personal");
        if (personal == null) {
            return;
        }
        if (requestCode == 1) {
            personal.freshInfo();
        } else if (requestCode == PersonalCenterFragment.TAKEPHOTO) {
            if (resultCode == Activity.RESULT_OK) {
                personal.sendPhoto(data);
            }
        } else if (requestCode == PersonalCenterFragment.PICK_PHOTO) {
            if (resultCode == Activity.RESULT_OK) {
                personal.sendCrodPictrue(data);
            }
        }
    }

    @Override
    protected void removeActivity() {
        ac.removeActivity(this);
    }

    @Override
    protected void onDestroy() {
        // When not logged in, the launch activity held by the application is finished as well,
        // if there is one.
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
