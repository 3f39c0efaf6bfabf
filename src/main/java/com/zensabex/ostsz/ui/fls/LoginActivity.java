/*
 * Login screen: it checks that a phone number and password were entered, passes them to the
 * presenter, and handles the reply in onSuccess. For result code 15 it stores the returned cookie
 * and id through SPtools under the keys E and fls_id, finishes every activity in the application's
 * list, binds a push alias built from the id, and opens the home screen. After its views are set
 * up the activity adds itself to that application list, and the back button finishes every listed
 * activity that is not a HomeActivity.
 */
package com.zensabex.ostsz.ui.fls;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.zensabex.ostsz.OstszApplication;
import com.zensabex.ostsz.R;
import com.zensabex.ostsz.mudel.employee.LoginBean;
import com.zensabex.ostsz.presenter.fls.LoginPresent;
import com.zensabex.ostsz.ui.HomeActivity;
import com.zensabex.ostsz.ui.employee.EmpForgetPassActivty;
import com.zensabex.ostsz.ui.fls.interfaze.LoginUi;
import com.igexin.sdk.PushManager;
import com.alnemex.basetools.mvp.view.BaseActivity;
import com.alnemex.basetools.utils.SPtools;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class LoginActivity extends BaseActivity<LoginPresent> implements LoginUi {
    private static final String TAG = "EmployeeLoginActivity";
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.titileContent)
    TextView titileContent;
    @BindView(R.id.lift_icon)
    ImageView liftIcon;
    @BindView(R.id.background)
    AutoLinearLayout background;
    @BindView(R.id.phoneNum)
    EditText phoneNum;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.commit)
    Button commit;

    @Override
    protected void logicBeforeInitView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void logicAfterInitView() {
        // Registering here puts this screen in the list that onSuccess and onBackPressed walk to
        // finish activities.
        OstszApplication application = (OstszApplication) getApplication();
        application.addActivity(this);

        titileContent.setText("登录");
        rightIcon.setImageResource(R.mipmap.back);
        commit.setBackgroundResource(R.color.cstitileBar);
        background.setBackgroundResource(R.color.cstitileBar);
    }


    @Override
    protected void removeActivity() {
        ac.removeActivity(this);
    }

    @Override
    protected LoginPresent providePresenter() {
        return new LoginPresent(this);
    }

    /**
     * Only method code 15 is handled; any other code skips the switch, and dismissLoad still runs
     * for every code.
     */
    @Override
    public void onSuccess(JsonElement result, int method) {
        switch (method) {

            case 15:
                String string = result.getAsJsonObject().toString();
                LoginBean loginBean = transToClass(string, LoginBean.class);

                // An empty or null cookie or id is not written, so whatever was stored before
                // under E or fls_id is left in place.
                String cookie = loginBean.getCookie();
                if (!TextUtils.isEmpty(cookie)) {
                    SPtools.put(this, "E", cookie);
                }

                String id = loginBean.getId();
                if (!TextUtils.isEmpty(id)) {
                    SPtools.put(this, "fls_id", id);
                }

                OstszApplication application = (OstszApplication) getApplication();
                List<Context> currectList = application.getCurrectList();
                // Every listed context is cast to Activity, so the list must hold only activities
                // or the cast throws ClassCastException.
                for (Context context :
                        currectList) {
                    Activity activity = (Activity) context;
                    activity.finish();
                }


                // The alias is the prefix fls_ followed by the id, so an id of 42 becomes fls_42;
                // the toasts only report whether bindAlias returned true.
                boolean b = PushManager.getInstance().bindAlias(this, "fls_" + id);
                if (b) {
                    toastShort("别名绑定成功");
                } else {
                    toastShort("别名绑定失败");

                }
                Intent intent = new Intent(getBaseContext(), HomeActivty.class);
                startActivity(intent);
                break;

        }
        dismissLoad();
    }

    /**
     * All listed ids route here; the numeric id has no case in the switch, so a click on that view
     * does nothing.
     */
    @OnClick({R.id.commit, R.id.forgetPs, R.id.regist, R.id.right_icon, 2131296644})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commit:
                String phoneNumStr = phoneNum.getText().toString();
                String passwordStr = password.getText().toString();

                // Phone is checked before password, so with both empty only the phone prompt
                // appears; the request and loading() run only when both are non-empty.
                if (!TextUtils.isEmpty(phoneNumStr)) {
                    if (!TextUtils.isEmpty(passwordStr)) {
                        p.login(phoneNumStr, passwordStr, 5);
                        loading();
                    } else {
                        toastShort("请填写密码");
                    }
                } else {
                    toastShort("请填写你的电话号码");
                }

                break;
            case R.id.forgetPs:
                startActivity(EmpForgetPassActivty.class);
                break;
            case R.id.regist:
                Intent intent = new Intent();
                intent.setClass(getBaseContext(), RegistActivity.class);

                startActivity(intent);
                break;
            case R.id.right_icon:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, every listed activity that is not a HomeActivity is
        // finished; with a list of a HomeActivity, a form screen and this login screen, only the
        // HomeActivity stays open.
        super.onBackPressed();
        OstszApplication employeeApplication = (OstszApplication) getApplication();
        List<Context> employeeList = employeeApplication.getCurrectList();
        for (Context context :
                employeeList) {
            if (!(context instanceof HomeActivity)) {
                Activity activity = (Activity) context;
                activity.finish();
            }

        }

    }
}
