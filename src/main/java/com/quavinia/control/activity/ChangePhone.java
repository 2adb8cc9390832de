/*
 * Lets the user bind a phone number, or, when the "status" intent extra is "2", replace an already
 * bound one after retyping the old number. onCreate reads the stored uuid and the "status" and
 * "phone" extras, then shows or hides the old-number row to match. Tapping the code button checks
 * the new number, remembers it in phoneResult and requests an SMS code whose reply goes to
 * ChangePhoneCodeCallback. Commit checks the fields again and sends either the old number, the new
 * number and the code, or just the new number and the code. The countdown timer, its task and the
 * progress dialog are shared fields, released in onDestroy.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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
import java.util.Timer;
import java.util.TimerTask;

import unnamed.ApiService;
import unnamed.CommonUtils;
import unnamed.ItemService;
import unnamed.NetworkUtils;

/**
 * 修改手机
 *
 */
public class ChangePhone extends Activity implements OnClickListener {

	private TextView backText;
	TextView codetimeTv;
	private LinearLayout backLayout;
	private TextView titleTextView;
	private EditText phoneEt;
	TextView phoneCodeButton;
	/** 进度框对象 */
	private Dialog dialog;
	/** 验证码读秒 */
	TimerTask task;
	Timer timer;
	/**
	 * Countdown start value in seconds; onClick resets it to 60 before each code request.
	 */
	int seconds = 60;
	/** 提交修改手机 */
	private TextView commitPhone;
	/**
	 * phone holds the new number, phone2 the retyped old number, and oldPhone the bound number
	 * passed in the "phone" extra.
	 */
	private String phone, code, oldPhone, phone2;
	private EditText codeEt;
	private String uuid;
	private TextView oldPhoneTextView;
	private EditText newPhoneEditText;
	private String status;
	String currentCode;
	private TextView phoneNewTitle;
	private LinearLayout oldPhoneLayout;
	String pendingToken;
	HashMap<String, String> pendingValues;
	HashMap<String, String> cachedValues;
	/**
	 * The number the last code was requested for; commit only goes ahead while the new-number
	 * field still equals it.
	 */
	private String phoneResult;
     private final  int  msgNone=0;
     private final  int  msgSendCode=1;
     private final  int  msgCodeSent=2;
     private final  int  msgCodeFailed=3;
     private final  int  msgCommit=4;
     private final  int  msgCommitOk=5;
     private final  int  msgCommitFail=6;
     private final  int  msgTimeout=7;
     private final  int  msgNetError=8;
     /**
      * Receives the messages posted while the countdown and the requests run; it is created
      * together with the activity, so it exists before any request is sent.
      */
     Handler uiHandler = new ChangePhoneHandler(this);

	/* 只保留前三位和后三位，中间用*代替 */
	private String maskPhone(String number) {
		// A null number yields "" rather than null, so the text built in onCreate never shows
		// "null".
		String masked = "";
		if (number != null) {
			char[] chars = number.toCharArray();
			// Indices 3 to length-4 are replaced: "12345678901" (11 chars) becomes "123*****901".
			// A number of 6 or fewer characters is returned unchanged.
			for (int index = 3; index < chars.length - 3; index++) {
				chars[index] = '*';
			}
			masked = String.valueOf(chars);
		}
		return masked;
	}

