/*
 * Changes the account password in two steps, a code request and then a submit. Tapping the code
 * button checks for an 11-character phone number, sends request 17 with the stored "fls_id" value
 * and locks the button. A 17 reply supplies a "code" value and starts a per-second countdown on
 * the button. Submit checks the phone, the password and the typed code against that value, then
 * sends request 13 with the stored id and "E" value. A 13 reply finishes every activity in the
 * application's current list and opens LoginActivity.
 */
package com.zensabex.ostsz.ui.fls;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zensabex.ostsz.OstszApplication;
import com.zensabex.ostsz.R;
import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.presenter.fls.ChangePassPresenter;
import com.zensabex.ostsz.ui.fls.interfaze.ChangePassUi;
import com.alnemex.basetools.mvp.view.BaseActivity;
import com.alnemex.basetools.utils.SPtools;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class ChangePassWordActivity extends BaseActivity<ChangePassPresenter> implements ChangePassUi {


    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.titileContent)
    TextView titileContent;
    @BindView(R.id.userPhone)
    EditText userPhone;
    @BindView(R.id.checkPhoneNum)
    EditText checkPhoneNum;
    @BindView(R.id.pullCheckNum)
    Button pullCheckNum;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.commit)
    Button commit;
    @BindView(R.id.background)
    AutoLinearLayout background;


    @Override
    protected void logicBeforeInitView() {
        ac.addActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activty_change_password;
    }

    @Override
    protected void logicAfterInitView() {
        rightIcon.setImageResource(R.mipmap.back);
        titileContent.setText("修改密码");
        background.setBackgroundResource(R.color.cstitileBar);
        pullCheckNum.setBackgroundResource(R.color.cstitileBar);
        commit.setBackgroundResource(R.color.cstitileBar);
    }

    @Override
    protected ChangePassPresenter providePresenter() {
        return new ChangePassPresenter(this);
    }

    @Override
    protected void removeActivity() {
        ac.removeActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Clears pending countdown ticks so none reach this activity's views after destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Null until a 17 reply arrives. Because submit compares the typed code with it, any submit
     * before then shows the wrong-code toast.
     */
    private String code;

    @Override
    public void onSuccess(JsonElement result, int method) {
        switch (method) {
            case 13:
                toastShort("修改密码成功");
                OstszApplication application = (OstszApplication) getApplication();
                List<Context> list = application.getCurrectList();
                // Each entry is cast to Activity and finished, so the list must hold only
                // activities; the login screen is started after the loop.
                for (Context context : list) {
                    Activity activity = (Activity) context;
                    activity.finish();
                }
                startActivity(LoginActivity.class);
                break;
            case 17:
                JsonObject object = result.getAsJsonObject();
                code = object.get("code").getAsString();
                Message msg = new Message();
                msg.what = 1;
                // Seeded from count, which is 120 on the first request. The first tick comes one
                // second later.
                msg.arg1 = count;
                handler.sendMessageDelayed(msg, 1000);
                break;
        }
        dismissLoad();
    }

    @OnClick({R.id.right_icon, R.id.pullCheckNum, R.id.commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_icon:
                finish();
                break;
            case R.id.pullCheckNum:
                String phoneString = userPhone.getText().toString();
                if (!TextUtils.isEmpty(phoneString)) {
                    if (phoneString.length() == 11) {
                        // Reads "fls_id" with an empty-string default. The button is locked here,
                        // before any reply, and unlocks only when a countdown ends.
                        p.doNetwork(RetrofitUtils.getApi().pullCheckNumForChangePassWord(phoneString, (String) SPtools.get(this,"fls_id","")), 17);
                        pullCheckNum.setClickable(false);
                        loading();
                    } else {
                        toastShort("请检查你手机号码的格式");
                    }
                } else {
                    toastShort("请输入手机号");
                }
                break;
            case R.id.commit:
                String phoneStr = userPhone.getText().toString();
                String checkNum = checkPhoneNum.getText().toString();
                if (!TextUtils.isEmpty(phoneStr)) {
                    if (phoneStr.length() == 11) {
                        String pass = password.getText().toString();
                        if (!TextUtils.isEmpty(pass)) {
                            // The code is checked locally against the value from the last 17
                            // reply, before any network call is made. A mismatch, or an empty
                            // entry, stops the submit.
                            if (checkNum.equals(code)) {
                                String id = (String) SPtools.get(getBaseContext(), "fls_id", "");
                                // Both stored values default to an empty string when absent and
                                // are sent as they are.
                                String cookies = (String) SPtools.get(getBaseContext(), "E", "");
                                // A success for request 13 leads to the finish-all-and-login
                                // branch in onSuccess.
                                p.doNetwork(RetrofitUtils.getApi().changePassWord(phoneStr, pass, code, id, cookies), 13);
                                loading();
                            } else {
                                toastShort("验证码不正确");
                            }
                        } else {
                            toastShort("请输入密码");
                        }
                    } else {
                        toastShort("请检查你手机号码的格式");
                    }
                } else {
                    toastShort("请输入手机号");
                }
                break;
        }
    }

    /**
     * Ending a countdown sets count to 45, so later requests count down from 45 rather than 120.
     */
    private int count = 120;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (msg.arg1 > 0) {
                        if (pullCheckNum != null) {
                            // Shows the value and then lowers it: arg1 120 displays 120, and the
                            // next message carries 119.
                            pullCheckNum.setText(msg.arg1-- + "秒");
                        }
                        //循环消息，一秒后发送
                        Message newmsg = new Message();
                        // A new Message is used since the delivered one is recycled after
                        // dispatch.
                        newmsg.arg1 = msg.arg1;
                        newmsg.what = 1;
                        sendMessageDelayed(newmsg, 1000);
                    } else {
                        // At 0 the label and clickability are restored, so a new code can be
                        // requested.
                        pullCheckNum.setText("发送验证码");
                        pullCheckNum.setClickable(true);
                        count = 45;
                    }
                    break;
            }
        }

    };

}
