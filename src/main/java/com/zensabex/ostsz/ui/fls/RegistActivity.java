/*
 * Runs the registration screen: it loads the selectable categories on start, collects location
 * through an address dialog, service areas through a region selector, and a phone verification
 * code. Presenter results come into onSuccess keyed by flag: 1 stores the expected code and starts
 * a button countdown on the handler, 4 opens the area selector for the chosen city, 14 fills the
 * category chips and 3 closes the screen after success. The commit button checks code, terms and
 * fields in order before calling registCS. Chosen areas accumulate in sb, which is cleared before
 * each new selection, while chosen categories are tracked by the presenter.
 */
package com.zensabex.ostsz.ui.fls;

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
import com.zensabex.ostsz.R;
import com.zensabex.ostsz.mudel.employee.AreaBean;
import com.zensabex.ostsz.mudel.employee.TypeBean;
import com.zensabex.ostsz.presenter.fls.RegisterPresenter;
import com.zensabex.ostsz.ui.employee.EmployeeContractActivity;
import com.zensabex.ostsz.ui.fls.interfaze.RegistUi;
import com.zensabex.ostsz.widget.AdressSelector;
import com.zensabex.ostsz.widget.ServerAreaSelector;
import com.alnemex.basetools.mvp.view.BaseActivity;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class RegistActivity extends BaseActivity<RegisterPresenter> implements RegistUi {

    private static final String TAG = "EmployeeRegistActivity";
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.background)
    AutoLinearLayout background;
    @BindView(R.id.userName)
    EditText userName;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.checkPhoneNum)
    EditText checkPhoneNum;
    @BindView(R.id.pullCheckNum)
    Button pullCheckNum;
    @BindView(R.id.commit)
    Button commit;
    @BindView(R.id.titileContent)
    TextView titileContent;
    @BindView(R.id.labCate)
    TextView labCate;
    @BindView(R.id.contract)
    TextView contract;
    @BindView(R.id.fluidlayout)
    FluidLayout fluidlayout;
    @BindView(R.id.userPhone)
    EditText userPhone;
    @BindView(R.id.serviceArea)
    TextView serviceArea;
    @BindView(R.id.isead)
    CheckBox isead;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.adress)
    EditText adress;
    /**
     * Start value of the countdown in seconds; reset to 120 when a countdown ends.
     */
    private static int count = 120;
    /**
     * Verification code returned by the server; commit compares the typed code against it and
     * refuses until one has arrived.
     */
    private String code;

    /**
     * Each message with what 1 shows arg1 seconds on the button and reposts itself a second later
     * with arg1 minus one; at zero the button text and clickability are restored. From 2 it shows
     * 2秒, then 1秒, then resets.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    int arg1 = msg.arg1;
                    if (arg1 > 0) {
                        // When the view is already unbound the chain stops, since no further
                        // message is posted.
                        if (pullCheckNum != null) {
                            pullCheckNum.setText(arg1-- + "秒");
                            Message m = new Message();
                            m.arg1 = arg1;
                            m.what = 1;
                            sendMessageDelayed(m, 1000);
                        }
                    } else {
                        if (pullCheckNum != null) {
                            pullCheckNum.setText("发送验证码");
                            pullCheckNum.setClickable(true);
                            count = 120;
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Comma-joined full names of the chosen service areas, sent as they are with the registration.
     */
    private StringBuilder sb = new StringBuilder();
    /**
     * Filled by the address dialog; city must be set before service areas can be picked.
     */
    private String city;
    private String county;
    private String street;
    private String province;

    @Override
    protected void logicBeforeInitView() {
        ac.addActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_employee_regist;
    }

    @Override
    protected void logicAfterInitView() {
        background.setBackgroundResource(R.color.cstitileBar);
        titileContent.setText("注册");
        rightIcon.setImageResource(R.mipmap.back);
        pullCheckNum.setBackgroundResource(R.color.cstitileBar);
        commit.setBackgroundResource(R.color.cstitileBar);
        labCate.setText("辅料类别");
        contract.setTextColor(getResources().getColor(R.color.cstitileBar));

        // The category list arrives as flag 14 and becomes the selectable chips.
        p.pullServiceType();
        loading();
    }

    @Override
    protected void removeActivity() {
        ac.removeActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Drops pending countdown messages so none reach the views after destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected RegisterPresenter providePresenter() {
        return new RegisterPresenter(this);
    }

    @OnClick({R.id.right_icon, R.id.pullCheckNum, R.id.contract, R.id.clean, R.id.serviceArea, R.id.commit,R.id.address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_icon:
                finish();
                break;
            case R.id.pullCheckNum:
                String phoneStr = userPhone.getText().toString();
                // An empty number is ignored without a message; any length other than 11
                // characters only shows a format hint.
                if (!TextUtils.isEmpty(phoneStr)) {
                    if (phoneStr.length() == 11) {
                        p.pullCheckNum(phoneStr);
                        loading();
                    } else {
                        toastShort("请检查你手机号码的格式");
                    }
                }
                break;
            case R.id.contract:
                startActivity(EmployeeContractActivity.class);
                break;
            case R.id.clean:
                // Clearing the builder and the label discards all chosen areas.
                sb.delete(0, sb.length());
                serviceArea.setText(sb.toString().trim());
                break;
            case R.id.serviceArea:
                if (!TextUtils.isEmpty(city)) {
                    // Old selections are discarded before the new lookup so the selector's result
                    // replaces them instead of adding to them.
                    int length = sb.length();
                    if (length > 0) {
                        sb.delete(0, length);
                    }
                    // The city's region code comes back as flag 4, which opens the area selector.
                    p.getCode(city);
                    loading();
                } else {
                    toastShort("请先选择所在地区");
                }
                break;
            case R.id.commit:
                String userNameStr = userName.getText().toString();
                String passwordStr = password.getText().toString();
                String phoneSt = userPhone.getText().toString();
                String checkNumStr = checkPhoneNum.getText().toString();
                String addressDetail = adress.getText().toString();

                // Checks run in order: a code was fetched, it matches the typed one, the terms box
                // is ticked, then the required fields are filled; the first failure shows its own
                // message.
                if (code != null) {
                    if (code.equals(checkNumStr)) {
                        if(isead.isChecked()){
                            // street is not among the checked fields, though it is sent.
                            if(hasEmpty(userNameStr, passwordStr, phoneSt,province,city,county,addressDetail)){
                                p.registCS(userNameStr, passwordStr, phoneSt
                                        , 5, province, city,county,street,addressDetail,sb.toString(), code);
                                loading();
                            }else{
                                toastShort("填写相关内容");
                            }
                        }else{
                            toastShort("请同意服务条款");
                        }
                    } else {
                        toastShort("验证码有误");
                    }
                } else {
                    toastShort("请获取验证码");
                }
                break;
            case R.id.address:
                AdressSelector dialog = new AdressSelector(this);
                dialog.setListener(new AdressSelector.SelectedCompeletedListener() {
                    @Override
                    public void onCompleted(String province, String city, String county,  String street) {
                        RegistActivity.this.province = province;
                        RegistActivity.this.city = city;
                        RegistActivity.this.county = county;
                        RegistActivity.this.street = street;
                        address.setText(""+province+"-"+city+"-"+county+"-"+street);
                    }
                });
                dialog.show();
                break;
        }
    }

    /**
     * Returns true only when all seven values are non-empty, so a true result lets registration go
     * ahead.
     */
    private boolean hasEmpty(String userName,String passWord,String phoneNum,String province,String city,String county,String detailadress){
        return TextUtils.isEmpty(userName)==false && TextUtils.isEmpty(passWord) ==false&& TextUtils.isEmpty(phoneNum) == false&& TextUtils.isEmpty(province)==false
                && TextUtils.isEmpty(city)==false && TextUtils.isEmpty(county) == false && TextUtils.isEmpty(detailadress) == false;
    }

    @Override
    public void onSuccess(JsonElement result, int flag) {
        switch (flag) {
            case 1:
                // The code in the response is kept for comparison; the first countdown tick comes
                // one second later, and the button stays unclickable until the countdown reaches
                // zero.
                JsonElement code1 = result.getAsJsonObject().get("code");
                code = code1.getAsString();
                Message msg = new Message();
                msg.what = 1;
                msg.arg1 = count;
                handler.sendMessageDelayed(msg, 1000);
                pullCheckNum.setClickable(false);
                dismissLoad();
                break;
            case 3:
                toastShort("注册成功");
                finish();
                break;
            case 4:
                // This local code is the region code for the selector; it shadows the verification
                // code field only inside this case.
                String code = result.getAsJsonObject().get("region").getAsJsonObject().get("code").getAsString();
                ServerAreaSelector selector = new ServerAreaSelector(this, code);
                selector.setListener(new ServerAreaSelector.SelectedCompeletedListener() {
                    @Override
                    public void onCompleted(List<AreaBean.RegionBean> regionBean) {
                        updateServerArea(regionBean);
                    }

                    // Each chosen area is appended with a trailing comma and the last comma is cut
                    // only for display, e.g. X and Y build X,Y, and show X,Y; the builder keeps
                    // the trailing comma, and that is what registCS receives.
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
            case 14:
                TypeBean typeBean = transToClass(result.toString(), TypeBean.class);
                // A missing bean or list adds no chips, but the loading indicator is dismissed
                // either way.
                if (typeBean != null && typeBean.getList() != null) {
                    fillText(typeBean);
                }
                dismissLoad();
                break;
        }
    }

    private void fillText(TypeBean typeBean) {
        List<TypeBean.ListBean> list = typeBean.getList();
        // One chip per category; each chip's selected state mirrors whether its section id was
        // last added to or removed from the presenter's selection.
        for (final TypeBean.ListBean listBean : list) {
            TextView textView = new TextView(RegistActivity.this);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (view.isSelected()) {
                        view.setSelected(false);
                        p.removeSelectedType(listBean.getSection_id());
                    } else {
                        view.setSelected(true);
                        p.addSelectedType(listBean.getSection_id());
                    }
                }
            });
            textView.setBackgroundResource(R.drawable.master_type_cs_selector);
            textView.setText(listBean.getSection_project());
            // -2 is WRAP_CONTENT for both width and height.
            FluidLayout.LayoutParams params = new FluidLayout.LayoutParams(-2, -2);
            params.setMargins(12, 12, 12, 12);
            textView.setPadding(20, 5, 20, 5);
            fluidlayout.addView(textView, params);
        }
    }


}
