/*
 * Runs the kf login screen: after the layout is bound it sets the title and hides the
 * forgot-password and register links, and the commit button hands a non-empty phone and password
 * to the presenter. onSuccess stores the returned session, binds a push alias, closes every
 * activity held in the application's list and opens the home screen. The back arrow and the system
 * back key both end in onBackPressed, which also finishes the other listed activities except
 * HomeActivity.
 */
package com.zensabex.ostsz.ui.kf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zensabex.ostsz.OstszApplication;
import com.zensabex.ostsz.R;
import com.zensabex.ostsz.common.Config;
import com.zensabex.ostsz.presenter.kf.LoginPresent;
import com.zensabex.ostsz.ui.HomeActivity;
import com.igexin.sdk.PushManager;
import com.alnemex.basetools.mvp.view.BaseActivity;
import com.alnemex.basetools.mvp.view.BaseUI;
import com.alnemex.basetools.utils.SPtools;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class LoginActivity extends BaseActivity<LoginPresent> implements BaseUI {
	@BindView(R.id.right_icon)
  ImageView rightIcon;
	@BindView(R.id.titileContent)
  TextView titileContent;
	@BindView(R.id.phoneNum)
  EditText phoneNum;
	@BindView(R.id.password)
  EditText password;
	@BindView(R.id.forgetPs)
  TextView forgetPs;
	@BindView(R.id.commit)
  Button commit;
	@BindView(R.id.regist)
  TextView regist;
	@BindView(R.id.background)
  AutoLinearLayout background;
	@BindView(R.id.inputBar)
  AutoLinearLayout inputBar;

	@Override
	protected void logicBeforeInitView() {
		ac.addActivity(this);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_login;
	}

	@Override
	protected void logicAfterInitView() {
		// When Config.Rule equals 4, the page background and the commit button both take the kf
		// colour; any other value keeps the layout's own colours.
		if (Config.Rule == 4) {
			background.setBackgroundResource(R.color.kf);
			commit.setBackgroundResource(R.color.kf);
		}
		titileContent.setText("登录");
		rightIcon.setImageResource(R.mipmap.back);
		forgetPs.setVisibility(View.GONE);
		regist.setVisibility(View.GONE);
	}

	@Override
	protected LoginPresent providePresenter() {
		return new LoginPresent(this);
	}

	@Override
	protected void removeActivity() {
		ac.removeActivity(this);
	}

	@Override
	public void onSuccess(JsonElement result, int method) {
		// A missing or JSON-null user skips the storage and alias steps, but the activity list is
		// still cleared and home still opens. Inside user, cookie and member_id must both be
		// present, because their get results are read without a check.
		JsonElement userElement = result.getAsJsonObject().get("user");
		if (userElement != null && !userElement.isJsonNull()) {
			JsonObject user = userElement.getAsJsonObject();
			SPtools.put(this, "D", user.get("cookie").getAsString());
			String id = user.get("member_id").getAsString();
			SPtools.put(this, "kf_id", id);
			// The alias is the member id with a kf_ prefix, so member_id 57 binds as kf_57; the
			// returned boolean only decides which toast appears.
			boolean b = PushManager.getInstance().bindAlias(this, "kf_" + id);
			if (b) {
				toastShort("别名绑定成功");
			} else {
				toastShort("别名绑定失败");
			}
		}
		List<Context> currectList = ((OstszApplication) getApplication()).getCurrectList();
		for (Context context : currectList) {
			((Activity)context).finish();
		}

		Intent intent = new Intent(getBaseContext(), HomeActivty.class);
		startActivity(intent);
		dismissLoad();
	}


	@OnClick({R.id.commit, R.id.right_icon})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.commit:
				String phone = phoneNum.getText().toString();
				String password = this.password.getText().toString();
				// Login is sent only when both fields have text; if either is empty the tap does
				// nothing and shows no message.
				if (!(TextUtils.isEmpty(phone) || TextUtils.isEmpty(password))) {
					p.login(phone, password);
				}
				break;
			case R.id.right_icon:
				onBackPressed();
				break;
		}

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		List<Context> employeeList = ((OstszApplication) getApplication()).getCurrectList();
		for (Context context : employeeList) {
			// Each list entry is cast to Activity, so the list must hold only activities;
			// HomeActivity instances are left open.
			if (!(context instanceof HomeActivity)) {
				((Activity)context).finish();
			}
		}
	}

}
