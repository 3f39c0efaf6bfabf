/*
 * Shows one order's details to an employee and lets them either book a measuring appointment, by
 * picking a date and a time slot, or report a failed appointment with a reason. On start, the
 * order id from the launching intent goes to the presenter. The presenter answers through
 * onSuccess with a method code: the order-info answer fills the views, and the booking and failure
 * answers show a confirmation whose button closes the page. The fields dateStr, partime, orderId
 * and reason carry the user's choices from the pickers and the reason dialog into the presenter
 * calls.
 */
package com.zensabex.ostsz.ui.employee;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.zensabex.ostsz.R;
import com.zensabex.ostsz.common.Config;
import com.zensabex.ostsz.mudel.employee.OrderBean;
import com.zensabex.ostsz.presenter.employee.DatingMeasurePresenter;
import com.zensabex.ostsz.ui.employee.interfaze.DatingMeasureUi;
import com.alnemex.basetools.mvp.view.BaseActivity;
import com.alnemex.basetools.utils.PhoneUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.Calendar;

/**
 * 预约量房页面
 */
public class DatingMeasureActivty extends BaseActivity<DatingMeasurePresenter> implements DatingMeasureUi {
    @BindView(R.id.background)
    AutoLinearLayout background;
    @BindView(R.id.titileContent)
    TextView titileContent;
    @BindView(R.id.projectName)
    TextView projectName;
    @BindView(R.id.ownerName)
    TextView ownerName;
    @BindView(R.id.ownerPhone)
    TextView ownerPhone;
    @BindView(R.id.ownerAddress)
    TextView ownerAddress;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.yymmdd)
    TextView yymmdd;
    @BindView(R.id.time)
    Spinner time;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    private AlertDialog dialog;
    /**
     * Holds the spinner position as text. "0" is the prompt entry, which commit rejects, and the
     * value stays null until the spinner reports a selection.
     */
    private String partime;
    /**
     * Comes from the intent's "id" extra and stays null when that extra is missing.
     */
    private String orderId;
    /**
     * Holds the picked date as year-month-day with no zero padding. It stays null until the picker
     * is used, which blocks commit.
     */
    private String dateStr;
    /**
     * Sent with failDating. It holds the checked radio button's text, the free text for reason6,
     * or an empty string.
     */
    private String reason;
    @BindView(R.id.order_excipients)
    TextView orderExcipients;
    @BindView(R.id.order_excipients_ll)
    AutoLinearLayout orderExcipientsLl;

    @Override
    protected void logicBeforeInitView() {
        ac.addActivity(this);
        // A Config.Rule of 4 selects the alternate theme here and the matching title colours in
        // logicAfterInitView.
        if (Config.Rule == 4) {
            setTheme(R.style.kfAppTheme);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_employee_dating_measure;
    }

    @Override
    protected void logicAfterInitView() {
        // Builds the reason dialog first, so the dialog field is non-null before the issue button
        // can show it.
        initDialog();
        Intent intent = getIntent();
        if (intent.hasExtra("id")) {
            orderId = intent.getStringExtra("id");
            // The presenter's ORDERINFO answer reaches onSuccess, which fills the views and ends
            // the loading indicator with dismissLoad.
            p.pullOrderInfo(orderId);
            loading();
        } else {
            // Without an id no request is made, so the order views stay empty.
            toastShort("订单失效");
        }
        if (Config.Rule == 4) {
            background.setBackgroundResource(R.color.kf);
            titileContent.setTextColor(getResources().getColor(android.R.color.white));
        }
        rightIcon.setImageResource(R.mipmap.back);
        titileContent.setText("预约操作");
        fillDate();
        addSpinnerData();
    }

    private void addSpinnerData() {
        // Position 0 is a prompt and positions 1 to 3 are the slots. The listener stores the
        // position, so choosing "12:00 - 18:00" stores "2".
        String[] pickTime = new String[]{"点击选择时间段", "7:00 - 12:00", "12:00 - 18:00", "18:00 - 21:00"};
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.item_time_pick, pickTime);
        // 第三步：为适配器设置下拉列表下拉时的菜单样式。
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // 第四步：将适配器添加到下拉列表上
        time.setAdapter(adapter);
        // 第五步：为下拉列表设置各种事件的响应，这个事响应菜单被选中
        time.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                partime = "" + position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void fillDate() {
        Calendar calendar = Calendar.getInstance();
        java.lang.StringBuilder date = new java.lang.StringBuilder();
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, which the switch maps to Chinese
        // weekday names. MONTH is zero-based, hence the +1 below.
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        date.append("今天是").append(calendar.get(Calendar.MONTH) + 1 + "月").
                append(calendar.get(Calendar.DAY_OF_MONTH) + "日");
        switch (day) {
            case 1:
                date.append("星期天");
                break;
            case 2:
                date.append("星期一");
                break;
            case 3:
                date.append("星期二");
                break;
            case 4:
                date.append("星期三");
                break;
            case 5:
                date.append("星期四");
                break;
            case 6:
                date.append("星期五");
                break;
            case 7:
                date.append("星期六");
                break;
        }
        // this.date is the TextView field, because the local StringBuilder shadows that name.
        this.date.setText(date);
    }

    @Override
    protected DatingMeasurePresenter providePresenter() {
        return new DatingMeasurePresenter(this);
    }

    @Override
    protected void removeActivity() {
        ac.removeActivity(this);
    }

    @OnClick({R.id.yymmdd, R.id.commit, R.id.issue, R.id.date, R.id.right_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.yymmdd:
                // The picker opens on today's date.
                Calendar calendar = Calendar.getInstance();
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based, so month index 0 is written as 1.
                        // Single-digit parts are not padded.
                        dateStr = "" + year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                        yymmdd.setText(dateStr);
                    }
                }, calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
                break;
            case R.id.commit:
                // Both a date and a real slot are needed. A partime of "0" means the prompt entry
                // is still selected.
                if (TextUtils.isEmpty(dateStr) || TextUtils.equals(partime, "0")) {
                    toastShort("请选择日期和时间段");
                } else {
                    // The presenter's DATING answer opens the confirmation dialog in onSuccess.
                    p.datingForOrder(orderId, dateStr, partime);
                    loading();
                }
                break;
            case R.id.issue:
                dialog.show();
                break;
            case R.id.right_icon:
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(JsonElement result, int method) {
        // The method code picks the reaction. Unknown codes change no views but still reach
        // dismissLoad.
        switch (method) {
            case DatingMeasurePresenter.ORDERINFO:
                // Parsing may give null, and then the views stay as they were.
                OrderBean order = transToClass(result.toString(), OrderBean.class);
                if (order != null) {
                    fillView(order.getOrder());
                }
                break;
            case DatingMeasurePresenter.DATING:
                new AlertDialog.Builder(this)
                        .setMessage("操作成功")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                finish();
                            }
                        })
                        .create()
                        .show();
                break;
            case 7:
                // Closes the reason dialog first, because its commit button leaves it open.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                AlertDialog alertDialog = new AlertDialog.Builder(this)
                        .setMessage("操作成功")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                finish();
                                dialogInterface.dismiss();
                            }
                        })
                        .create();
                alertDialog.show();
                break;
        }
        // Runs after every code, ending the loading indicator started by pullOrderInfo,
        // datingForOrder or failDating.
        dismissLoad();
    }

    private void fillView(final OrderBean.Order order) {
        // Concatenating with "" makes a null getter result show as the text "null" instead of
        // passing null to setText.
        projectName.setText("" + order.getOrder_project());
        ownerName.setText("" + order.getOrder_name());
        // Declared final so the click listener can capture it and dial that number when the phone
        // text is tapped.
        final String order_telephone = order.getOrder_telephone();
        ownerPhone.setText("" + order_telephone);
        ownerPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhoneUtils.call(order_telephone, view.getContext());
            }
        });
        String order_excipients = order.getOrder_excipients();
        // A null or empty value hides the whole excipients row instead of showing a blank label.
        if(TextUtils.isEmpty(order_excipients)){
            orderExcipientsLl.setVisibility(View.GONE);
        }else{
            orderExcipientsLl.setVisibility(View.VISIBLE);
            orderExcipients.setText(order_excipients);
        }
        ownerAddress.setText("" + order.getOrder_address());
        price.setText("" + order.getOrder_sprice());
        // The remarks are loaded as UTF-8 with no base URL, so '#' and '%' need no escaping.
        webview.loadDataWithBaseURL(null, "" + order.getOrder_sremaks(), "text/html", "UTF-8", null);
    }

    private void initDialog() {
        View dialogView = View.inflate(this, R.layout.dialog_dating_fail, null);
        // The holder class comes from DatingInstallActivty and binds the dialog's reasons, other
        // and commit views, which the listeners below capture.
        final DatingInstallActivty.ViewHolder holder = new DatingInstallActivty.ViewHolder(dialogView);
        dialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .create();
        holder.reasons.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The free-text field is editable only while reason6 is checked. The text read
                // here is whatever was typed earlier, and commit reads it again.
                if (i == R.id.reason6) {
                    reason = holder.other.getText().toString();
                    holder.other.setEnabled(true);
                } else {
                    holder.other.setEnabled(false);
                }
            }
        });
        holder.commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With nothing checked the id is -1, findViewById returns null, and an empty
                // reason is still sent.
                int id = holder.reasons.getCheckedRadioButtonId();
                if (id == R.id.reason6) {
                    reason = holder.other.getText().toString();
                } else {
                    RadioButton rb = (RadioButton) holder.reasons.findViewById(id);
                    reason = rb == null ? "" : rb.getText().toString();
                }
                // The dialog stays open; a successful response closes it, shows the confirmation and
                // then closes the page.
                p.failDating(orderId, reason);
                loading();
            }
        });

    }


    /**
     * Constructing a holder fills its eight fields from the given view through ButterKnife.bind,
     * and a missing view fails at that point.
     */
    static class ViewHolder {
        @BindView(R.id.reason1)
        RadioButton reason1;
        @BindView(R.id.reason2)
        RadioButton reason2;
        @BindView(R.id.reason3)
        RadioButton reason3;
        @BindView(R.id.reason4)
        RadioButton reason4;
        @BindView(R.id.reason5)
        RadioButton reason5;
        @BindView(R.id.reasons)
        RadioGroup reasons;
        @BindView(R.id.other)
        EditText other;
        @BindView(R.id.commit)
        Button commit;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
