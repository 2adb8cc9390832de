/*
 * Collects a phone number, asks the server to text a verification code to it, and then submits
 * that number and the typed code for password recovery. Clicking get-code checks the number,
 * stores it in sentPhone, swaps the get-code button for the countdown text and calls
 * requestSendCode. Clicking next re-reads both fields and calls requestResetPassword only when the
 * number still equals sentPhone. Server results go to callback objects that are given this
 * activity. startCountdown, showLoading and hideLoading are non-private, so classes in this
 * package can call them, and onDestroy cancels the timer, the task and the dialog.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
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
import java.util.Timer;
import java.util.TimerTask;

import unnamed.CommonUtils;
import unnamed.ItemService;
import unnamed.NetworkUtils;

public class FindPwdActivity extends Activity implements View.OnClickListener {

	private TextView backText;
	private TextView titleText;
	private LinearLayout backLayout;
	
	private EditText phoneEdit;
	private EditText codeEdit;
	TextView sendStatusText;
	TextView getCodeText;
	TextView timeText;
	private TextView nextText;
	
	/**
	 * Starts empty and is never reassigned in this class, so both server requests send an empty
	 * token.
	 */
	private String userToken = "";
	HashMap<String, String> headerMap;
	HashMap<String, String> paramsMap;
	
	String verifyCode;
	/**
	 * Stays null until get-code is clicked with a valid number, so clicking next before that
	 * always fails the equality check below.
	 */
	String sentPhone;
	String cachedToken;
	String cachedCode;
	private TextView callText;
	
	Timer countdownTimer;
	TimerTask countdownTask;
	/**
	 * Reset to 60 on every get-code click and shown in the status text; the countdown task is
	 * built with this activity.
	 */
	int countdownSeconds = 60;
	
	private final int stateNone = 0;
	private final int stateOne = 1;
	private final int stateTwo = 2;
	private final int stateThree = 3;
	private final int stateFour = 4;
	private final int stateFive = 5;
	private final int stateSix = 6;
	private final int stateSeven = 7;
	
	private String phoneNumber;
	private Dialog progressDialog;
	
	private void initViews() {
		backLayout = (LinearLayout) findViewById(R.id.titlebar_goback);
		backText = (TextView) findViewById(R.id.title_back_tv);
		titleText = (TextView) findViewById(R.id.id_title_name);

		phoneEdit = (EditText) findViewById(R.id.find_name);
		sendStatusText = (TextView) findViewById(R.id.find_tv);
		codeEdit = (EditText) findViewById(R.id.find_et_code);
		getCodeText = (TextView) findViewById(R.id.find_code_tv);
		timeText = (TextView) findViewById(R.id.find_time_tv);
		nextText = (TextView) findViewById(R.id.find_next_tv);
		callText = (TextView) findViewById(R.id.find_phone_tv);
		
		backText.setText("取消");
		titleText.setText("找回密码");
		
	}
	
	Handler handler = new FindPwdHandler(this);
	
	private void bindListeners() {
		backLayout.setOnClickListener(this);
		getCodeText.setOnClickListener(this);
		nextText.setOnClickListener(this);
		callText.setOnClickListener(this);
	}
	
	/**
	 * When offline, this toasts and reverses the swap onClick already made, showing get-code again
	 * and hiding the countdown text, because no request or countdown follows; otherwise it sends
	 * the app id, version name, token, phone and "1".
	 */
	private void requestSendCode() {
		if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			NewToast.makeText(getApplicationContext(), R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
			timeText.setVisibility(View.GONE);
			getCodeText.setVisibility(View.VISIBLE);
			return;
		}
		
		ItemService.getInstance().sendSmsCode (
				CommonUtils.getAppId(getApplicationContext()),
				CommonUtils.getAppVersionName(getApplicationContext()), 
				userToken, phoneNumber, "1" , new FindPwdCodeCallback(this));
	}
	
	
	/**
	 * Timer runs the task at once and then every 1000 ms on the timer's own background thread, not
	 * the UI thread.
	 */
	final void startCountdown () {
		countdownTimer = new Timer();
		countdownTask = new FindPwdCountdownTask(this);
		countdownTimer.schedule(countdownTask, 0, 1000);
	}
	
	/**
	 * Unlike requestSendCode, being offline only toasts here, because onClick swapped no views on
	 * this path.
	 */
	private void requestResetPassword() {
		
		if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) { 
			NewToast.makeText(getApplicationContext(), R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
			return;
		}
		
		ItemService.getInstance().verifyAuthCode(
				CommonUtils.getAppId(getApplicationContext()), 
				CommonUtils.getAppVersionName(getApplicationContext()),	
				userToken, verifyCode, "1", phoneNumber, 
				new FindPwdResetCallback(this));
	}
	
	/**
	 * Skipped while finishing, because showing a dialog for a finishing activity can throw; each
	 * call replaces progressDialog.
	 */
	final void showLoading() {
		if (this != null && !this.isFinishing()) {
			progressDialog = CommonUtils.createLoadingDialog(this);
			progressDialog.show();
		}
	}
	
	/**
	 * The null check and reset make repeated calls harmless.
	 */
	final void hideLoading() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.titlebar_goback:
			finish();
			break;
			
		// 获取验证码	
		case R.id.find_code_tv:
			phoneNumber = phoneEdit.getText().toString().trim();

			if (TextUtils.isEmpty(phoneNumber)) {
				NewToast.makeText(FindPwdActivity.this, R.drawable.fail, "手机号码不能为空", Toast.LENGTH_SHORT).show();
				break;
			} else if (!CommonUtils.isMobileNumber(phoneNumber)) {
				NewToast.makeText(FindPwdActivity.this, R.drawable.fail, "手机号码格式有误", Toast.LENGTH_SHORT).show();
				break;
			}
			
			// The status text and the view swap happen before the request, so requestSendCode has
			// to undo them when offline.
			countdownSeconds = 60;
			sentPhone = phoneNumber;
			getCodeText.setVisibility(View.GONE);
			timeText.setVisibility(View.VISIBLE);

			sendStatusText.setText("短信已发出，如果" + countdownSeconds + "秒内未收到，请重新获取");
			sendStatusText.setTextColor(getResources().getColor(R.color.red));
			requestSendCode();
			
			break;

			
		case R.id.find_next_tv:
			
			phoneNumber = phoneEdit.getText().toString().trim();
			verifyCode = codeEdit.getText().toString().trim();
			
			if (TextUtils.isEmpty(phoneNumber)) {
				NewToast.makeText(FindPwdActivity.this, R.drawable.fail, "手机号码不能为空", Toast.LENGTH_SHORT).show();
				break;
			} else if (!phoneNumber.equals(sentPhone)) {
				NewToast.makeText(FindPwdActivity.this, R.drawable.fail, "手机号码有误", Toast.LENGTH_SHORT).show();
				break;
			}
			
			if (TextUtils.isEmpty(verifyCode)) {
				NewToast.makeText(FindPwdActivity.this, R.drawable.fail, "验证码不能为空", Toast.LENGTH_SHORT).show();
				break;
			}
			
			requestResetPassword();
			
			break;
			
		// ACTION_DIAL only opens the dialer with the fixed number filled in; it does not place the
		// call.
		case R.id.find_phone_tv:
			Intent intent = new Intent(
					Intent.ACTION_DIAL,
					Uri.parse("tel:4000000000"));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			break;
			
		default:
			break;
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, otherwise Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.findpwd1);
		MyLoveApplication.getInstance().addActivity(this);
		initViews();
		bindListeners();
	}

	
	protected void onDestroy() {
		super.onDestroy();
		
		// Both the task and the timer are cancelled so that no tick runs against a destroyed
		// activity; the dialog is dismissed so its window does not outlive the activity.
		if (countdownTask != null) {
			countdownTask.cancel();
			countdownTask = null;
		}
		
		if (countdownTimer != null) {
			countdownTimer.cancel();
			countdownTimer = null;
		}
		
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
	
	//友盟
		@Override
		public void onPause() {
			// onPause and onResume calls are paired so the analytics SDK can time each visit to
			// this screen.
			super.onPause();
			MobclickAgent.onPause(this);
		}

		@Override
		public void onResume() {
			super.onResume();
			MobclickAgent.onResume(this);
		}
}
