/*
 * Changes the signed-in user's password. onCreate reads the uuid, the stored current password
 * ("pwd") and the account name from the "mylove" preferences, and shows the account. The save
 * button checks the two new-password fields and, if they pass, submitPasswordChange sends the
 * uuid, the stored old password and the new one through ApiService.fetchMap5, with the reply going
 * to ChangePwdCallback. The user never types the old password; it always comes from preferences.
 * fetchAccountInfo separately requests data with an empty string argument and hands the reply to
 * HistoryLoadCallback, doing nothing when offline.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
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

import unnamed.ApiService;
import unnamed.CommonUtils;
import unnamed.NetworkUtils;
import unnamed.RemoteDataService;

public class ChangePwdActivity extends Activity implements OnClickListener {

	private TextView textView1;
	private LinearLayout linearLayout;
	private TextView titleTextView;
	private TextView saveTextView;
	private EditText newPwdEditText;
	private EditText confirmpwdEditText;
	private Dialog dialog;
	private String oldPwd = "";
	private TextView accountTextView;
	/**
	 * Kept as a field rather than a local, so submitPasswordChange can send the value that onClick
	 * validated.
	 */
	String newPassword;
	String pendingToken;
	HashMap<String, String> cachedValues;
	private String uuid;
	private final  int  msgNone=0;
    private final  int  msgSubmit=1;
    private final  int  msgOk=2;
    private final  int  msgFail=3;
    /**
     * The handler is created with the activity so the request callbacks have somewhere to post
     * their results.
     */
    Handler uiHandler = new ChangePwdHandler(this);

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_goback:
			finish();
			break;
		case R.id.title_save_tv:
			newPassword = newPwdEditText.getText().toString().trim();
			String pwd2 = confirmpwdEditText.getText().toString().trim();
			// Checks run in a fixed order and only the first failure is toasted. Example: if both
			// fields are empty, only "新密码不能为空" appears.
			if (TextUtils.isEmpty(newPassword)) {
				NewToast.makeText(ChangePwdActivity.this, R.drawable.fail, "新密码不能为空",
						Toast.LENGTH_SHORT).show();
			} else if (TextUtils.isEmpty(pwd2)) {
				NewToast.makeText(ChangePwdActivity.this, R.drawable.fail, "确认新密码不能为空",
						Toast.LENGTH_SHORT).show();
			} else if (!CommonUtils.isPasswordLength(newPassword)) {
				NewToast.makeText(ChangePwdActivity.this, R.drawable.fail, "新密码格式有误",
						Toast.LENGTH_SHORT).show();
			} else if (!CommonUtils.isPasswordLength(pwd2)) {
				NewToast.makeText(ChangePwdActivity.this, R.drawable.fail, "确认新密码格式有误",
						Toast.LENGTH_SHORT).show();
			} else if (!newPassword.equals(pwd2)) {
				NewToast.makeText(ChangePwdActivity.this, R.drawable.fail, "密码输入不一致",
						Toast.LENGTH_SHORT).show();
			} else {
				submitPasswordChange();
			}
			break;
		}
	}

 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.changepwd);
		MyLoveApplication.getInstance().addActivity(this);
		SharedPreferences pref = getSharedPreferences("mylove", MODE_PRIVATE);
		// uuid falls back to "0" and pwd to "" when nothing has been stored.
		uuid = pref.getString("uuid", "0");
		// If no password has been stored, "" is sent as the old password.
		oldPwd = pref.getString("pwd", "");
		linearLayout = (LinearLayout) findViewById(R.id.titlebar_goback);
		textView1 = (TextView) findViewById(R.id.title_back_tv);
		titleTextView = (TextView) findViewById(R.id.id_title_name);
		saveTextView = (TextView) findViewById(R.id.title_save_tv);
		newPwdEditText = (EditText) findViewById(R.id.new_pwd);
		confirmpwdEditText = (EditText) findViewById(R.id.confirm_pwd);
		accountTextView = (TextView) findViewById(R.id.tv_curaccount);
		textView1.setText("返回");
		titleTextView.setText("修改密码");
		saveTextView.setText("确定");
		saveTextView.setVisibility(View.VISIBLE);
		// 显示当前用户账号
		SharedPreferences pref2 = getSharedPreferences("mylove",
				Context.MODE_PRIVATE);
		// The account shown falls back to "0" when none has been stored.
		String accString = pref2.getString("account", "0");
		accountTextView.setText(accString);

		linearLayout.setOnClickListener(this);
		saveTextView.setOnClickListener(this);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}

	/**
	 * 显示Progress框
	 */
	final void showProgress() {

		// Returns without a dialog once the activity is finishing.
		if ((this == null) || isFinishing()) {
			return;
		}
		dialog = CommonUtils.createLoadingDialog(this);
		dialog.show();
	}

	/**
	 * 隐藏Progress框
	 */
	final void hideProgress() {

		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}
	 
	/** 修改密码 */
	private void submitPasswordChange() {

		final boolean isNetWorkConnected = NetworkUtils
				.isNetworkAvailable(getApplicationContext());
		if (isNetWorkConnected) {
			// The stored oldPwd comes before newPassword in the argument list.
			ApiService.getInstance().fetchMap5(
					CommonUtils.getAppId(getApplicationContext()),
					CommonUtils.getAppVersionName(getApplicationContext()), uuid, 
					oldPwd, newPassword, new ChangePwdCallback(this));
		} else {
			// Offline, only a toast appears, built on the application context; the user must press
			// save again.
			NewToast.makeText(getApplicationContext(), R.drawable.cone, "网络异常，稍后重试",
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 加载用户数据
	 */
	final void fetchAccountInfo() {
		
		final boolean isNetWorkConnected = NetworkUtils
				.isNetworkAvailable(getApplicationContext());
		// With no network this method does nothing, not even a toast.
		if (isNetWorkConnected) {
			RemoteDataService.getInstance().fetchObjectMap3Alt(
					CommonUtils.getAppId(getApplicationContext()),
					CommonUtils.getAppVersionName(getApplicationContext()), "",
					new HistoryLoadCallback(this));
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
