/*
 * Form for editing a contact name, phone and wechat value, with the first two pre-filled from the
 * starting intent's "lxr" and "phone" extras. Commit sends all three to the presenter only when
 * none is empty, otherwise it shows a short toast. Any success result opens a dialog whose button
 * closes the screen.
 */
package com.zensabex.ostsz.ui.kf;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.zensabex.ostsz.R;
import com.zensabex.ostsz.presenter.kf.UpdatePersonalPresent;
import com.alnemex.basetools.mvp.view.BaseActivity;
import com.alnemex.basetools.mvp.view.BaseUI;
import com.zhy.autolayout.AutoLinearLayout;

public class UpdatePersonalInfoActivty extends BaseActivity<UpdatePersonalPresent> implements BaseUI {
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.titileContent)
    TextView titileContent;
    @BindView(R.id.background)
    AutoLinearLayout background;
    @BindView(R.id.owner)
    EditText owner;
    @BindView(R.id.phoneNum)
    EditText phoneNum;
    @BindView(R.id.wechat)
    EditText wechat;

    @Override
    protected void logicBeforeInitView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_kf_update;
    }

    @Override
    protected void logicAfterInitView() {
        // Applies the kf colour, the title text and a back icon on right_icon, which onViewClicked
        // treats as close.
        background.setBackgroundResource(R.color.kf);
        titileContent.setText("修改信息");
        rightIcon.setImageResource(R.mipmap.back);
        owner.setText(getIntent().getStringExtra("lxr"));
        phoneNum.setText(getIntent().getStringExtra("phone"));
    }

    @Override
    protected UpdatePersonalPresent providePresenter() {
        return new UpdatePersonalPresent(this);
    }

    @OnClick({R.id.right_icon, R.id.commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_icon:
                finish();
                break;
            case R.id.commit:
                String uesrname = owner.getText().toString();
                String phone = phoneNum.getText().toString();
                String wechat = this.wechat.getText().toString();
                // checkEmpty returns true if any value is empty, so one blank field blocks the
                // commit; whitespace-only text such as " " counts as filled.
                if (!checkEmpty(uesrname, phone, wechat)) {
                    p.commitInfo(uesrname, phone, wechat);
                } else
                    toastShort("补充完整的信息");
                break;
        }
    }

    /**
     * Returns true at the first null or zero-length value, using TextUtils.isEmpty; with no
     * arguments it returns false.
     */
    private boolean checkEmpty(String... values) {
        boolean isEmpty = false;
        for (int i = 0; i < values.length; i++) {
            if (TextUtils.isEmpty(values[i])) {
                isEmpty = true;
                break;
            }
        }
        return isEmpty;
    }

    @Override
    protected void removeActivity() {

    }

    @Override
    public void onSuccess(JsonElement result, int method) {
        // The method tag is not checked, so any success result shows this dialog; its button
        // dismisses it and finishes the activity.
        new AlertDialog.Builder(this)
                .setMessage("更新成功")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        finish();
                    }
                }).create().show();
    }
}
