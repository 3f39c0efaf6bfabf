/*
 * Lets an employee change the order named by the "id" extra, choosing one of two reasons: the
 * tixTime box with the fixReason text, or the abandon box with the abandonReason text. The two
 * boxes act as an exclusive pair, and commit calls p.fixOrder with give 1 or 2 plus the matching
 * text. When Config.Rule is 3, a different theme and title-bar colour are applied. A result with
 * method 1 shows a confirmation dialog whose button closes any tracked SignInActivity and then
 * this screen.
 */
package com.zensabex.ostsz.ui.employee;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.zensabex.ostsz.OstszApplication;
import com.zensabex.ostsz.R;
import com.zensabex.ostsz.common.Config;
import com.zensabex.ostsz.presenter.employee.FixOrderPresnter;
import com.alnemex.basetools.mvp.view.BaseActivity;
import com.alnemex.basetools.mvp.view.BaseUI;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class FixOrderActivity extends BaseActivity<FixOrderPresnter> implements BaseUI {
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.titileContent)
    TextView titileContent;
    @BindView(R.id.tixTime)
    CheckBox tixTime;
    @BindView(R.id.fixReason)
    EditText fixReason;
    @BindView(R.id.abandon)
    CheckBox abandon;
    @BindView(R.id.abandonReason)
    EditText abandonReason;
    @BindView(R.id.background)
    AutoLinearLayout background;
    @BindView(R.id.commit)
    Button commit;

    /**
     * Order id from the intent. It stays null when the extra is missing and is sent as is.
     */
    private String id;

    @Override
    protected void logicBeforeInitView() {

        Intent intent = getIntent();

        if (intent.hasExtra("id")) {
            id = intent.getStringExtra("id");
        }

        // The theme is set here, before the views exist, because a theme applied after inflation
        // would not restyle views already built.
        if (Config.Rule == 3) {
            setTheme(R.style.csAppTheme);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_employee_change_order_sign;
    }

    @Override
    protected void logicAfterInitView() {
        rightIcon.setImageResource(R.mipmap.back);
        titileContent.setText("修改订单");


        if (Config.Rule == 3) {

            background.setBackgroundResource(R.color.cstitileBar);
            commit.setBackgroundResource(R.color.cstitileBar);
        }


        // Checking one box unchecks the other, so at most one is checked. Unchecking never
        // re-checks the other, so both can end up unchecked.
        tixTime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


                if (isChecked) {
                    abandon.setChecked(false);
                }
            }
        });
        abandon.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    tixTime.setChecked(false);
                }
            }
        });
    }

    @Override
    protected void removeActivity() {

    }

    @Override
    protected FixOrderPresnter providePresenter() {
        return new FixOrderPresnter(this);
    }

    @OnClick({R.id.right_icon, R.id.commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_icon:
                finish();
                break;
            case R.id.commit:

                int give;
                String reason;
                // tixTime wins when checked. give 1 or 2 tells which reason text is sent, and an
                // empty text is still sent.
                if (tixTime.isChecked()) {

                    give = 1;
                    reason = fixReason.getText().toString();

                } else if (abandon.isChecked()) {

                    give = 2;

                    reason = abandonReason.getText().toString();
                } else {
                    toastShort("请选择原因");
                    // Leaves the switch without any request when neither box is checked.
                    break;
                }


                p.fixOrder(id, give, reason);
                loading();
                break;
        }
    }

    @Override
    public void onSuccess(JsonElement result, int method) {
        switch (method) {
            case 1:

                new AlertDialog.Builder(this).setMessage("操作成功").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        OstszApplication application = (OstszApplication) getApplication();

                        List<Context> currectList = application.getCurrectList();
                        // Only SignInActivity instances in the tracked list are finished before
                        // this screen closes.
                        for (Context context : currectList) {
                            if (context instanceof SignInActivity) {

                                ((SignInActivity) context).finish();

                            }
                        }
                        dialog.dismiss();
                        finish();
                    }
                }).create().show();


                // The loading indicator closes as soon as the dialog shows, not when it is
                // confirmed.
                dismissLoad();
                break;
        }
    }
}
