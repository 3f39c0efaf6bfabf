/*
 * Loads an install order by its "id" extra and lets the user either book a date and time slot or
 * report a failure reason from a dialog. At startup it builds the failure dialog, requests the
 * order through pullOrderInfo and shows a loading indicator. Every reply comes back through
 * onSuccess, which branches on the method flag: order data fills the views, and a successful
 * booking or failure report shows a confirmation that closes the screen. The values picked in the
 * pickers and the dialog (dateStr, partime, reason) sit in fields and are read only when a submit
 * button is pressed.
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
import com.zensabex.ostsz.mudel.employee.OrderBean;
import com.zensabex.ostsz.presenter.employee.DatingInstallPresenter;
import com.zensabex.ostsz.ui.employee.interfaze.DatingInstallUi;
import com.alnemex.basetools.mvp.view.BaseActivity;
import com.alnemex.basetools.utils.PhoneUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.Calendar;

/**
 * 预约安装页面: shows the install order from the "id" extra, books a date and time slot for it, or
 * reports that no appointment could be made (fail dialog).
 */
public class DatingInstallActivty extends BaseActivity<DatingInstallPresenter> implements DatingInstallUi {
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
    @BindView(R.id.order_excipients)
    TextView orderExcipients;
    @BindView(R.id.order_excipients_ll)
    AutoLinearLayout orderExcipientsLl;
    /**
     * Built once in initDialog and reused on each issue click; onSuccess dismisses it.
     */
    private AlertDialog dialog;
    /**
     * The selected spinner index as text, with "0" meaning the prompt row; null until the listener
     * first fires.
     */
    private String partime;
    private String orderId;
    /**
     * Set only by the date picker, as year-month-day with no zero padding.
     */
    private String dateStr;
    /**
     * The reason last sent with failDating: the typed text when reason6 is checked, or else a
     * preset label.
     */
    private String reason;

    @Override
    protected void logicBeforeInitView() {
        ac.addActivity(this);
    }

    @Override
    public int getLayoutId() {
        // Same views as the measure booking screen.
        return R.layout.activity_employee_dating_measure;
    }

    @Override
    protected void logicAfterInitView() {
        // The dialog is built first so the issue click, which only calls show(), has a dialog to
        // show.
        initDialog();
        Intent intent = getIntent();
        // Without an id the order is never requested; the toast shows, and orderId stays null and
        // is passed as it is by later submits.
        if (intent.hasExtra("id")) {
            orderId = intent.getStringExtra("id");
            p.pullOrderInfo(orderId);
            // The loading indicator is cleared at the end of onSuccess.
            loading();
        } else {
            toastShort("订单失效");
        }
        rightIcon.setImageResource(R.mipmap.back);
        titileContent.setText("预约操作");
        fillDate();
        addSpinnerData();
    }

