/*
 * Shows the job-completion screen, where a worker submits the verification code sent to the
 * owner's phone. logicBeforeInitView reads the id, mconfig and type extras before the views exist,
 * and logicAfterInitView loads a fixed HTML notice and asks the presenter for the service phone.
 * The commit button requests a code, and only an AUTHCODE success starts a Handler countdown on
 * that button's text. The finish button sends the code through changeOrderStatus. Every presenter
 * success goes through onSuccess, keyed by a method number, which also stores the service phone
 * and always hides the loading indicator at the end.
 */
package com.zensabex.ostsz.ui.employee;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.zensabex.ostsz.R;
import com.zensabex.ostsz.common.JsonUtil;
import com.zensabex.ostsz.presenter.employee.JobFinishPresenter;
import com.zensabex.ostsz.ui.employee.interfaze.JobFinishUi;
import com.alnemex.basetools.mvp.view.BaseActivity;
import com.alnemex.basetools.utils.PhoneUtils;

public class JobFinishActivity extends BaseActivity<JobFinishPresenter> implements JobFinishUi {
    @BindView(R.id.lift_icon)
    ImageView liftIcon;
    @BindView(R.id.titileContent)
    TextView titileContent;
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.code)
    EditText codeInput;
    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.commit)
    Button commit;
    private String id;
    /**
     * Number of seconds the countdown starts from; onSuccess copies it into the first message, and
     * the Handler sets it back to 120 when the countdown ends.
     */
    private int count = 120;
    private String service_phone;

    /**
     * Chooses where the back button leads: "1" opens a measuring screen, and any other value opens
     * WorkingUpdateActivity.
     */
    private String type;

    /**
     * Runs the countdown one message per second, with arg1 holding the seconds left. For arg1=120
     * it shows "120秒" and posts 119 after 1000 ms, and so on; at arg1=1 it shows "1秒" and posts 0.
     * At 0 it restores "发送验证码" and makes the button clickable again. If commit is null, nothing is
     * posted, so the chain stops.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    int current = msg.arg1;
                    if (current > 0) {
                        if (null != commit) {
                            commit.setText(current-- + "秒");
                            Message m = new Message();
                            m.arg1 = current;
                            m.what = 1;
                            sendMessageDelayed(m, 1000);
                        }
                    } else {
                        if (null != commit) {
                            commit.setText("发送验证码");
                            commit.setClickable(true);
                            count = 120;
                        }
                    }
                    break;
            }
        }
    };
    /**
     * Defaults to an empty string so the mconfig.equals check in the back handler has a non-null
     * receiver when the extra is missing.
     */
    private String mconfig = "";

    @Override
    protected void logicBeforeInitView() {
        ac.addActivity(this);
        Intent intent = getIntent();
        if (intent.hasExtra("id")) {
            id = intent.getStringExtra("id");
        }

        if (intent.hasExtra("mconfig")) {
            mconfig = intent.getStringExtra("mconfig");
        }

        if (intent.hasExtra("type")) {
            type = intent.getStringExtra("type");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_employee_job_finished_code;
    }

    @Override
    protected void logicAfterInitView() {
        titileContent.setText("施工完成");
        rightIcon.setImageResource(R.mipmap.back);
        liftIcon.setImageResource(R.drawable.telephone);
        liftIcon.setVisibility(View.VISIBLE);
        String data =
                "\n<p><div align=center>工作人员知</div></p></p>\n\n" +
                        "<p>我们已将您的验证码发送至业主手机，请及时联系业主并填写验证码。</p>\n\n";
        web.loadData(data, "text/html;charset=UTF-8", null);
        web.setBackgroundColor(getResources().getColor(R.color.deliver_color_F4F4F4));
        // Requests the customer service phone; onSuccess stores it when a response with method 28
        // includes a service object.
        p.pullPhone(id);
    }

    @Override
    protected JobFinishPresenter providePresenter() {
        return new JobFinishPresenter(this);
    }

    @Override
    protected void removeActivity() {
        ac.removeActivity(this);
    }

    @OnClick({R.id.back, R.id.commit, R.id.finish, R.id.lift_icon, R.id.right_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // For type "1", mconfig "floor" reopens FloorMeasureActivity and any other value
                // opens MeasureMissionCompletedActivity, each with the same id.
                switch (type)
                {
                    case "1":
                        if (mconfig.equals("floor")) {
                            Intent intent = new Intent(JobFinishActivity.this, FloorMeasureActivity.class);
                            intent.putExtra("id", id);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(JobFinishActivity.this, MeasureMissionCompletedActivity.class);
                            intent.putExtra("id", id);
                            startActivity(intent);
                        }
                        break;
                        default:
                            Intent inten = new Intent(JobFinishActivity.this, WorkingUpdateActivity.class);
                            inten.putExtra("id", id);
                            inten.putExtra("change", "i");
                            startActivity(inten);
                            break;
                }
                break;
            case R.id.commit:
                // The button text changes only after the presenter reports AUTHCODE success; this
                // click itself just sends the request and shows loading.
                countDown();
                loading();
                break;
            case R.id.finish:
                String verificationCode = codeInput.getText().toString();
                // An empty code shows a toast and sends no request.
                if (!TextUtils.isEmpty(verificationCode)) {
                    p.changeOrderStatus(id, verificationCode);
                    loading();
                } else {
                    toastShort("请填写验证码");
                }
                break;
            case R.id.lift_icon:
                // service_phone stays null until a method 28 response with a usable service
                // element has arrived.
                if (null != service_phone) {
                    PhoneUtils.call(service_phone, JobFinishActivity.this);
                } else {
                    toastShort("无法获取客服电话");
                }

                break;
            case R.id.right_icon:
                finish();
                break;
        }
    }

    private void countDown() {
        p.pullAuthCode(id);
        loading();
    }

    @Override
    public void onSuccess(JsonElement result, int method) {

        switch (method)
        {
            case JobFinishPresenter.AUTHCODE:
                //开始计时
                commit.setClickable(true);
                // The first tick is sent right away with count, so the button reads "120秒" at
                // once; it then stays unclickable until the Handler reaches zero and re-enables
                // it.
                Message m = new Message();
                m.arg1 = count;
                m.what = 1;
                handler.sendMessage(m);
                commit.setClickable(false);
                break;
            case JobFinishPresenter.CHANGE:
                AlertDialog dialog = new AlertDialog.Builder(this)
                        .setMessage("施工完成")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                finish();
                            }
                        }).create();
                dialog.show();

                break;
            // Reads service_phone only when JsonUtil.isSave accepts the service element; otherwise
            // the stored phone stays as it was.
            case 28:
                JsonElement service = result.getAsJsonObject().get("service");
                if (JsonUtil.isSave(service)) {
                    service_phone = service.getAsJsonObject().get("service_phone").getAsString();
                }
                break;
        }
        // Runs for every method number, including ones no case matches, so each success hides the
        // loading indicator.
        dismissLoad();

    }
}
