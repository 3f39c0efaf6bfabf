/*
 * Lets an employee edit bank card details, with each change gated by an SMS code. The form is
 * pre-filled from the PersonalInfoBean.MemberBean passed as the info extra. pullAuthNum requests a
 * code, and the method-1 reply stores it and starts a 120-second countdown driven by Handler
 * messages. commit requires every field and a typed code equal to the stored one before calling
 * updateBankInfo, whose method-0 reply shows a dialog that closes the screen. Zone and bank are
 * stored as one hyphen-joined value: split when the form is loaded and joined when it is saved.
 */
package com.zensabex.ostsz.ui.employee;

import android.content.DialogInterface;
import android.content.Intent;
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
import com.zensabex.ostsz.R;
import com.zensabex.ostsz.common.Config;
import com.zensabex.ostsz.mudel.employee.PersonalInfoBean;
import com.zensabex.ostsz.presenter.employee.ChangeBankInfo;
import com.zensabex.ostsz.ui.employee.interfaze.ChangeBankInfoUi;
import com.zensabex.ostsz.widget.AdressThirdSelector;
import com.alnemex.basetools.mvp.view.BaseActivity;

public class ChangeBankInfoActivty extends BaseActivity<ChangeBankInfo> implements ChangeBankInfoUi {

    @BindView(R.id.background)
    LinearLayout background;
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.titileContent)
    TextView titileContent;
    @BindView(R.id.cardAccount)
    EditText cardAccount;
    @BindView(R.id.zone)
    TextView zone;
    @BindView(R.id.bank)
    EditText bank;
    @BindView(R.id.bankName)
    EditText bankName;
    @BindView(R.id.pullAuthNum)
    Button pullAuthNum;
    @BindView(R.id.userPhone)
    EditText userPhone;
    @BindView(R.id.checkPhoneNum)
    EditText checkPhoneNum;
    @BindView(R.id.commit)
    Button commit;
    private PersonalInfoBean.MemberBean member;
    /**
     * Null until the method-1 reply arrives, so a commit before requesting a code always fails the
     * code check.
     */
    private String code;//收到短信验证码
    @BindView(R.id.owner)
    EditText owner;

    @Override
    protected void logicBeforeInitView() {
        ac.addActivity(this);
        Intent intent = getIntent();
        if (intent.hasExtra("info")) {//员工的信息
            member = intent.getParcelableExtra("info");
        }
        // Rule 3 switches the theme here, and the matching background colours are applied to the
        // bound views in logicAfterInitView.
        if (Config.Rule == 3) {
            setTheme(R.style.csAppTheme);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activty_employee_change_bankinfo;
    }

    @Override
    protected void logicAfterInitView() {
        if (Config.Rule == 3) {
            background.setBackgroundResource(R.color.cstitileBar);
            commit.setBackgroundResource(R.color.cstitileBar);
            pullAuthNum.setBackgroundResource(R.color.cstitileBar);
        }
        rightIcon.setImageResource(R.mipmap.back);
        titileContent.setText("修改银行信息");
        String master_cards = member.getMaster_cards();
        String master_fullname = member.getMaster_fullname();
        String master_cardsname = member.getMaster_cardsname();
        if (!TextUtils.isEmpty(master_cards)) {
            cardAccount.setText("" + master_cards);
        }
        if (!TextUtils.isEmpty(master_fullname)) {
            owner.setText("" + master_fullname);
        }
        if (!TextUtils.isEmpty(master_cardsname)) {
            // Splits the stored value on '-': for X-Y, zone gets X and bank gets Y. With no
            // hyphen, split[1] throws and the catch swallows it, so zone keeps the whole value and
            // bank is left unchanged.
            String[] split = master_cardsname.split("-");
            try {
                zone.setText(split[0]);
                bank.setText(split[1]);
            } catch (Exception e) {

            }
        }
        String master_bankname = member.getMaster_bankname();
        if (!TextUtils.isEmpty(master_bankname)) {
            bankName.setText(master_bankname);
        }

    }

    @Override
    protected ChangeBankInfo providePresenter() {
        return new ChangeBankInfo(this);
    }

    @Override
    protected void removeActivity() {
        ac.removeActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Drops pending countdown messages, so handleMessage does not touch this activity's views
        // after it is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onSuccess(JsonElement result, int method) {
        switch (method) {
            case 0:
                new AlertDialog.Builder(this).setMessage("信息更新成功").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        finish();
                    }
                }).show();
                break;
            case 1:
                // The reply contains the code itself, and commit compares the typed text with it
                // locally.
                code = result.getAsJsonObject().get("code").getAsString();
                Message msg = new Message();
                msg.what = 1;
                // The countdown value travels in arg1. count is only read here and is reset when
                // the countdown ends.
                msg.arg1 = count;
                handler.sendMessageDelayed(msg, 1000);
                // The button stays unclickable until the countdown reaches 0.
                pullAuthNum.setClickable(false);
                break;
        }
        dismissLoad();
    }

    /**
     * Starting value of the countdown, in seconds.
     */
    private int count = 120;

    /**
     * Each message with what 1 shows arg1 seconds, then reposts itself one second later with arg1
     * one lower. Starting from 120, the button shows 120 down to 1. The message carrying 0
     * restores the label and clickability, about 121 seconds after the code arrived.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    int current_num = msg.arg1;
                    if (current_num > 0) {
                        if (pullAuthNum != null) {
                            pullAuthNum.setText(current_num + "秒后再次获取验证码");
                            current_num--;
                        }
                        Message m = new Message();
                        m.arg1 = current_num;
                        m.what = 1;
                        this.sendMessageDelayed(m, 1000);
                    } else {
                        pullAuthNum.setText("发送验证码");
                        pullAuthNum.setClickable(true);
                        count = 120;
                    }
                    break;
            }
        }
    };

    @OnClick({R.id.pullAuthNum, R.id.commit, R.id.right_icon, R.id.zone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commit://提交信息
                // These locals shadow the fields of the same names. Here code is the typed text,
                // while this.code is the code the server sent.
                String bankName = this.bankName.getText().toString();
                String zone = this.zone.getText().toString();
                String account = cardAccount.getText().toString();
                String owner = this.owner.getText().toString();
                String bank = this.bank.getText().toString();
                String code = checkPhoneNum.getText().toString();
                // The verification field is not part of this emptiness test; it is checked only by
                // the comparison below.
                if (TextUtils.isEmpty(account) || TextUtils.isEmpty(owner) || TextUtils.isEmpty(bank)
                        || TextUtils.isEmpty(bankName) || TextUtils.isEmpty(zone)) {
                    toastShort("请填写完整信息");
                } else {
                    if (this.code != null && this.code.equals(code)) {
                        // Zone and bank are joined with '-' to match the split used when the form
                        // is filled.
                        p.updateBankInfo(account, owner, zone + "-" + bank, bankName);
                        loading();
                    } else {
                        toastShort("验证码输入错误");
                    }
                }
                break;
            case R.id.pullAuthNum:
                String phoneString = userPhone.getText().toString();
                if (!TextUtils.isEmpty(phoneString)) {
                    // Only the length is checked, so any 11-character entry is sent to
                    // pullAuthCode.
                    if (phoneString.length() == 11) {
                        p.pullAuthCode(phoneString);
                        loading();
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
            case R.id.zone:
                AdressThirdSelector adressThirdSelector = new AdressThirdSelector(this);
                adressThirdSelector.setListener(new AdressThirdSelector.SelectedCompeletedListener() {
                    @Override
                    public void onCompleted(String province, String city, String county, String street) {
                        // The street is ignored. Province, city and county are joined with four
                        // spaces and become the zone part of the saved value.
                        ChangeBankInfoActivty.this.zone.setText(province + "    " + city + "    " + county);
                    }
                });
                adressThirdSelector.show();
                break;
        }
    }
}
