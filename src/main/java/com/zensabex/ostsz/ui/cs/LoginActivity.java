/*
 * Login screen. It checks that phone and password are filled, maps Config.Rule to a login type and
 * sends both through the presenter. On a reply with flag 0 it stores the cookie and id with
 * SPtools and binds a push alias. It then finishes every activity in the application's list and
 * opens HomeActivty. The screen adds itself to that list when set up and leaves it in
 * removeActivity, and back navigation uses the same list to close everything except HomeActivity.
 */
package com.zensabex.ostsz.ui.cs;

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
import com.zensabex.ostsz.common.Config;
import com.zensabex.ostsz.mudel.employee.LoginBean;
import com.zensabex.ostsz.presenter.employee.LoginPresent;
import com.zensabex.ostsz.ui.HomeActivity;
import com.zensabex.ostsz.ui.employee.EmpForgetPassActivty;
import com.zensabex.ostsz.ui.employee.interfaze.LoginUi;
import com.igexin.sdk.PushManager;
import com.alnemex.basetools.mvp.view.BaseActivity;
import com.alnemex.basetools.utils.SPtools;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class LoginActivity extends BaseActivity<LoginPresent> implements LoginUi {
    private static final String TAG = "EmployeeLoginActivity";
    @BindView(R.id.lift_icon)
    ImageView liftIcon;
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.titileContent)
    TextView titileContent;
    @BindView(R.id.background)
    AutoLinearLayout background;
    @BindView(R.id.commit)
    Button commit;
    @BindView(R.id.phoneNum)
    EditText phoneNum;
    @BindView(R.id.password)
    EditText password;

    @Override
    protected void logicBeforeInitView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void logicAfterInitView() {
        // Adding this screen to the application's list means the loop in onSuccess finishes the
        // login screen too.
        OstszApplication a = (OstszApplication) getApplication();
        a.addActivity(this);
        titileContent.setText("登录");
        rightIcon.setImageResource(R.mipmap.back);
        // The button and title bar always use the cstitileBar colour, whatever Config.Rule is.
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

    @OnClick({R.id.commit, R.id.regist, R.id.forgetPs, R.id.right_icon,R.id.lift_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commit://登录
                String phoneNumStr = phoneNum.getText().toString();
                String passwordStr = password.getText().toString();
                // The phone is checked first, so with both fields empty only the phone prompt is
                // shown.
                if (!TextUtils.isEmpty(phoneNumStr)) {
                    if (!TextUtils.isEmpty(passwordStr)) {
                        // Rule 0 sends 4, rule 1 sends 2 and rule 2 sends 1; any other rule, such
                        // as 4, leaves -1 and still sends it.
                        int staus = -1;//根据角色决定登录类型
                        switch (Config.Rule) {
                            case 0:
                                staus = 4;
                                break;
                            case 1:
                                staus = 2;
                                break;
                            case 2:
                                staus = 1;
                                break;
                        }
                        p.login(phoneNumStr, passwordStr, staus);
                        // Closed by dismissLoad in onSuccess.
                        loading();
                    } else {
                        toastShort("请填写密码");
                    }
                } else {
                    toastShort("请填写你的电话号码");
                }

                break;
            case R.id.regist: //注册
                Intent intent = new Intent(getBaseContext(), RegistActivity.class);
                // RegistActivity is opened with the extra "statu" set to 5.
                intent.putExtra("statu", 5);
                startActivity(intent);
                break;
            case R.id.forgetPs: //忘记
                startActivity(EmpForgetPassActivty.class);
                break;
            case R.id.right_icon:// 返回
                // The back icon goes through onBackPressed, so it gets the same clean-up of other
                // screens.
                onBackPressed();
                break;
            default:
                break;
        }
    }


    @Override
    public void onSuccess(JsonElement result, int flag) {
        switch (flag) {
            case 0:
                // The reply is turned back into a JSON string so that transToClass can parse it
                // into LoginBean.
                String string = result.getAsJsonObject().toString();
                LoginBean login = transToClass(string, LoginBean.class);
                String cookie = login.getCookie();
                // An empty cookie leaves any value already stored under "A" untouched.
                if (!TextUtils.isEmpty(cookie)) {
                    SPtools.put(this, "A", cookie);
                }
                String id = login.getId();
                if (!TextUtils.isEmpty(id)) {
                    SPtools.put(this, "cs_id", id);
                    // The alias is "cs_" followed by the id, e.g. id "42" gives "cs_42"; a toast
                    // reports whether binding worked.
                    boolean b = PushManager.getInstance().bindAlias(this, "cs_" + id);
                    if (b) {
                        toastShort("别名绑定成功");
                    } else {
                        toastShort("别名绑定失败");
                    }
                }

                //销毁所有界面
                OstszApplication a = (OstszApplication) getApplication();
                // Every listed screen is finished, this one included, before HomeActivty is
                // started from this context.
                List<Context> employeeList = a.getCurrectList();
                for (Context context : employeeList) {
                    Activity contextT = (Activity) context;
                    contextT.finish();
                }

                Intent intent = new Intent(getBaseContext(), HomeActivty.class);
                startActivity(intent);
                break;
            default:
                break;
        }

        // Runs for every flag, so the indicator also closes for replies that change nothing.
        dismissLoad();
    }

    @Override
    public void onBackPressed() {
        //销毁除首页外的所有界面
        super.onBackPressed();
        // super.onBackPressed has already closed this screen; the check is by type, so every
        // HomeActivity instance in the list stays open.
        OstszApplication a = (OstszApplication) getApplication();
        List<Context> employeeList = a.getCurrectList();

        for (Context context : employeeList) {
            if (!(context instanceof HomeActivity)) {
                Activity contextT = (Activity) context;
                contextT.finish();
            }
        }
    }
}
