/*
 * Second step of password recovery. The phone number and verification code arrive as intent
 * extras, and the user types a new password twice. On submit, onClick validates the input and only
 * then calls submitReset. submitReset sends the phone, code and password through ItemService, and
 * ResetPwdCallback receives the result. The callback can use the shared progress helpers.
 * onDestroy dismisses any dialog still open.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * 找回密码第二步：设置新密码
 */
public class ResetPwdActivity extends Activity implements View.OnClickListener {

	private final int stateIdle = 0x00;// 等待加载
	private final int stateLoading = 0x01;// 正在加载
	private final int stateOk = 0x02;// 成功
	private final int stateFailed = 0x03;// 失败

	/**
	 * 顶部返回
	 */
	private LinearLayout backLayout;
	/**
	 * 顶部返回
	 */
	private TextView backText;
	/**
	 * 顶部标题
	 */
	private TextView titleText;
	/**
	 * 新密码
	 */
	private EditText newPwdInput;
	/**
	 * 确认密码
	 */
	private EditText confirmPwdInput;
	/**
	 * 提交
	 */
	private TextView commitView;

	HashMap<String, String> params;
	String pendingValue;

	private String newPassword;// 新密码
	private String confirmPassword;// 确认密码
	/**
	 * Both phone and code come from the launching intent. They stay null if the caller did not
	 * supply them and are sent as they are.
	 */
	private String phone;// 手机号码
	private String code;// 验证码
	private Dialog progressDialog;

	/**
	 * Created during field initialisation and bound to this activity before onCreate runs.
	 */
	Handler handler = new ResetPwdHandler(this);

	/**
	 * 初始化UI
	 */
	private void initViews() {
		backLayout = (LinearLayout) findViewById(R.id.titlebar_goback);
		backText = (TextView) findViewById(R.id.title_back_tv);
		titleText = (TextView) findViewById(R.id.id_title_name);
		newPwdInput = (EditText) findViewById(R.id.find_pwd_et);
		confirmPwdInput = (EditText) findViewById(R.id.find_pwds_et);
		commitView = (TextView) findViewById(R.id.find_commit_tv);

		backText.setText("取消");
		titleText.setText("找回密码");
	}

	/**
	 * 按钮点击监听
	 */
	private void bindClicks() {
		backLayout.setOnClickListener(this);
		commitView.setOnClickListener(this);
	}

	/**
	 * 提交修改密码
	 */
	private void submitReset() {
		// When offline only a toast appears; the typed passwords stay in their fields for another
		// try.
		if (!unnamed.NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			NewToast.makeText(getApplicationContext(), R.drawable.cone,
					"网络异常，稍后重试", Toast.LENGTH_SHORT).show();
		} else {
			// 提交修改信息
			unnamed.ItemService.getInstance().resetPassword(
					unnamed.CommonUtils.getAppId(getApplicationContext()),
					unnamed.CommonUtils.getAppVersionName(getApplicationContext()), phone, code,
					confirmPassword, new ResetPwdCallback(this));
		}
	}

	final void showProgress() {
		// Skipped once the activity is finishing, so no dialog is attached to a closing window.
		if (this != null && !isFinishing()) {

			progressDialog = unnamed.CommonUtils.createLoadingDialog(this);
			progressDialog.show();

		}

	}

	final void hideProgress() {
		// Clearing the field makes repeat calls and the later onDestroy cleanup harmless.
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_goback:// 顶部返回
			finish();
			break;
		case R.id.find_commit_tv:// 提交
			// Both inputs are trimmed before checking, so "  abc123 " and "abc123" count as the
			// same password.
			newPassword = newPwdInput.getText().toString().trim();
			confirmPassword = confirmPwdInput.getText().toString().trim();
			// Checks run in order: empty, then the length rule in CommonUtils, then a match
			// against the confirmation. Only the first failure shows a toast.
			if (TextUtils.isEmpty(newPassword)) {
				NewToast.makeText(this, R.drawable.fail, "新密码不能为空", Toast.LENGTH_SHORT).show();
			} else {
				if (!unnamed.CommonUtils.isPasswordLength(newPassword)) {
					NewToast.makeText(this, R.drawable.fail, "新密码格式不正确", Toast.LENGTH_SHORT).show();
				} else {
					if (!newPassword.equals(confirmPassword)) {
						NewToast.makeText(this, R.drawable.fail, "两次密码输入不一致", Toast.LENGTH_SHORT)
								.show();
					} else {
						submitReset();
					}
				}
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.findpwd2);
		MyLoveApplication.getInstance().addActivity(this);
		Intent intent = getIntent();
		// Read before initViews; a missing extra leaves the value null.
		phone = intent.getStringExtra("phone");
		code = intent.getStringExtra("code");
		initViews();
		bindClicks();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Dismissed here so a loading dialog does not outlive the activity's window.
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
