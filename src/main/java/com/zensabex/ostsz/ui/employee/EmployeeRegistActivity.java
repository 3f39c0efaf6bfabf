/*
 * Collects an employee's registration details: name, password, phone with SMS code, a region
 * picked in AdressSelector, a detailed address, service areas from ServerAreaSelector, and service
 * types shown as toggle tags. On start it requests the service type list. Results come back
 * through onSuccess keyed by flag: 0 types, 1 verification code, 3 registration done, 4 region
 * code for the area picker. Submit proceeds only after a code has arrived and matches the typed
 * one, the terms box is checked and the required fields are filled. The "statu" extra from the
 * launcher is forwarded unchanged to the registration call.
 */
package com.zensabex.ostsz.ui.employee;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fynn.fluidlayout.FluidLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zensabex.ostsz.R;
import com.zensabex.ostsz.mudel.employee.AreaBean;
import com.zensabex.ostsz.mudel.employee.TypeBean;
import com.zensabex.ostsz.presenter.employee.RegisterPresenter;
import com.zensabex.ostsz.ui.employee.interfaze.EmployeeRegistUi;
import com.zensabex.ostsz.widget.AdressSelector;
import com.zensabex.ostsz.widget.ServerAreaSelector;
import com.alnemex.basetools.mvp.view.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class EmployeeRegistActivity extends BaseActivity<RegisterPresenter> implements EmployeeRegistUi {


    @BindView(R.id.userName)
    EditText userName;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.userPhone)
    EditText userPhone;
    @BindView(R.id.checkPhoneNum)
    EditText checkPhoneNum;
    @BindView(R.id.address)
    TextView addressTv;
    @BindView(R.id.serviceArea)
    TextView serviceArea;
    @BindView(R.id.titileContent)
    TextView titileContent;
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.isead)
    CheckBox isead;
    @BindView(R.id.fluidlayout)
    FluidLayout fluidlayout;

    /**
     * Role status from the "statu" extra. It stays 0 when the extra is missing and is sent with
     * the registration.
     */
    private int statu;
    /**
     * These four region parts are set together by the AdressSelector callback. city must be
     * non-empty before the service-area picker can open.
     */
    private String province;
    private String city;
    private String county;
    private String street;
    /**
     * Verification code received with flag 1. It is null until one arrives, and submit compares
     * the typed code against it exactly.
     */
    private String code;
    @BindView(R.id.pullCheckNum)
    Button pullCheckNum;
    @BindView(R.id.adress)
    EditText adress;

    private static final String TAG = "EmployeeRegistActivity";
    private List<AreaBean.RegionBean> provinces = new ArrayList<>();
    /**
     * Static, so it is shared by every instance. onSuccess seeds the first countdown message from
     * it, and the handler resets it to 120 when a countdown ends.
     */
    private static int count = 120;

    /**
     * Drives the resend countdown on the button: each what=1 message shows arg1 seconds and posts
     * arg1-1 one second later. Starting at 120, the button shows 120 down to 1. The message
     * carrying 0 restores the button text and makes it clickable again, about 121 seconds after
     * the code arrived.
     */
    private Handler handler =
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);


                    // Skips the whole update whenever the bound button field is null.
                    if (pullCheckNum != null) {


                        switch (msg.what) {
                            case 1:
                                int arg1 = msg.arg1;
                                if (arg1 > 0) {
                                    // Post-decrement shows the current value and passes the next
                                    // lower one to the following message.
                                    pullCheckNum.setText(arg1-- + "秒");
                                    Message msg1 = new Message();
                                    msg1.arg1 = arg1;
                                    msg1.what = 1;
                                    sendMessageDelayed(msg1, 1000);
                                } else {
                                    pullCheckNum.setText("发送验证码");
                                    pullCheckNum.setClickable(true);
                                    count = 120;
                                }
                                break;

                        }
                    }
                }
            };

    /**
     * Accumulates chosen service area names as "name," pieces. Only the clean button empties it,
     * so each new pick in the area selector appends to earlier ones.
     */
    private StringBuilder sb = new StringBuilder();

    @Override
    protected void logicBeforeInitView() {
        ac.addActivity(this);
        Intent intent = getIntent();

        if (intent.hasExtra("statu")) {
            statu = intent.getIntExtra("statu", -1);

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_employee_regist;
    }

    @Override
    protected void logicAfterInitView() {
        titileContent.setText("注册");
        rightIcon.setImageResource(R.mipmap.back);

        // Requests the service types as soon as the view exists. The flag 0 result builds the tags
        // and dismisses this indicator.
        p.pullServiceType();
        loading();
    }

    @Override
    protected void removeActivity() {
        ac.removeActivity(this);

    }

    @Override
    protected RegisterPresenter providePresenter() {
        return new RegisterPresenter(this);
    }


    @OnClick({R.id.commit, R.id.contract, R.id.right_icon, R.id.pullCheckNum, R.id.address, R.id.clean, R.id.serviceArea})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_icon:
                finish();
                break;
            case R.id.serviceArea:
                // The area picker needs the city, so an empty city only shows a prompt. Otherwise
                // p.getCode is given the city, and the flag 4 result carries the region code the
                // picker is built from.
                if (!TextUtils.isEmpty(city)) {
                    p.getCode(city);
                    loading();
                } else {
                    toastShort("请先选择所在地区");
                }


                break;
            case R.id.clean:

                // Empties the accumulated areas and the shown text, so the next selection starts
                // fresh.
                sb.delete(0, sb.length());
                serviceArea.setText(sb.toString().trim());
                break;

            case R.id.contract:

                startActivity(EmployeeContractActivity.class);
                break;
            case R.id.commit:

                String userNameStr = userName.getText().toString();
                String passwordStr = password.getText().toString();
                String phoneSt = userPhone.getText().toString();
                String checkNumStr = checkPhoneNum.getText().toString();
                String addressDetail = adress.getText().toString();


                // Checks run in order: a code must have been received, the typed code must equal
                // it, the terms box must be checked, and then hasEmpty must pass. The first check
                // that fails picks the toast.
                if (code != null) {

                    if (code.equals(checkNumStr)) {
                        if (isead.isChecked()) {

                            if (hasEmpty(userNameStr, passwordStr, phoneSt, 4, province, city, county, addressDetail, sb.toString())) {


                                // Street and the received code are sent as well, though hasEmpty
                                // never checks street.
                                p.regist(userNameStr, passwordStr, phoneSt, statu,
                                        province, city, county, street, addressDetail,
                                        sb.toString(), code);
                                loading();


                            } else {

                                toastShort("填写相关内容");
                            }

                        } else {
                            toastShort("请同意服务条款");
                        }
                    } else {
                        toastShort("验证码有误");
                    }
                } else {
                    toastShort("请获取验证码");
                }
                break;

            case R.id.pullCheckNum:
                String phoneStr = userPhone.getText().toString();

                if (!TextUtils.isEmpty(phoneStr)) {
                    // Only an exact length of 11 is accepted, with no digit check. An empty field
                    // does nothing, not even a toast.
                    if (phoneStr.length() == 11) {


                        p.pullCheckNum(phoneStr);
                        loading();

                    } else {
                        toastShort("请检查你手机号码的格式");
                    }
                }
                break;

            case R.id.address:
                AdressSelector dialog = new AdressSelector(this);


                // The callback overwrites all four region fields and shows them joined by "-".
                // Service areas chosen for an earlier city are left as they are.
                dialog.setListener(new AdressSelector.SelectedCompeletedListener() {
                    @Override
                    public void onCompleted(String province1, String city1, String county1, String street1) {
                        province = province1;
                        city = city1;
                        county = county1;
                        street = street1;

                        addressTv.setText(province + "-" + city + "-" + county + "-" + street);
                    }
                });

                dialog.show();
                break;
        }
    }

    /**
     * Returns true only when every string argument is non-empty, so true means nothing is missing.
     * worker is ignored, and street is not among the arguments.
     */
    private boolean hasEmpty(String userNameStr, String passwordStr, String phoneSt, int worker, String province, String city, String county, String address, String s) {

        return !TextUtils.isEmpty(userNameStr) &&
                !TextUtils.isEmpty(passwordStr) &&
                !TextUtils.isEmpty(phoneSt) &&

                !TextUtils.isEmpty(province) &&
                !TextUtils.isEmpty(city) &&
                !TextUtils.isEmpty(county) &&
                !TextUtils.isEmpty(address) &&
                !TextUtils.isEmpty(s);
    }

    @Override
    public void onSuccess(JsonElement result, int flag) {
        switch (flag) {
            case 0:

                // A null bean or a null list leaves the tag area empty; the loading indicator is
                // dismissed either way.
                TypeBean typeBean = transToClass(result.toString(), TypeBean.class);
                if (typeBean != null) {
                    if (typeBean.getList() != null) {
                        fillText(typeBean);
                    }
                }
                dismissLoad();
                break;


            case 1:

                // Stores the sent code, then starts the countdown one second later at count. The
                // button is made unclickable so it cannot be pressed again until the countdown
                // ends.
                code = result.getAsJsonObject().get("code").getAsString();
                Message msg = new Message();
                msg.what = 1;
                msg.arg1 = count;
                handler.sendMessageDelayed(msg, 1000);

                pullCheckNum.setClickable(false);

                dismissLoad();
                break;

            case 3:
                // The screen finishes right after the success toast.
                toastShort("注册成功");
                finish();
                break;

            case 4:
                JsonObject asJsonObject = result.getAsJsonObject();
                JsonObject region = asJsonObject.get("region").getAsJsonObject();
                // This local code shadows the verification code field, so the field keeps the SMS
                // code. The region code read here seeds ServerAreaSelector.
                String code = region.get("code").getAsString();

                ServerAreaSelector selector = new ServerAreaSelector(this, code);
                selector.setListener(new ServerAreaSelector.SelectedCompeletedListener() {
                    @Override
                    public void onCompleted(List<AreaBean.RegionBean> regionBean) {


                        updateServerArea(regionBean);


                    }

                    // Appends each full name plus a comma, then shows the text without its last
                    // character. Picking A and B after a clean builds "A,B," and displays "A,B".
                    private void updateServerArea(List<AreaBean.RegionBean> regionBean) {

                        for (AreaBean.RegionBean bean : regionBean) {
                            sb.append(bean.getFullname() + ",");
                        }

                        serviceArea.setText(sb.toString().substring(0, sb.length() - 1));
                    }


                });
                dismissLoad();
                selector.show();
                break;
        }
    }

    /**
     * Adds one tappable tag per service type to the fluid layout. A tap toggles the view's
     * selected state and passes that section id to p.addSelectedType or p.removeSelectedType, so
     * the selected ids are not held in this activity.
     */
    private void fillText(TypeBean typeBean) {

        List<TypeBean.ListBean> list = typeBean.getList();
        for (final TypeBean.ListBean listBean : list) {
            TextView textView = new TextView(EmployeeRegistActivity.this);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.isSelected()) {
                        v.setSelected(false);
                        p.removeSelectedType(listBean.getSection_id());
                    } else {
                        v.setSelected(true);
                        p.addSelectedType(listBean.getSection_id());
                    }
                }
            });
            textView.setBackgroundResource(R.drawable.master_type_selector);
            textView.setText(listBean.getSection_project());

            FluidLayout.LayoutParams layoutParams = new FluidLayout.LayoutParams(FluidLayout.LayoutParams.WRAP_CONTENT, FluidLayout.LayoutParams.WRAP_CONTENT);
            // setMargins and setPadding take raw pixels, so these spacings are not scaled by
            // screen density.
            layoutParams.setMargins(12, 12, 12, 12);
            textView.setPadding(20, 5, 20, 5);
            fluidlayout.addView(textView, layoutParams);
        }
    }
}
