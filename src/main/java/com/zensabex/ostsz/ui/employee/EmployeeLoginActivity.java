/*
 * Lets an employee sign in with phone and password, or open password recovery or registration,
 * with the role read from the launching intent's "type" extra. The type steers three things: the
 * status sent with the login request, which registration screen opens, and, after success, which
 * id key and push alias prefix are used. A flag 0 result saves the cookie and id in shared
 * preferences and finishes every activity in the application's current list. It then binds a push
 * alias and opens EmpHomeActivty carrying the same type.
 */
package com.zensabex.ostsz.ui.employee;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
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
import com.zensabex.ostsz.ui.cs.RegistActivity;
import com.zensabex.ostsz.ui.employee.interfaze.LoginUi;
import com.igexin.sdk.PushManager;
import com.alnemex.basetools.mvp.view.BaseActivity;
import com.alnemex.basetools.utils.SPtools;

import java.util.List;

public class EmployeeLoginActivity extends BaseActivity<LoginPresent> implements LoginUi {

    @BindView(R.id.phoneNum)
    EditText phoneNum;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.lift_icon)
    ImageView liftIcon;
    @BindView(R.id.titileContent)
    TextView titileContent;
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    private static final String TAG = "EmployeeLoginActivity";


    /**
     * Role from the intent. It stays -1 when the extra is absent, and then no branch below sets a
     * login status, alias or home target.
     */
    private int type = -1;


    @Override
    protected void logicBeforeInitView() {

        type = getIntent().getIntExtra("type", -1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void logicAfterInitView() {


        ((OstszApplication) getApplication()).addActivity(this);

        titileContent.setText("登录");
        rightIcon.setImageResource(R.mipmap.back);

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
     * One handler serves every bound click; the switch on the view id picks the action, and an id
     * with no case does nothing.
     */
    @OnClick({R.id.commit, R.id.forgetPs, R.id.regist, R.id.right_icon, 2131296644})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_icon:
                onBackPressed();
                break;
            case R.id.commit:

                String phoneNumStr = phoneNum.getText().toString();
                String passwordStr = password.getText().toString();

                // The phone is checked before the password, so with both empty only the phone
                // prompt shows. Neither value gets a format check here.
                if (!TextUtils.isEmpty(phoneNumStr)) {


                    if (!TextUtils.isEmpty(passwordStr)) {


                        // Maps the role to the status sent with login: type 0 gives 4, type 1
                        // gives 2. Any other type leaves -1, and the request is still sent.
                        int staus = -1;
                        switch (type) {
                            case 0:
                                staus = 4;
                                break;
                            case 1:
                                staus = 2;
                                break;


                        }

                        p.login(phoneNumStr, passwordStr, staus);
                        // onSuccess dismisses this indicator at its end, whatever flag arrives.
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
                // Types 0 and 1 both open EmployeeRegistActivity, with status 4 or 2. Type 2 opens
                // RegistActivity with status 2. The status travels as the "statu" extra, which
                // EmployeeRegistActivity reads; other types set neither a class nor a status.
                int status = -1;
                switch (type) {
                    case 0:
                        intent.setClass(getBaseContext(), EmployeeRegistActivity.class);
                        status = 4;
                        break;
                    case 1:
                        intent.setClass(getBaseContext(), EmployeeRegistActivity.class);
                        status = 2;
                        break;
                    case 2:

                        intent.setClass(getBaseContext(), RegistActivity.class);
                        status = 2;
                        break;

                }
                intent.putExtra("statu", status);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onSuccess(JsonElement result, int flag) {
        // Only flag 0 is handled here, but every flag falls through to dismissLoad below.
        switch (flag) {
            case 0:
                String string = result.getAsJsonObject().toString();
                LoginBean login = transToClass(string, LoginBean.class);
                String cookie = login.getCookie();

                if (!TextUtils.isEmpty(cookie)) {
                    // Config.Rule picks the preference key: 0 stores under "B", 1 under "C", and
                    // other values store nothing. An empty cookie is never saved.
                    switch (Config.Rule) {
                        case 0:
                            SPtools.put(this, "B", cookie);
                            break;
                        case 1:
                            SPtools.put(this, "C", cookie);
                            break;

                    }
                }


                // Finishes every activity the application's list returns before the home screen is
                // started.
                List<Context> employeeList = (
                        (OstszApplication) getApplication()).getCurrectList();
                for (Context context : employeeList) {
                    ((Activity) context).finish();
                }


                String id = login.getId();

                String tag = null;
                Intent intent = new Intent();
                switch (type) {
                    case 0:

                        if (!TextUtils.isEmpty(id)) {
                            SPtools.put(this, "sf_id", id);
                        }

                        // The alias is the prefix plus the id, so id "42" gives "sf_42". A null id
                        // yields "sf_null", because string concatenation renders null that way,
                        // while nothing is written to preferences.
                        tag = "sf_" + id;

                        intent.setClass(getBaseContext(), EmpHomeActivty.class);
                        break;
                    case 1:

                        if (!TextUtils.isEmpty(id)) {
                            SPtools.put(this, "fws_id", id);
                        }
                        tag = "fws_" + id;
                        intent.setClass(getBaseContext(), EmpHomeActivty.class);
                        break;
                }

                // The bind result only chooses which toast is shown; the flow continues either
                // way.
                boolean bindSuccess = PushManager.getInstance().bindAlias(this, tag);
                if (bindSuccess) {

                    toastShort("别名绑定成功");
                } else {
                    toastShort("别名绑定失败");

                }
                // The home screen receives the same role this login used.
                intent.putExtra("type", type);

                try {
                    synchronized (this) {

                        // wait 1s before opening the home screen
                        wait(1000l);

                    }
                    startActivity(intent);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }


                break;
        }

        dismissLoad();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After super handles the back press, every tracked activity except HomeActivity instances
        // is finished.
        List<Context> employeeList = (
                (OstszApplication) getApplication()).getCurrectList();
        for (Context context : employeeList) {
            if (!(context instanceof HomeActivity)) {
                ((Activity) context).finish();
            }
        }
    }
}
