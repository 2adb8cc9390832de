/*
 * Feedback form in which the user types a message and a contact, onClick validates both, and
 * submitSuggestion sends them with the stored uuid through ApiService. The reply goes to a
 * SuggestCallback that holds this activity. The content and contact fields carry the trimmed input
 * from the click into the request. A loading dialog pair is open to package code for the request's
 * lifetime, and onDestroy closes any dialog left open.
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

public class SuggestActivity extends Activity implements View.OnClickListener {

	private LinearLayout backLayout;
	private TextView backText, titleText;
	private EditText contentEdit;
	private EditText contactEdit;
	private TextView commitText;
	/**
	 * content and contact are set only in onClick, just before submitSuggestion reads them.
	 */
	private String uuid, content, contact;
	private Dialog loadingDialog;

	private void bindClickListeners() {
		backLayout.setOnClickListener(this);
		commitText.setOnClickListener(this);
	}

	private void initViews() {
		backLayout = (LinearLayout) findViewById(R.id.titlebar_goback);
		backText = (TextView) findViewById(R.id.title_back_tv);
		titleText = (TextView) findViewById(R.id.id_title_name);
		contentEdit = (EditText) findViewById(R.id.suggest_et);
		contactEdit = (EditText) findViewById(R.id.suggest_phone);
		commitText = (TextView) findViewById(R.id.suggest_commit);

		backText.setText("返回");
		titleText.setText("意见反馈");
	}

	private void submitSuggestion() {
		// Offline, only a toast is shown and nothing is sent.
		if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			NewToast.makeText(getApplicationContext(), R.drawable.cone,
					"网络异常，稍后重试", Toast.LENGTH_SHORT).show();
		} else {
			ApiService
					.getInstance()
					.deleteMap5(
							CommonUtils.getAppId(getApplicationContext()),
							CommonUtils.getAppVersionName(getApplicationContext()),
							uuid,
							content,
							contact,
							new SuggestCallback(this));
		}
	}

	/**
	 * Shows a new dialog only while the activity is not finishing; each call replaces the field.
	 */
	final void showLoadingDialog() {
		if (this != null && !this.isFinishing()) {
			loadingDialog = CommonUtils
					.createLoadingDialog(this);
			loadingDialog.show();
		}
	}

	/**
	 * Clearing the field makes a second dismiss, or the one in onDestroy, do nothing.
	 */
	final void dismissLoadingDialog() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_goback:
			finish();
			break;
		case R.id.suggest_commit:
			// Trimmed first, so input of only spaces counts as empty.
			content = contentEdit.getText().toString().trim();
			contact = contactEdit.getText().toString().trim();
			if (TextUtils.isEmpty(content)) {
				NewToast.makeText(this, R.drawable.fail,
						"输入内容不能为空", Toast.LENGTH_SHORT).show();
				return;
			}
			if (TextUtils.isEmpty(contact)) {
				NewToast.makeText(this, R.drawable.fail,
						"联系方式不能为空", Toast.LENGTH_SHORT).show();
				return;
			}
			// The contact must pass either the CommonUtils mobile check or the email check, and
			// the request is sent only after all three checks pass; ids other than the two handled
			// are ignored.
			if (!CommonUtils.isMobileNumber(contact) && !CommonUtils.isEmail(contact)) {
				NewToast.makeText(this, R.drawable.fail,
						"联系方式格式有误", Toast.LENGTH_SHORT).show();
				return;
			}
			submitSuggestion();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 去除标题
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		this.setContentView(R.layout.suggest);
		MyLoveApplication.getInstance().addActivity(this);
		SharedPreferences sp = getSharedPreferences("mylove", Context.MODE_PRIVATE);
		// Falls back to "0" when no uuid is saved.
		uuid = sp.getString("uuid", "0");

		initViews();
		bindClickListeners();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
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

	public SuggestActivity() {
	}

	HashMap<String, String> params;
	String tempValue;
	private final int index0 = 0, index1 = 1, index2 = 2, index3 = 3;
	Handler handler = new SuggestHandler(this);
}
