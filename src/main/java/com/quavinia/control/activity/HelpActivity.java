/*
 * Shows the help manual in a WebView. onCreate reads the uuid and the helpUrl that
 * GuideActivity.saveSettings stores. initViews loads that address directly, or, when it is
 * missing, asks the remote service for it through fetchHelpInfo, whose reply goes to
 * HelpInfoCallback. showProgress and dismissProgress manage a loading dialog, which onDestroy
 * closes.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

import unnamed.CommonUtils;
import unnamed.ContactProfile;
import unnamed.NetworkUtils;
import unnamed.RemoteDataService;

/**
 * 帮助中心
 */
public class HelpActivity extends Activity {
	
	Handler handler = new HelpHandler(this);
	final private int msgStart = 0;
	final private int msgLoad = 1;
	final private int msgInfo = 2;
	final private int msgDone = 3;
    WebView webView;
    private String helpUrl;
	private String uuid;
	ContactProfile appConfig;
	/** 通用标题栏中间控件*/
	private TextView titleText;
	/** 通用标题栏返回文字 */
	private TextView backText;
	/** 通用标题栏左边控件 */
	private LinearLayout backButton;// 返回
	private Dialog progressDialog;
	String extraText;
	
	/** 设置通用标题栏属性 */
	private void initViews() {
		// 设置通用界面
		backButton = (LinearLayout) findViewById(R.id.titlebar_goback);
		backText = (TextView) findViewById(R.id.title_back_tv);
		titleText = (TextView) findViewById(R.id.id_title_name);
		webView = (WebView) findViewById(R.id.help_web);
		
		WebSettings webSettings = webView.getSettings();
		// SINGLE_COLUMN fits the page content to the screen width.
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		
		backText.setText("返回");
		titleText.setText("安全手册");
		backButton.setOnClickListener(new HelpCloseClickListener(this));
		// An empty value or the literal text null counts as missing and triggers the remote
		// request instead.
		if (!TextUtils.isEmpty(helpUrl) && (!helpUrl.equals("null"))) {
			webView.loadUrl(helpUrl);
		} else {
			fetchHelpInfo();
		}
	}
	
	/**
	 * Sends the same request as GuideActivity.fetchSettings, with the stored uuid or an empty one.
	 * When offline it shows a toast and the page stays blank.
	 */
	private void fetchHelpInfo() {
		boolean available = NetworkUtils.isNetworkAvailable(getApplicationContext());
		if (!available) {
			NewToast.makeText(getApplicationContext(), R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
			return;
		}
		
		RemoteDataService.getInstance().fetchObjectMap3(
				CommonUtils.getAppId(getApplicationContext()), 
				CommonUtils.getAppVersionName(getApplicationContext()), 
				getSharedPreferences("mylove", Context.MODE_PRIVATE).getString("uuid", ""),
				new HelpInfoCallback(this));
	}
	
	final void showProgress() {
		// Skips the dialog once the activity is finishing.
		boolean isAlive = (this != null) && (!isFinishing());
		if (isAlive) {
			progressDialog = CommonUtils.createLoadingDialog(this);
			progressDialog.show();
		}
	}
	
	final void dismissProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置通用界面
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.help);
		MyLoveApplication.getInstance().addActivity(this);
		// 获取uuid
		SharedPreferences userInfoSp = getSharedPreferences("mylove", Context.MODE_PRIVATE);
		uuid = userInfoSp.getString("uuid", "0");
		// Stays empty until GuideActivity.saveSettings has stored a settings reply.
		helpUrl = userInfoSp.getString("helpUrl", "");
		initViews();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismissed here so the dialog does not outlive the activity's window.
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
