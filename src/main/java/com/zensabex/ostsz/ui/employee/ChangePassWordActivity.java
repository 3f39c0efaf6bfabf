/*
 * Lets an employee reset a password by phone: request a verification code, wait out a countdown
 * before another request, then submit the phone, the new password and the code. Clicks arrive in
 * onViewClicked, which checks the input and calls the presenter p. Results come back through
 * onSuccess, keyed by method 0 for the code request and 1 for the password change. The server's
 * code is kept in the code field, and the typed code must equal it before a change is sent. A
 * successful change finishes each activity in the application's list and opens
 * EmployeeLoginActivity.
 */
package com.zensabex.ostsz.ui.employee;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.zensabex.ostsz.common.Config;
import com.zensabex.ostsz.presenter.employee.ChangePassPresenter;
import com.zensabex.ostsz.ui.employee.interfaze.ChangePassUi;
import com.alnemex.basetools.mvp.view.BaseActivity;

import java.util.Iterator;
import java.util.List;

public class ChangePassWordActivity extends BaseActivity<ChangePassPresenter>implements ChangePassUi{
        @BindView(R.id.right_icon)
        ImageView rightIcon;
        @BindView(R.id. titileContent)
        TextView  titileContent;
        @BindView(R.id. userPhone)
        EditText userPhone;
        @BindView(R.id.password)
        EditText password;
        @BindView(R.id.checkPhoneNum)
        EditText checkPhoneNum;
        @BindView(R.id.pullCheckNum)
        Button pullCheckNum;
        /**
         * Set by onSuccess case 0 and null until then, so commit is refused until a code has been
         * fetched.
         */
        private String code;

        /**
         * Drives the resend countdown. Each message with what 1 carries the remaining seconds in
         * arg1, updates the button text and schedules the next message one second later with one
         * less. The no-argument Handler uses the looper of the thread that creates the activity,
         * which is the main thread.
         */
        private  Handler handler =new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        //刷新UI
                        int time = msg.arg1;
                        if (time > 0) {
                            if (pullCheckNum != null) {
                                // The post-decrement shows the current value and passes on the
                                // smaller one. For example, arg1 120 shows 120 and the next
                                // message carries 119.
                                pullCheckNum.setText(time-- + "秒");

                            }
                            Message message = new Message();
                            message.arg1 = time;
                            message.what = 1;
                            sendMessageDelayed(message,1000);
                            break;
                        } else {
                            pullCheckNum.setText("发送验证码");
                            pullCheckNum.setClickable(true);
                            count = 2 * 60;
                        }


                }
            }
        };

        /**
         * Countdown start in seconds: 2*60 = 120. The first message goes out 1 s after the code
         * arrives and the messages count 120 down to 0, so the button unlocks about 121 s after
         * the code arrives.
         */
        private int count=2*60;

        @Override
        protected void logicBeforeInitView() {
                // Registers this activity with ac; removeActivity below undoes the registration.
                ac.addActivity(this);

        }

        @Override
        public int getLayoutId() {
                return  R.layout.activty_change_password;
        }

        @Override
        protected void logicAfterInitView() {
                rightIcon.setImageResource(R.mipmap.back);
                titileContent.setText("修改密码");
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
                // Drops pending countdown messages so the handler stops updating pullCheckNum
                // after the activity is destroyed.
                handler.removeCallbacksAndMessages(null);
                super.onDestroy();
        }

        @Override
        public void onSuccess(JsonElement jsonElement, int method) {
                switch (method) {
                        case 0:
                                JsonObject jsonObject = jsonElement.getAsJsonObject();
                                // The response must be an object with a "code" member. If the
                                // member is absent, get returns null and getAsString throws.
                                code = jsonObject.get("code").getAsString();
                                Message message =new Message();
                                message.what=1;
                                message.arg1=count;
                                // Starts the countdown from count. pullCheckNum has been
                                // unclickable since the click and stays so until the countdown
                                // reaches 0.
                                handler.sendMessageDelayed(message,1000);

                                break;
                        case 1:
                                toastShort("修改密码成功");
                                OstszApplication application= (OstszApplication) getApplication();
                        List<Context> activityList= application.getCurrectList();
                        Iterator iterator  =activityList.iterator();
                        while (iterator.hasNext()) {
                                // Each entry is cast to Activity, so the application's list must
                                // hold only activities.
                                Activity activty = (Activity) iterator.next();
                                activty.finish();
                        }
                                startActivity(new Intent(this, EmployeeLoginActivity.class).putExtra("type", Config.Rule));

                                break;
                }
        // Runs after either case and closes the loading indicator that onViewClicked opened before
        // calling the presenter.
        dismissLoad();
        }

        @OnClick({R.id.commit, R.id.pullCheckNum, R.id.right_icon})
        public void onViewClicked(View view) {
                switch (view.getId()) {
                        case R.id.right_icon:
                                finish();
                                break;
                        case R.id.pullCheckNum:
                                String phoneString = userPhone.getText().toString();
                                if (!TextUtils.isEmpty(phoneString)) {
                                        // Only the length is checked, so any 11-character input is
                                        // accepted without looking at the characters.
                                        if (phoneString.length() == 11) {
                                                p.pullCheckNum(phoneString);
                                                // Locked here so no second request can start while
                                                // one is in flight; the countdown in handler unlocks
                                                // it.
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
                                        // The checks run in order: phone present, phone length 11,
                                        // password present, then code match. The first one that
                                        // fails shows its toast and nothing is sent.
                                        String phoneStr= userPhone.getText().toString();
                                String checkNum=checkPhoneNum.getText().toString();
                                if (!TextUtils.isEmpty(phoneStr)) {
                                        if(phoneStr.length()==11){
                                                String pass= password.getText().toString();
                                                if (!TextUtils.isEmpty(pass)) {
                                                        // The typed code is compared with the code the
                                                        // server returned, and that stored code is the one
                                                        // passed to changePassWord.
                                                        if(checkNum.equals(code)){
                                                                p.changePassWord(phoneStr,pass,code);
                                                                loading();
                                                        }else{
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
}
