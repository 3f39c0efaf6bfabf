/*
 * Resets an employee password by phone. The code request returns the expected code, which is kept
 * locally and starts a 45-second countdown on the send button through a Handler that re-posts
 * itself each second. The commit proceeds only when the typed code matches the kept code and a new
 * password is entered. Results for both requests arrive in onSuccess by method code, and loading
 * is dismissed after either one.
 */
package com.zensabex.ostsz.ui.employee;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.zensabex.ostsz.R;
import com.zensabex.ostsz.common.Config;
import com.zensabex.ostsz.presenter.employee.ForgetPassPresnter;
import com.zensabex.ostsz.ui.employee.interfaze.ForgetUi;
import com.alnemex.basetools.mvp.view.BaseActivity;
import com.zhy.autolayout.AutoLinearLayout;

public class EmpForgetPassActivty extends BaseActivity<ForgetPassPresnter> implements ForgetUi {
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.titileContent)
    TextView titileContent;
    @BindView(R.id.phoneNum)
    EditText phoneNum;
    @BindView(R.id.checkPhoneNum)
    EditText checkPhoneNum;
    @BindView(R.id.pullCheckNum)
    Button pullCheckNum;
    @BindView(R.id.password)
    EditText password;
    private String code;
    /**
     * Countdown start in seconds. Each tick carries the remaining value in arg1, and count is set
     * back to 45 when the countdown ends.
     */
    private int count = 45;

    @BindView(R.id.background)
    AutoLinearLayout background;
    @BindView(R.id.commit)
    Button commit;

    @Override
    protected void logicBeforeInitView() {
        ac.addActivity(this);
        // Any Rule other than 0 or 1 selects the alternate theme; logicAfterInitView recolours the
        // views for the same Rule values.
        if (Config.Rule!=0&&Config.Rule != 1) {
            setTheme(R.style.csAppTheme);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pass;
    }

    @Override
    protected void logicAfterInitView() {
        rightIcon.setImageResource(R.mipmap.back);
        titileContent.setText("忘记密码");
        if (Config.Rule != 0&&Config.Rule != 1) {
            background.setBackgroundResource(R.color.cstitileBar);
            commit.setBackgroundResource(R.color.cstitileBar);
            pullCheckNum.setBackgroundResource(R.color.cstitileBar);
        }
    }

    @Override
    protected ForgetPassPresnter providePresenter() {
        return new ForgetPassPresnter(this);
    }

    @Override
    protected void removeActivity() {
        ac.removeActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Removes pending ticks so the countdown stops once the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onSuccess(JsonElement result, int method) {
        switch (method) {
            case 12:
                // The code returned by the server is kept and compared locally with the typed code
                // on commit.
                code = result.getAsJsonObject().get("code").getAsString();
                // Block resending until the countdown finishes
                if (pullCheckNum != null) {
                    pullCheckNum.setClickable(false);
                }
                // The first tick arrives after one second and carries count, 45, in arg1.
                Message msg = new Message();
                msg.what = 1;
                msg.arg1 = count;
                handler.sendMessageDelayed(msg, 1000);
                break;
            case 1:
                AlertDialog dialog = new AlertDialog.Builder(this).setMessage("修改密码成功").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        finish();
                        dialogInterface.dismiss();
                    }
                }).create();
                dialog.show();
                break;
        }
        // Runs after every method code, including codes the switch does not handle.
        dismissLoad();
    }

    @OnClick({R.id.right_icon, R.id.pullCheckNum, R.id.commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_icon:
                finish();
                break;
            case R.id.pullCheckNum:
                String phone = phoneNum.getText().toString();
                if (!TextUtils.isEmpty(phone)) {
                    p.pullCode(phone);
                    loading();
                }
                break;
            case R.id.commit:
                // A code must have been fetched, the typed code must equal it, and the password
                // must be non-empty; a mismatched code sends nothing.
                if (code != null) {
                    if (code.equals(checkPhoneNum.getText().toString())) {
                        String password = this.password.getText().toString();
                        if (!password.isEmpty()) {
                            p.changePassword(code, password, phoneNum.getText().toString());
                            loading();
                        } else {
                            toastShort("请输入密码");
                        }
                    }
                } else {
                    toastShort("请获取验证码");
                }
                break;
        }
    }

    /**
     * Each tick shows arg1 seconds and posts arg1 - 1 one second later; the post-decrement shows
     * 45 and sends 44. The tick carrying 0 restores the text, makes the button clickable and
     * resets count, about 46 seconds after the code arrived.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    int arg1 = msg.arg1;
                    if (arg1 > 0) {
                        // If pullCheckNum is null, no next tick is posted and the countdown stops.
                        if (pullCheckNum != null) {
                            pullCheckNum.setText((arg1--) + "秒");
                            Message m = new Message();
                            m.arg1 = arg1;
                            m.what = 1;
                            sendMessageDelayed(m, 1000);
                        }
                    } else {
                        if (pullCheckNum != null) {
                            pullCheckNum.setText("发送验证码");
                            pullCheckNum.setClickable(true);
                            count = 45;
                        }
                    }
                    break;

            }
        }
    };
}
