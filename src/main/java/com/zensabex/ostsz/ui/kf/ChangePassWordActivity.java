/*
 * Resets a password through a phone verification code. Requesting a code sends an 11-character
 * phone number. The reply's code is stored in a field, and a countdown on handler disables the
 * request button for count seconds. Commit compares the typed code with the stored one before
 * calling changePassWord. On success, a dialog opens the login screen and finishes every context
 * in the application's current list. onDestroy clears pending handler messages so the countdown
 * stops with the screen.
 */
package com.zensabex.ostsz.ui.kf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.zensabex.ostsz.OstszApplication;
import com.zensabex.ostsz.R;
import com.zensabex.ostsz.presenter.kf.ChangePassPresenter;
import com.alnemex.basetools.mvp.view.BaseActivity;
import com.alnemex.basetools.mvp.view.BaseUI;

import java.util.List;

public class ChangePassWordActivity extends BaseActivity<ChangePassPresenter> implements BaseUI {
    @BindView(R.id.userPhone)
    EditText userPhone;
    @BindView(R.id.checkPhoneNum)
    EditText checkPhoneNum;
    @BindView(R.id.pullCheckNum)
    Button pullCheckNum;
    @BindView(R.id.password)
    EditText password;
    /**
     * Null until a code reply arrives, so a commit before then fails the equality check and shows
     * the wrong-code toast.
     */
    private String code;
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.titileContent)
    TextView titileContent;
    @BindView(R.id.background)
    LinearLayout background;

    @Override
    protected void logicBeforeInitView() {
        ac.addActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activty_cs_change_password;
    }

    @Override
    protected void logicAfterInitView() {
        rightIcon.setImageResource(R.mipmap.back);
        titileContent.setText("修改密码");
        background.setBackgroundResource(R.color.cstitileBar);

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
        // Drops queued countdown messages so none run against this screen's views after it is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onSuccess(JsonElement result, int method) {
        switch (method) {
            case 17://发送验证码
                code = result.getAsJsonObject().get("code").getAsString();
                // The first message carries count, 45 by default, and fires after one second, so
                // "45秒" appears one second after the reply.
                Message msg = new Message();
                msg.what = 1;
                msg.arg1 = count;
                handler.sendMessageDelayed(msg, 1000);
                // Stops taps from requesting another code while the countdown runs; the handler
                // re-enables the button when it reaches zero.
                pullCheckNum.setClickable(false);
                break;
            case 13://修改密码
                AlertDialog dialog = new AlertDialog.Builder(ChangePassWordActivity.this)
                        .setMessage("修改密码成功")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                startActivity(LoginActivity.class);
                                // Each entry is cast to Activity, so the list must hold only
                                // activities; finishing them all leaves the login screen as the
                                // remaining one.
                                List<Context> currectList = ((OstszApplication) getApplication()).getCurrectList();
                                for (Context context : currectList) {
                                    ((Activity) context).finish();
                                }
                                dialogInterface.dismiss();
                            }
                        })
                        .create();
                dialog.show();
                break;
        }
        // Runs for every method code, including ones not matched above.
        dismissLoad();
    }

    @OnClick({R.id.pullCheckNum, R.id.commit, R.id.right_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pullCheckNum:
                String phoneString = userPhone.getText().toString();
                if (!TextUtils.isEmpty(phoneString)) {
                    // Only the length is checked; exactly 11 characters passes whatever they are.
                    if (phoneString.length() == 11) {
                        p.pullCheckNum(phoneString);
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
                        if(!TextUtils.isEmpty(pass)){
                            // The check is local against the code the server returned. The same
                            // code, not the typed text, is then sent with the new password.
                            if (checkNum.equals(code)) {
                                p.changePassWord(phoneStr, pass, code);
                                loading();
                            } else {
                                toastShort("验证码不正确");
                            }
                        }else{
                            toastShort("请输入密码");
                        }


                    } else {
                        toastShort("请检查你手机号码的格式");
                    }
                } else {
                    toastShort("请输入手机号");
                }
                break;
            case R.id.right_icon:
                finish();
                break;
        }
    }

    /**
     * Each message with arg1 above zero shows arg1 and queues arg1 − 1 one second later. For
     * example, 45 shows "45秒", then "44秒", and so on down to "1秒". The message carrying 0 restores
     * the button text and clickability.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    int arg1 = msg.arg1;
                    if (arg1 > 0) {
                        if (pullCheckNum != null) {
                            // Post-decrement: the current value is displayed, and then the
                            // decremented value goes into the next message.
                            pullCheckNum.setText(arg1-- + "秒");
                        }
                        Message message = new Message();
                        message.arg1 = arg1;
                        message.what = 1;
                        sendMessageDelayed(message, 1000);
                    } else {
                        pullCheckNum.setText("发送验证码");
                        pullCheckNum.setClickable(true);
                        // Resets the start value read when the next code reply begins a countdown.
                        count = 45;
                    }
                    break;
            }
        }
    };
    /**
     * Declared after handler but initialised with the instance, so it already holds 45 when the
     * first code reply reads it.
     */
    private int count = 45;
}