	/* 开始验证码读秒 */
	final void startCountdown() {
		// A new Timer is created on each call. The task first runs at once and then every 1000 ms
		// until onDestroy cancels it.
		timer = new Timer();
		task = new ChangePhoneCountdownTask(this);
		timer.schedule(task, 0L, 1000L);
	}
 
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_goback:
			finish();
			break;
		case R.id.phone_code:
			phone = newPhoneEditText.getText().toString().trim();
			// phoneResult is recorded before validation, so an empty or badly formatted entry
			// still overwrites the number saved by an earlier request.
			phoneResult = phone;
			if (TextUtils.isEmpty(phone)) {
				NewToast.makeText(ChangePhone.this, R.drawable.fail, "手机号码不能为空",
						Toast.LENGTH_SHORT).show();
			} else if (!CommonUtils.isMobileNumber(phone)) {
				NewToast.makeText(ChangePhone.this, R.drawable.fail, "手机号码格式有误",
						Toast.LENGTH_SHORT).show();
			} else {
				// The send button is hidden and the countdown text shown before the request goes
				// out; getcode swaps them back when there is no network.
				seconds = 60;
				phoneCodeButton.setVisibility(View.GONE);
				codetimeTv.setVisibility(View.VISIBLE);
				/* 获取验证码 */
				getcode();
			}
			break;
		case R.id.commit_phone:
			// status is compared to "2" by calling equals on it, so the activity must be started
			// with a "status" extra.
			if (status.equals("2")) {
				phone2 = phoneEt.getText().toString().trim();
				phone = newPhoneEditText.getText().toString().trim();
				code = codeEt.getText().toString().trim();
				if (TextUtils.isEmpty(phone2)) {
					NewToast.makeText(ChangePhone.this, R.drawable.fail, "手机号码不能为空",
							Toast.LENGTH_SHORT).show();
				} else if (TextUtils.isEmpty(phone)) {
					NewToast.makeText(ChangePhone.this, R.drawable.fail, "手机号码不能为空",
							Toast.LENGTH_SHORT).show();
				} else if (TextUtils.isEmpty(code)) {
					NewToast.makeText(ChangePhone.this, R.drawable.fail, "验证码不能为空",
							Toast.LENGTH_SHORT).show();
				} else if (!oldPhone.equals(phone2)) {
					NewToast.makeText(ChangePhone.this, R.drawable.fail, "旧的手机号输入有误",
							Toast.LENGTH_SHORT).show();
				} else if (!TextUtils.isEmpty(phoneResult)
						&& phoneResult.equals(phone)) {

					/* 绑定手机 */
					submitBindPhone();
				} else {
					NewToast.makeText(ChangePhone.this, R.drawable.fail, "新的手机号输入有误",
							Toast.LENGTH_SHORT).show();
				}
			} else {
				// In bind mode there is no old-number field, so only the new number and the code
				// are read.
				phone = newPhoneEditText.getText().toString().trim();
				code = codeEt.getText().toString().trim();
				if (TextUtils.isEmpty(code)) {
					NewToast.makeText(ChangePhone.this, R.drawable.fail, "验证码码不能为空",
							Toast.LENGTH_SHORT).show();
				} else if (!TextUtils.isEmpty(phoneResult)
						&& phoneResult.equals(phone)) {

					/* 绑定手机 */
					submitBindNewPhone();
				} else {
					NewToast.makeText(ChangePhone.this, R.drawable.fail, "新的手机号输入有误",
							Toast.LENGTH_SHORT).show();
				}
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.changephone);
		MyLoveApplication.getInstance().addActivity(this);
		SharedPreferences pref = getSharedPreferences("mylove", MODE_PRIVATE);
		// "0" is used as the uuid when none has been saved in the "mylove" preferences.
		uuid = pref.getString("uuid", "0");
		Intent intent = getIntent();
		status = intent.getStringExtra("status");
		oldPhone = intent.getStringExtra("phone");
		backLayout = (LinearLayout) findViewById(R.id.titlebar_goback);
		backText = (TextView) findViewById(R.id.title_back_tv);
		titleTextView = (TextView) findViewById(R.id.id_title_name);
		oldPhoneLayout = (LinearLayout) findViewById(R.id.phone_ll);
		oldPhoneTextView = (TextView) findViewById(R.id.phone_tv);
		phoneEt = (EditText) findViewById(R.id.phone_et);
		phoneNewTitle = (TextView) findViewById(R.id.phone_new_tv);

		newPhoneEditText = (EditText) findViewById(R.id.phone_new_et);
		phoneCodeButton = (TextView) findViewById(R.id.phone_code);
		codetimeTv = (TextView) findViewById(R.id.code_time);
		codeEt = (EditText) findViewById(R.id.phone_code_et);
		commitPhone = (TextView) findViewById(R.id.commit_phone);

