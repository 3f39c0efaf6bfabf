/*
 * Shows a rule text in a WebView and lets the employee continue only while the checkbox is ticked.
 * The "type" extra picks the flow. With "1" it fetches the order's rule using mconfig; commit then
 * asks the presenter to change the order status and moves on only when the CHANGE reply arrives.
 * With "2" it fetches the measure rule directly, and commit opens WorkingActivity at once. The
 * screen title comes from the rule's name.
 */
package com.zensabex.ostsz.ui.employee;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.zensabex.ostsz.R;
import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.mudel.employee.Rule;
import com.zensabex.ostsz.presenter.employee.MeasureRulePersenter;
import com.zensabex.ostsz.ui.employee.interfaze.MeasureRuleUi;
import com.alnemex.basetools.mvp.view.BaseActivity;

public class WorkRuleActivity extends BaseActivity<MeasureRulePersenter> implements MeasureRuleUi {

    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.titileContent)
    TextView titileContent;
    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.commit)
    Button commit;
    /**
     * Filled from extras in logicAfterInitView. type must be present because it is switched on
     * right away, and mconfig is compared when a CHANGE reply arrives in flow "1".
     */
    private String id;
    private String type;
    private String mconfig;

    @Override
    protected void logicBeforeInitView() {
        ac.addActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_employee_rule;
    }

    @Override
    protected void logicAfterInitView() {
        rightIcon.setImageResource(R.mipmap.back);

        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                compoundButton.setChecked(b);
            }
        });

        Intent intent = getIntent();
        if (intent.hasExtra("id")) {
            id = intent.getStringExtra("id");
        }

        if (intent.hasExtra("type")) {
            type = intent.getStringExtra("type");
        }

        if (intent.hasExtra("mconfig")) {
            mconfig = intent.getStringExtra("mconfig");
        }

        switch (type) {
            case "1":
                p.pullRule(id, mconfig);
                break;
            case "2":
                // Goes through the presenter's generic request path with method code 0 instead of
                // a named pull method.
                p.doNetwork(RetrofitUtils.getApi().pullRuleMeasure(), 0);
                break;
        }

        // Each request above is answered in onSuccess, which calls dismissLoad for any reply code.
        loading();
    }

    @Override
    protected MeasureRulePersenter providePresenter() {
        return new MeasureRulePersenter(this);
    }

    @Override
    protected void removeActivity() {
        ac.removeActivity(this);
    }

    @Override
    public void onSuccess(JsonElement result, int method) {
        switch (method) {
            case MeasureRulePersenter.RULE:
                Rule rule = transToClass(result.toString(), Rule.class);
                String ement_text = rule.getEment().getEment_text();
                web.loadDataWithBaseURL(null, ement_text, "text/html", "UTF-8", null);
                // Concatenating with "" turns a null name into the text "null" instead of
                // throwing.
                titileContent.setText("" + rule.getEment().getEment_name());
                break;

            case MeasureRulePersenter.CHANGE:
                if (type.equals("1")) {
                    // Both destinations get the same "id" extra; setClass only swaps the target
                    // for floor measurements.
                    Intent intent = new Intent(this, MeasureMissionCompletedActivity.class);
                    intent.putExtra("id", id);
                    if (mconfig.equals("floor")) {
                        intent.setClass(getBaseContext(), FloorMeasureActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        startActivity(intent);
                        finish();
                    }
                }
                break;
        }
        // Runs after every reply code, so the indicator from either the rule load or the status
        // change closes here.
        dismissLoad();
    }

    @OnClick({R.id.right_icon, R.id.commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_icon:
                finish();
                break;
            case R.id.commit:
                // Flow "2" skips the status change and opens WorkingActivity directly; any other
                // type goes through changeOrderStatus and waits for the CHANGE reply.
                if (checkbox.isChecked()) {
                    if (type.equals("2")) {
                        Intent intent = new Intent(this, WorkingActivity.class);
                        intent.putExtra("id", id);
                        startActivity(intent);
                        finish();
                    } else {
                        p.changeOrderStatus(id);
                        loading();
                    }
                } else {
                    toastShort("确定阅读条款");
                }
                break;
        }
    }
}
