/*
 * Shows a web page whose address arrives as the url extra of the starting intent, under the shared
 * title bar with a back control. onCreate reads that extra before calling initViews, which
 * configures the WebView and loads the page.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavinia.control.base.MyLoveApplication;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 活动网页页面，加载传入的url
 */
public class HdWebActivity extends Activity {
	private String url;
	/** 通用标题栏中间控件*/
	private TextView titleText;
	private WebView webView;
	/** 通用标题栏返回文字 */
	private TextView backText;
	/** 通用标题栏左边控件 */
	private LinearLayout backButton;// 返回
	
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
		// JavaScript is enabled, and page navigation is handed to HdWebViewClient.
		webSettings.setJavaScriptEnabled(true);
		webView.setWebViewClient(new HdWebViewClient(this));
		
		backText.setText("返回");
		titleText.setText("");
		backButton.setOnClickListener(new HdWebCloseClickListener(this));
		// Nothing loads when the extra is missing, empty, or the literal text null, so the page
		// stays blank.
		if (!TextUtils.isEmpty(url) && (!url.equals("null"))) {
			webView.loadUrl(url);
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
		userInfoSp.getString("uuid", "");
		// 得到webViewUrl
		Intent intent = getIntent();
		// Must be read before initViews, which loads it.
		url = intent.getStringExtra("url");
		initViews();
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