    private void addSpinnerData() {
        // Index 0 is a prompt; the selected index is sent as partime.
        String[] pickTime = new String[]{"点击选择时间段", "7:00 - 12:00", "12:00 - 18:00", "18:00 - 21:00"};
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.item_time_pick, pickTime);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        time.setAdapter(adapter);
        time.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The position is stored as text: choosing "12:00 - 18:00" at index 2 gives
                // partime "2".
                partime = "" + position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void fillDate() {
        Calendar calendar = Calendar.getInstance();
        StringBuilder today = new StringBuilder();
        // Calendar.MONTH is zero-based; DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday).
        today.append("今天是").append(calendar.get(Calendar.MONTH) + 1).append("月")
                .append(calendar.get(Calendar.DAY_OF_MONTH)).append("日");
        String[] week = new String[]{"星期天", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        // For example, DAY_OF_WEEK 1 picks week[0], 星期天, and MONTH 0 prints as 1月.
        today.append(week[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
        date.setText(today);
    }

    @Override
    protected DatingInstallPresenter providePresenter() {
        return new DatingInstallPresenter(this);
    }

    @Override
    protected void removeActivity() {
        ac.removeActivity(this);
    }

    @OnClick({R.id.yymmdd, R.id.commit, R.id.issue, R.id.right_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.yymmdd:
                Calendar calendar = Calendar.getInstance();
                // The picker opens on the current date and reports a zero-based month.
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                        // Not padded: monthOfYear 2 with dayOfMonth 5 gives the year followed by
                        // "-3-5".
                        dateStr = "" + year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                        yymmdd.setText(dateStr);
                    }
                }, calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
                break;
            case R.id.commit:
                // Both a picked date and a real time slot are required.
                if (TextUtils.isEmpty(dateStr) || TextUtils.isEmpty(partime) || TextUtils.equals(partime, "0")) {
                    toastShort("请选择日期和时间段");
                } else {
                    // The presenter takes the date first and the order id last.
                    p.datingInstall(dateStr, partime, orderId);
                    loading();
                }
                break;
            case R.id.issue:
                // The same dialog reopens, keeping whatever reason was chosen last time.
                dialog.show();
                break;
            case R.id.right_icon:
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(JsonElement result, int method) {
        // The flags are the reverse of the measure screen: 1 is the order, 0 the booking, 7 the
        // failure report.
        switch (method) {
            case DatingInstallPresenter.ORDERINFO:
                // A null result or a missing inner order leaves the views as they were.
                OrderBean order = transToClass(result.toString(), OrderBean.class);
                if (order != null && order.getOrder() != null) {
                    fillView(order.getOrder());
                }
                break;
            case DatingInstallPresenter.DATING:
            case 7:
                // The fail dialog may still be open when its report succeeds, so it is closed
                // before the confirmation appears.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Not cancelable, so the only way out is the button, which also closes this
                // screen.
                new AlertDialog.Builder(this)
                        .setMessage("操作成功")
                        .setCancelable(false)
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
        }
        // Runs for every method value, including ones no case handles.
        dismissLoad();
    }

    private void fillView(OrderBean.Order order) {
        projectName.setText("" + order.getOrder_project());
        ownerName.setText("" + order.getOrder_name());
        // Final so the click listener below can capture it.
        final String order_telephone = order.getOrder_telephone();
        ownerPhone.setText("" + order_telephone);
        ownerPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps do nothing when the order has no phone number.
                if (!TextUtils.isEmpty(order_telephone)) {
                    PhoneUtils.call(order_telephone, view.getContext());
                }
            }
        });
        String order_excipients = order.getOrder_excipients();
        // The excipients row is shown only when there are excipients.
        if (TextUtils.isEmpty(order_excipients)) {
            orderExcipientsLl.setVisibility(View.GONE);
            orderExcipients.setVisibility(View.GONE);
        } else {
            orderExcipientsLl.setVisibility(View.VISIBLE);
            orderExcipients.setVisibility(View.VISIBLE);
            orderExcipients.setText(order_excipients);
        }
        ownerAddress.setText("" + order.getOrder_address());
        price.setText("" + order.getOrder_sprice());
        // The base URL may be null; the remarks text is rendered as HTML.
        webview.loadDataWithBaseURL(null, "" + order.getOrder_sremaks(), "text/html", "UTF-8", null);
    }

    private void initDialog() {
        // With a null root the view is inflated unattached and then handed to the dialog.
        View dialogView = View.inflate(this, R.layout.dialog_dating_fail, null);
        final ViewHolder holder = new ViewHolder(dialogView);
        dialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .create();
        // The "other" box is typed into only while reason6 is checked.
        holder.other.setEnabled(false);
        holder.reasons.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Moving away from reason6 disables the box again but keeps its text.
                holder.other.setEnabled(i == R.id.reason6);
            }
        });
        holder.commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns -1 when nothing is checked; findViewById(-1) then finds nothing, so the
                // reason sent is an empty string.
                int id = holder.reasons.getCheckedRadioButtonId();
                if (id == R.id.reason6) {
                    // Trimmed, so an empty or blank entry sends an empty reason.
                    reason = holder.other.getText().toString().trim();
                } else {
                    // A preset reason is sent as its label text.
                    RadioButton rb = (RadioButton) holder.reasons.findViewById(id);
                    reason = rb == null ? "" : rb.getText().toString();
                }
                // The dialog stays open for now; onSuccess dismisses it once the report succeeds.
                p.failDating(orderId, reason);
                loading();
            }
        });
    }

    /**
     * Holds the views of the failure-reason dialog (R.layout.dialog_dating_fail); the measure
     * booking screen binds the same dialog through it.
     */
    static class ViewHolder {
        @BindView(R.id.reasons)
        RadioGroup reasons;
        @BindView(R.id.other)
        EditText other;
        @BindView(R.id.commit)
        Button commit;

        /**
         * ButterKnife.bind fills the three fields from the given view, so it must already be
         * inflated from dialog_dating_fail.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
