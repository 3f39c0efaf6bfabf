/*
 * Booking screen for one order. It loads the order named by the "id" extra, shows its project,
 * owner, phone, address, price and HTML remarks, and lets the user pick a date and a time slot
 * before submitting both with the order id. Startup sets up the title bar, requests the order, and
 * fills today's date line and the slot spinner; clicks come in through onViewClicked. Server
 * replies reach onSuccess with a method code that selects between showing the order and confirming
 * the booking. orderId, dateStr and partime are the state shared between the pickers and commit.
 */
package com.zensabex.ostsz.ui.fls;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.zensabex.ostsz.R;
import com.zensabex.ostsz.common.JsonUtil;
import com.zensabex.ostsz.mudel.employee.BookingBean;
import com.zensabex.ostsz.presenter.fls.DatingPresenter;
import com.alnemex.basetools.mvp.view.BaseActivity;
import com.alnemex.basetools.mvp.view.BaseUI;
import com.alnemex.basetools.utils.PhoneUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.Calendar;

/**
 * fls 预约安装: shows the order from the "id" extra and books a visit date and time slot for it.
 * On success the result is set, so MyScheduleActivty (request 99) reloads its list.
 */
public class DatingActivty extends BaseActivity<DatingPresenter> implements BaseUI {
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.titileContent)
    TextView titileContent;
    @BindView(R.id.background)
    AutoLinearLayout background;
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
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.yymmdd)
    TextView yymmdd;
    @BindView(R.id.time)
    Spinner time;

    /**
     * orderId comes from the intent and is sent with the booking; dateStr stays null until a date
     * is picked.
     */
    private String orderId;
    private String dateStr;
    /**
     * Index of the picked time slot as text; "0" is the prompt entry and is not a slot.
     */
    private String partime;

    @Override
    protected void logicBeforeInitView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fls_dating;
    }

    @Override
    protected void logicAfterInitView() {
        // The title bar is set up in code: back arrow, title text and bar color.
        rightIcon.setImageResource(R.mipmap.back);
        titileContent.setText("预约操作");
        background.setBackgroundResource(R.color.cstitileBar);
        Intent intent = getIntent();
        // Without an "id" extra nothing is requested.
        if (intent.hasExtra("id")) {
            orderId = intent.getStringExtra("id");
            // The order is requested before the loading indicator shows; onSuccess closes the
            // indicator for any method code.
            p.pullOrder(orderId);
            loading();
        } else {
            toastShort("订单失效");
        }
        // Both run whether or not an id was given, so the pickers appear even for an invalid
        // order.
        fillDate();
        addSpinnerData();
    }

    private void addSpinnerData() {
        // Index 0 is a prompt. The selected index is sent as partime, so the order of the
        // entries must match the employee booking screen.
        String[] pickTime = new String[]{"点击选择时间段", "7:00 - 12:00", "12:00 - 18:00", "18:00 - 21:00"};
        // Entries use item_time_pick when the spinner is closed and the platform's dropdown item
        // layout when it is open.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.item_time_pick, pickTime);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        time.setAdapter(adapter);
        time.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The position becomes text; for example, picking "12:00 - 18:00" (position 2)
                // sets partime to "2".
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
        // Worked example: a Wednesday in May gives MONTH 4 and DAY_OF_WEEK 4, so the line reads
        // "5月", the day, "日", then week[3], "星期三".
        today.append(week[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
        date.setText(today);
    }

    @Override
    protected DatingPresenter providePresenter() {
        return new DatingPresenter(this);
    }

    @Override
    protected void removeActivity() {

    }

    @OnClick({R.id.right_icon, R.id.yymmdd, R.id.commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_icon:
                // Leaves without setting a result unless a booking has already succeeded.
                finish();
                break;
            case R.id.yymmdd:
                Calendar calendar = Calendar.getInstance();
                // The dialog opens on today's date, and no date range is set on it.
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                        // Same format as the employee booking screen, e.g. "2018-5-9".
                        dateStr = "" + year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                        yymmdd.setText(dateStr);
                    }
                }, calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                // Picking a date only updates dateStr and yymmdd; nothing is sent until commit.
                datePickerDialog.show();
                break;
            case R.id.commit:
                // Both a picked date and a real time slot are required.
                if (TextUtils.isEmpty(dateStr) || TextUtils.isEmpty(partime) || TextUtils.equals(partime, "0")) {
                    toastShort("请选择日期和时间段");
                } else {
                    // Sends the date text, the slot index text and the order id, in that order.
                    p.datingInstall(dateStr, partime, orderId);
                    loading();
                }
                break;
        }
    }

    @Override
    public void onSuccess(JsonElement result, int method) {
        // Code 0 carries the order under "order"; code 1 confirms the booking.
        switch (method) {
            case 0:
                // A reply without an "order" object, or one that does not convert, leaves the
                // fields as laid out.
                if (JsonUtil.isSave(result) && result.isJsonObject()) {
                    JsonElement orderJson = result.getAsJsonObject().get("order");
                    if (JsonUtil.isSave(orderJson) && orderJson.isJsonObject()) {
                        BookingBean.OrderBean order = transToClass(orderJson.toString(), BookingBean.OrderBean.class);
                        if (order != null) {
                            fillView(order);
                        }
                    }
                }
                break;
            case 1:
                // The result is set now, so leaving by the back key after this also reloads.
                setResult(Activity.RESULT_OK);
                // The dialog is not cancelable, so it ends only through its button, which
                // dismisses it and finishes the screen.
                new AlertDialog.Builder(this)
                        .setMessage("预约成功")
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
        // Runs for every method code, unknown ones included, so the indicator from loading()
        // always closes here.
        dismissLoad();
    }

    private void fillView(BookingBean.OrderBean order) {
        // Appending "" turns a null value into the text "null" instead of passing null.
        projectName.setText(order.getOrder_project() + "");
        ownerName.setText(order.getOrder_name() + "");
        final String order_telephone = order.getOrder_telephone();
        ownerPhone.setText(order_telephone + "");
        // Each fill replaces the listener. The captured number is the one just shown, and an empty
        // number makes a tap do nothing.
        ownerPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(order_telephone)) {
                    PhoneUtils.call(order_telephone, v.getContext());
                }
            }
        });
        ownerAddress.setText(order.getOrder_address() + "");
        price.setText(order.getOrder_sprice() + "");
        String order_sremaks = order.getOrder_sremaks();
        if (TextUtils.isEmpty(order_sremaks)) {
            order_sremaks = "<h>没有数据";
        }
        // Null base and history URLs load the remarks as standalone HTML in UTF-8.
        webview.loadDataWithBaseURL(null, order_sremaks, "text/html", "UTF-8", null);
    }
}