		backText.setText("返回");
		// With any status other than "2" the screen is in plain bind mode: the old-number row is
		// hidden and its field is never read.
		if (!status.equals("2")) {
			titleTextView.setText("绑定手机");
			oldPhoneLayout.setVisibility(View.GONE);

			phoneNewTitle.setText("请输入手机号");
		} else {
			titleTextView.setText("修改绑定手机");
			oldPhoneLayout.setVisibility(View.VISIBLE);

			phoneNewTitle.setText("请输入新的手机号");
			oldPhoneTextView.setText("请输入之前绑定的手机号码："
					+ maskPhone(oldPhone));
		}
		backLayout.setOnClickListener(this);
		phoneCodeButton.setOnClickListener(this);
		commitPhone.setOnClickListener(this);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling the task and the timer stops the per-second ticks from reaching this activity
		// once it is destroyed.
		if (task != null) {
			task.cancel();
			task = null;
		}
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		// Dismissing the dialog here keeps it from outliving its window.
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}

	/* 获取验证码 */
	private void getcode() {
				// Only the network check happens here. The result comes back through
				// ChangePhoneCodeCallback, and offline shows a toast and restores the send button.
				final boolean isNetWorkConnected = NetworkUtils
						.isNetworkAvailable(getApplicationContext());
				if (isNetWorkConnected) {

					ItemService.getInstance().sendSmsCode(
							CommonUtils.getAppId(getApplicationContext()),
							CommonUtils.getAppVersionName(getApplicationContext()), uuid, phone,
							"2", new ChangePhoneCodeCallback(this));
				} else {
					NewToast.makeText(ChangePhone.this, R.drawable.cone,
							"网络异常，稍后重试", Toast.LENGTH_SHORT).show();
					codetimeTv.setVisibility(View.GONE);
					phoneCodeButton.setVisibility(View.VISIBLE);
				} 
	}

	/* 绑定固定手机 */
	private void submitBindPhone() {
		final boolean isNetWorkConnected = NetworkUtils
				.isNetworkAvailable(getApplicationContext());
		if (isNetWorkConnected) {
			// Sends the retyped old number (phone2) before the new one; the reply goes to
			// ChangePhoneCallback.
			ApiService.getInstance().postMap5(
					CommonUtils.getAppId(getApplicationContext()),
					CommonUtils.getAppVersionName(getApplicationContext()), uuid, phone2,
					phone, code, new ChangePhoneCallback(this));
		} else {
			// Offline, only a toast is shown; nothing is queued, so the user has to tap commit
			// again.
			NewToast.makeText(ChangePhone.this, R.drawable.cone, "网络异常，稍后重试",
					Toast.LENGTH_SHORT).show();
		}
	}

	/* 绑定新手机 */
	private void submitBindNewPhone() {

		final boolean isNetWorkConnected = NetworkUtils
				.isNetworkAvailable(getApplicationContext());
		if (isNetWorkConnected) {

			// Unlike the change path, only the new number and the code are sent; the reply goes to
			// ChangePhoneSubmitCallback.
			ApiService.getInstance().postMap4(
					CommonUtils.getAppId(getApplicationContext()),
					CommonUtils.getAppVersionName(getApplicationContext()), uuid, phone,
					code , new ChangePhoneSubmitCallback(this));
		} else {
			NewToast.makeText(ChangePhone.this, R.drawable.cone, "网络异常，稍后重试",
					Toast.LENGTH_SHORT).show();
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

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * 显示Progress框
	 */
	final void showProgress() {

		// Returns without creating a dialog once the activity is finishing.
		if ((this == null) || isFinishing()) {
			return;
		}
		// Each call replaces the dialog field, so hideProgress dismisses only the most recently
		// shown dialog.
		dialog = CommonUtils.createLoadingDialog(this);
		dialog.show();
	}

	/**
	 * 隐藏Progress框
	 */
	final void hideProgress() {

		// The null check makes repeated calls harmless, and clearing the field lets onDestroy skip
		// a dialog that is already gone.
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}

}
