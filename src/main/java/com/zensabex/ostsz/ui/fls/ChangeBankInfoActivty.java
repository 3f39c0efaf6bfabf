/*
 * Lets the user edit a member's card account, holder name and bank, prefilled from the "info"
 * intent extra, and submit them once none of the three is empty. A second button sends an
 * 11-character phone number off for a code. When a method-1 reply arrives, its "code" value is
 * kept, the button is locked, and a Handler counts down once per second on the button text before
 * unlocking it. A method-0 reply only shows a toast. onDestroy clears pending Handler messages so
 * the countdown ends with the activity.
 */
package com.zensabex.ostsz.ui.fls;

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
import com.zensabex.ostsz.R;
import com.zensabex.ostsz.mudel.employee.PersonalInfoBean;
import com.zensabex.ostsz.presenter.fls.ChangeBankInfo;
import com.zensabex.ostsz.ui.fls.interfaze.ChangeBankInfoUi;
import com.alnemex.basetools.mvp.view.BaseActivity;

public class ChangeBankInfoActivty extends BaseActivity<ChangeBankInfo> implements ChangeBankInfoUi {
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.titileContent)
    TextView titileContent;
    @BindView(R.id.cardAccount)
    EditText cardAccount;
    @BindView(R.id.owner)
    EditText owner;
    @BindView(R.id.bank)
    EditText bank;
    @BindView(R.id.userPhone)
    EditText userPhone;
    @BindView(R.id.checkPhoneNum)
    EditText checkPhoneNum;
    @BindView(R.id.pullAuthNum)
    Button pullAuthNum;
    /**
     * Set only when the launching intent carries an "info" extra. logicAfterInitView reads it
     * without a null check, so callers must supply that extra.
     */
    private PersonalInfoBean.MemberBean member;

    @Override
    protected void logicBeforeInitView() {
        ac.addActivity(this);
        Intent intent = getIntent();
        if (intent.hasExtra("info")) {
            member = intent.getParcelableExtra("info");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activty_employee_change_bankinfo;
    }

    @Override
    protected void logicAfterInitView() {
        rightIcon.setImageResource(R.mipmap.back);
        titileContent.setText("修改银行信息");
        String master_cards = member.getMaster_cards();
        String master_fullname = member.getMaster_fullname();
        String master_cardsname = member.getMaster_cardsname();
        // Prefixing with "" turns each value into a String, so a null field shows as the text
        // "null" rather than an empty box.
        cardAccount.setText("" + master_cards);
        owner.setText("" + master_fullname);
        bank.setText("" + master_cardsname);

    }

    @Override
    protected ChangeBankInfo providePresenter() {
        return new ChangeBankInfo(this);
    }

    @Override
    protected void removeActivity() {
        ac.removeActivity(this);
    }

    /**
     * Holds the "code" string from the most recent method-1 reply.
     */
    private String code;
    @Override
    public void onSuccess(JsonElement result, int method) {
        switch (method) {
            case 0:
                toastShort("信息更新成功");
                break;
            case 1:
                // Expects a JSON object with a "code" member. Gson's get returns null for a
                // missing member, and getAsString then throws.
                JsonObject object = result.getAsJsonObject();
                code = object.get("code").getAsString();
                Message msg = new Message();
                msg.what = 1;
                // The countdown is seeded from count (45), and the first tick comes one second
                // later. The button reads 45 after 1 s and unlocks after about 46 s.
                msg.arg1 = count;
                handler.sendMessageDelayed(msg, 1000);
                // The button stays clickable until this reply arrives; only then is it locked for
                // the countdown.
                pullAuthNum.setClickable(false);
                break;
        }
        // Runs for every method code, including codes the switch does not handle.
        dismissLoad();
    }

    @OnClick({R.id.right_icon, R.id.pullAuthNum, R.id.commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_icon:
                finish();
                break;
            case R.id.pullAuthNum:
                String phoneString = userPhone.getText().toString();
                if (!TextUtils.isEmpty(phoneString)) {
                    // Only the length is checked: any 11 characters pass, while a 10-character
                    // entry gets the format toast.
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
            case R.id.commit:
                String account = cardAccount.getText().toString();
                // The locals owner and bank shadow the EditText fields, so the qualified this is
                // needed to reach the views.
                String owner = ChangeBankInfoActivty.this.owner.getText().toString();
                String bank = ChangeBankInfoActivty.this.bank.getText().toString();
                // TextUtils.isEmpty only catches zero length, so fields holding just spaces pass
                // and are sent as they are.
                if( TextUtils.isEmpty(account) || TextUtils.isEmpty(owner) || TextUtils.isEmpty(bank)){
                    toastShort("请填写完整信息");
                }else {
                    p.updateBankInfo(account,owner,bank);
                    loading();
                }
                break;
        }
    }
    @Override
    protected void onDestroy() {
        // Dropping queued countdown messages keeps a delayed tick from touching this activity's
        // views after it is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Seed for each countdown. The handler counts with copies in msg.arg1, so this field is never
     * lowered and stays 45.
     */
    private int count = 45;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (msg.arg1 > 0) {
                        if (pullAuthNum != null) {
                            // The post-decrement shows the current value and then lowers it: arg1
                            // 45 displays 45 and carries 44 forward. The decrement sits inside the
                            // null check on the button.
                            pullAuthNum.setText(msg.arg1-- + "秒后再次获取验证码");
                        }
                        //循环消息，一秒后发送
                        Message newmsg = new Message();
                        // A new Message is built because the delivered one is recycled by the
                        // Looper once handleMessage returns.
                        newmsg.arg1 = msg.arg1;
                        newmsg.what = 1;
                        sendMessageDelayed(newmsg, 1000);
                    } else {
                        // Reached when arg1 hits 0, about one second after the button showed 1.
                        pullAuthNum.setText("发送验证码");
                        pullAuthNum.setClickable(true);
                        count = 45;
                    }
                    break;
            }
        }

    };
}
