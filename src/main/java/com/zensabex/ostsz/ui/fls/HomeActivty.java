/*
 * Hosts a three-tab main screen: a home list, a guide page and a personal area. Each is a fragment
 * kept in the content frame under the tag home, web or personal, and a tab is switched by hiding
 * all three and then showing or adding one. Before the views exist it starts LoginActivity when
 * nothing is stored under key E, and it registers the push service. After binding it shows the
 * home fragment with its tab highlighted. Results from the personal fragment's info and photo
 * flows are forwarded to that fragment by tag.
 */
package com.zensabex.ostsz.ui.fls;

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
import com.zensabex.ostsz.ui.employee.SearOrderActivity;
import com.igexin.sdk.PushManager;
import com.alnemex.basetools.mvp.presenter.BasePresenterCml;
import com.alnemex.basetools.mvp.view.BaseFragmentActivity;
import com.alnemex.basetools.utils.SPtools;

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
    /**
     * Read from Config.Rule in logicBeforInitView and passed to LoginActivity as the type extra;
     * it stays -1 until then.
     */
    private int type = -1;

    @Override
    protected void logicBeforInitView() {
        // Registered with ac here and removed again in removeActivity, so the two calls stay
        // paired.
        ac.addActivity(this);
        getIntent();
        type = Config.Rule;
        // An empty or missing value under key E opens LoginActivity on top of this screen; this
        // activity still goes on to finish its own setup.
        String my_list = (String) SPtools.get(this, "E", "");
        if(TextUtils.isEmpty(my_list)){
           Intent intent1 = new Intent(getBaseContext(),LoginActivity.class);
            intent1.putExtra("type",type);
            startActivity(intent1);
        }
        // Push messages are routed to IntentServiceA from here on, whether or not the login screen
        // was opened above.
        PushManager.getInstance().registerPushIntentService(getApplicationContext(), IntentServiceA.class);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_cs_home;
    }

    @Override
    protected void logicAfterInitView() {
        addFragment();
        // Home starts as the selected tab to match the fragment that addFragment shows.
        homeImg.setSelected(true);
        homeTv.setTextColor(getResources().getColor(R.color.cstitileBar));
    }

    private void addFragment() {
       // Also stores the manager that onViewClicked, hide and onActivityResult use, so this must
       // run before any of them.
       fragmentManager = getSupportFragmentManager();
       // After the activity is recreated, the manager restores the old fragments; reusing the
       // tagged one avoids stacking a second home fragment in the content frame.
       Fragment restoredHome = fragmentManager.findFragmentByTag("home");
       if (restoredHome != null) {
           // hide resets every tab and hides all tagged fragments, after which only the home one
           // is shown again.
           hide();
           fragmentManager.beginTransaction().show(restoredHome).commit();
           return;
       }
       Fragment homeFragment = new HomeFragment();
       FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
       fragmentTransaction.add(R.id.content,homeFragment,"home");
       fragmentTransaction.commit();
    }

    @Override
    protected BasePresenterCml providePresenter() {
        return null;
    }

    @OnClick({R.id.Guide, R.id.right_icon, R.id.lift_icon, R.id.home, R.id.personal})
    public void onViewClicked(View view) {

        // One transaction per click, committed after the switch; for the two icon cases it stays
        // empty and only a new screen is started.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        switch (view.getId()) {
            case R.id.personal:
                // hide commits its own transaction first, so the show or add below lands on a
                // frame where the other tabs are already hidden.
                hide();
                Fragment PersonalCenterFragment = fragmentManager.findFragmentByTag("personal");
                if (PersonalCenterFragment == null) {
                    PersonalCenterFragment = new PersonalCenterFragment();
                    fragmentTransaction.add(R.id.content, PersonalCenterFragment,"personal");
                } else {
                    fragmentTransaction.show(PersonalCenterFragment);
                }
                personalTv.setTextColor(getResources().getColor(R.color.cstitileBar));
                personalImg.setSelected(true);
                break;
            case R.id.home:
                hide();
                Fragment HomeFragment = fragmentManager.findFragmentByTag("home");
                if (HomeFragment == null) {
                    HomeFragment = new HomeFragment();
                    fragmentTransaction.add(R.id.content,HomeFragment);
                } else {
                    fragmentTransaction.show(HomeFragment);
                }
                homeImg.setSelected(true);
                homeTv.setTextColor(getResources().getColor(R.color.cstitileBar));;
                break;
            case R.id.Guide:
                hide();
                Fragment WebFragment = fragmentManager.findFragmentByTag("web");
                if (WebFragment == null) {
                    WebFragment = new WebFragment();
                    fragmentTransaction.add(R.id.content, WebFragment,"web");
                } else {
                    fragmentTransaction.show(WebFragment);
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
         * Clears the selection, greys every tab label and hides whichever of the three tagged
         * fragments exist; callers then highlight and show the chosen one.
         */
        private void hide(){
            GuideImg.setSelected(false);
            homeImg.setSelected(false);
            personalImg.setSelected(false);
            homeTv.setTextColor(getResources().getColor(R.color.text_norml_a8a8a8));
            guideTv.setTextColor(getResources().getColor(R.color.text_norml_a8a8a8));
            personalTv.setTextColor(getResources().getColor(R.color.text_norml_a8a8a8));
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment WebFragment = fragmentManager.findFragmentByTag("web");
            if (WebFragment != null) transaction.hide(WebFragment);
            Fragment HomeFragment = fragmentManager.findFragmentByTag("home");
            if (HomeFragment != null) transaction.hide(HomeFragment);
            Fragment PersonalCenterFragment = fragmentManager.findFragmentByTag("personal");
            if (PersonalCenterFragment != null) transaction.hide(PersonalCenterFragment);
            transaction.commit();
        }


        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Results of activities started from the personal fragment reach this activity, and
            // each is handed to that fragment looked up by tag. Request 1 refreshes its info; the
            // two photo codes are forwarded only on RESULT_OK.
            if(requestCode==1){
                    PersonalCenterFragment person = (PersonalCenterFragment) fragmentManager.findFragmentByTag("personal");
                    person.freshInfo();
            }else if(requestCode == PersonalCenterFragment.TAKEPHOTO){
                if(resultCode==Activity.RESULT_OK){
                   PersonalCenterFragment frgament = (PersonalCenterFragment) fragmentManager.findFragmentByTag("personal");
                    frgament.sendPhoto(data);
                }
            }else if(requestCode == PersonalCenterFragment.PICK_PHOTO){
                if(resultCode==Activity.RESULT_OK){
                    PersonalCenterFragment frgament = (PersonalCenterFragment) fragmentManager.findFragmentByTag("personal");
                    frgament.sendCrodPictrue(data);
                }
            }
        }

    @Override
    protected void removeActivity() {
        ac.removeActivity(this);
    }

    @Override
    protected void onDestroy() {
        // When Config.isLogin reports no login, the application's launch activity is finished too,
        // before the normal teardown.
        if(!Config.isLogin(this)){
            OstszApplication app = (OstszApplication) getApplication();
            app.getLaunch().finish();
        }

        super.onDestroy();
    }
}
