/*
 * Collects a report about another user and sends it. onCreate takes the reported user's id from
 * the "tuid" extra and the reporter's uuid from preferences, then sets up the views and listeners.
 * The reason starts as "1" and is sent together with the content and mobile text, which are read
 * from the edit fields when confirm is clicked. submitReport passes everything to
 * ApiService.putMap6, and the response goes to SaveInfoCallback.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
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

/**
 * 用户举报
 */
public class UserInformActivity extends Activity implements View.OnClickListener {
	private LinearLayout backButton;
	private TextView backText;
	private TextView titleText;
	private EditText contentEdit;
	private EditText mobileEdit;
	private RadioGroup reasonGroup;
	private TextView confirmButton;
	private String uuid = "";
	/**
	 * onCreate overwrites this with getStringExtra, which gives null when "tuid" is absent.
	 */
	private String reportedUserId = ""; // 举报用户id
	/**
	 * Sent exactly as it stands when confirm is pressed; "1" unless it has been changed.
	 */
	String reportType = "1"; // 举报原因
	private String reportContent = ""; // 举报内容
	private String reportMobile = ""; // 举报联系方式
	private Dialog progressDialog;
	private final int codeZero = 0;
	private final int codeOne = 1;
	private final int codeTwo = 2;
	private final int codeThree = 3;
	HashMap<String, String> unusedParams;
	String unusedText;

	private void initViews() {
		backButton = (LinearLayout) findViewById(R.id.titlebar_goback);
		backText = (TextView) findViewById(R.id.title_back_tv);
		titleText = (TextView) findViewById(R.id.id_title_name);
		reasonGroup = (RadioGroup) findViewById(R.id.radiogroup);
		reasonGroup.setOnCheckedChangeListener(new RadioCheckedListener(this));
		// Giving the radio group focus keeps the first EditText from taking focus when the screen
		// opens.
		reasonGroup.setFocusable(true);
		reasonGroup.setFocusableInTouchMode(true);
		reasonGroup.requestFocus();
		reasonGroup.requestFocusFromTouch();
		contentEdit = (EditText) findViewById(R.id.et_content);
		mobileEdit = (EditText) findViewById(R.id.et_mobile);
		confirmButton = (TextView) findViewById(R.id.tv_confirm);
		backText.setText("返回");
		titleText.setText("用户举报");
	}

	private void bindListeners() {
		backButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
	}

	Handler handler = new UserInformHandler(this);

	// 用户举报
	private void submitReport() {
		if (NetworkUtils.isNetworkAvailable(getApplicationContext()) != true) {
			NewToast.makeText(UserInformActivity.this,
					R.drawable.cone, "网络异常，稍后重试",
					Toast.LENGTH_SHORT).show();
		} else {
			// Nothing is validated here, so empty content or an empty mobile number is sent as an
			// empty string.
			ApiService.getInstance().putMap6(CommonUtils.getAppId(getApplicationContext()), CommonUtils.getAppVersionName(getApplicationContext()), uuid,
					reportedUserId, reportType, reportContent, reportMobile,
					new SaveInfoCallback(this));
		}
	}
	
	//显示提示框
	final void showProgress(){
		// A finishing activity can no longer show a window, so no dialog is created then.
		if(this==null || isFinishing()){ return;}
		progressDialog = CommonUtils.createLoadingDialog(this);
		progressDialog.show();
	}

	//隐藏提示框
	final void hideProgress(){
		if(progressDialog!=null){
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tv_confirm:
			// Both fields are read at click time, so the latest text is sent, even on repeated
			// taps.
			reportContent = contentEdit.getText().toString();
			reportMobile = mobileEdit.getText().toString();
			submitReport();
			break;
		case R.id.titlebar_goback:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.user_inform);
		MyLoveApplication.getInstance().addActivity(this);
		reportedUserId = getIntent().getStringExtra("tuid");
		SharedPreferences selectSaved = getSharedPreferences("mylove", Context.MODE_PRIVATE);
		// Falls back to "0" when no uuid has been stored.
		uuid = selectSaved.getString("uuid", "0");
		initViews();
		bindListeners();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
        // Dismisses a dialog that is still showing so it does not outlive its activity.
        if(progressDialog!=null){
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
