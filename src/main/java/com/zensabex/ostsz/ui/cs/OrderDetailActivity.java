/*
 * Shows a single order's details, all taken from Intent extras: project, owner name, phone,
 * address, price and an HTML body that is rendered in a WebView. The screen reuses a layout that
 * also holds a commit button and an issue text, and hides both. Tapping the phone number places a
 * call, and the right icon closes the activity. There is no presenter, and the activity registers
 * itself with ac when it starts and removes itself in removeActivity.
 */
package com.zensabex.ostsz.ui.cs;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zensabex.ostsz.R;
import com.alnemex.basetools.mvp.presenter.interfaze.BasePresenter;
import com.alnemex.basetools.mvp.view.BaseActivity;
import com.alnemex.basetools.utils.PhoneUtils;
import com.zhy.autolayout.AutoLinearLayout;

public class OrderDetailActivity extends BaseActivity{
    @BindView(R.id.ownerPhone)
    TextView ownerPhone;
    @BindView(R.id.ownerAddress)
    TextView ownerAddress;
    @BindView(R.id.projectName)
    TextView projectName;
    @BindView(R.id.ownerName)
    TextView ownerName;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.commit)
    Button commit;
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.titileContent)
    TextView titileContent;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.background)
    AutoLinearLayout background;
    @BindView(R.id.lift_icon)
    ImageView liftIcon;
    @BindView(R.id.issue)
    TextView issue;
    @Override
    protected void logicBeforeInitView() {
        // Paired with the ac.removeActivity call in removeActivity().
        ac.addActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_employee_makesure_measure;
    }

    @Override
    protected void logicAfterInitView() {
        Intent intent = getIntent();
        rightIcon.setImageResource(R.mipmap.back);
        titileContent.setText("订单详情");
        background.setBackgroundResource(R.color.cstitileBar);

        // Concatenating with "" turns a missing extra into the text "null"; the other fields pass
        // the extra straight through.
        projectName.setText(""+intent.getStringExtra("order_project"));
        ownerName.setText(intent.getStringExtra("order_name"));
        ownerPhone.setText(intent.getStringExtra("order_telephone"));
        // The number dialed is whatever text the view shows at the moment of the tap, not the
        // original extra.
        ownerPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View view) {
                String num;
                if(view instanceof TextView){
                      num = ((TextView) view).getText().toString();
                      PhoneUtils.call(num,OrderDetailActivity.this);
                }
            }
        });

        ownerAddress.setText(intent.getStringExtra("order_address"));
        price.setText(intent.getStringExtra("order_cprice"));
        // Loaded with a null base URL so the content is taken as-is, with the charset given as the encoding argument.
        webview.loadDataWithBaseURL(null,intent.getStringExtra("html"),"text/html","UTF-8",null);
        // Neither view is touched anywhere else in this class, so they stay hidden for the whole
        // life of the screen.
        commit.setVisibility(View.GONE);
        issue.setVisibility(View.GONE);
    }

    @Override
    protected BasePresenter providePresenter() {
        // A null presenter means this screen makes no presenter calls.
        return null;
    }

    @Override
    protected void removeActivity() {
        ac.removeActivity(this);
    }

    @OnClick(R.id.right_icon)
    public void onViewClicked() {
        finish();
    }
}
