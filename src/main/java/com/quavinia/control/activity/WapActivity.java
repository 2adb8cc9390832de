package com.quavinia.control.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;

import com.quavinia.control.base.MyLoveApplication;
import com.sphwhoney.R;
import com.ta.utdid2.android.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.Timer;
import java.util.TimerTask;

import unnamed.CommonUtils;
import unnamed.ServerConfig;

/**
 * 充值网页
 */
public class WapActivity extends Activity {
	private WebView webView;
	String time;
	String type;
	String money;
	String productName;
	String uuid;
	String orderId;
	int loadState = 0;
	Dialog progressDialog;
	Timer timer;
	/**
	 * Network codes returned by getNetworkType: 1, 2 and 3.
	 */
	public int networkWifi = 1;
	public int networkMobileCmnet = 2;
	public int networkMobileOther = 3;
	int countdownSeconds = 42;
	/**
	 * Starts as networkMobileOther and then holds the last type getNetworkType detected.
	 */
	private int defaultNetworkType = networkMobileOther;
	
	private void initWebView(){
		webView = (WebView) findViewById(R.id.help_web);
		webView.setWebChromeClient(new WapChromeClient(this));
		webView.setWebViewClient(new WapViewClient(this));
		webView.getSettings().setJavaScriptEnabled(true);	//页面支持js脚本
		// Each value is appended exactly as received, so a missing extra shows up in the URL as
		// the text "null".
		StringBuilder sb = new StringBuilder();
		sb.append("http://");
		sb.append(ServerConfig.serverHost);
		sb.append("/alipayapi.jsp?");
		sb.append("oid=");
		sb.append(orderId);
		sb.append("&oname=");
		sb.append(productName);
		sb.append("&money=");
		sb.append(money);
		sb.append("&uuid=");
		sb.append(uuid);
		sb.append("&type=");
		sb.append(type);
		sb.append("&time=");
		sb.append(time);
		sb.append("&date=");
		// The date is taken when the page is built, not when the order was created.
		sb.append(CommonUtils.getCurrentDateTime());
		String url = sb.toString();
		webView.loadUrl(url); //加载url页面
	}
	
	//显示提示框
	void showProgress(){
		if(this==null || isFinishing()){ return;}
		progressDialog = CommonUtils.createLoadingDialog(this);
		progressDialog.show();
	}

	final void hideProgress(){
		if(progressDialog!=null){
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
	
	final void startCountdown() {
		// Wi-Fi (code 1) gets 12 seconds, and every other type gets 42. This relies on
		// getNetworkType having already run, which onCreate ensures.
		if (defaultNetworkType == 1) {
			countdownSeconds = 12;
		} else {
			countdownSeconds = 42;
		}
		// Each call creates a new Timer and overwrites the field. The task runs immediately and
		// then every 1000 ms.
		timer = new Timer();
		TimerTask task = new WapTimeoutTask(this);
		timer.scheduleAtFixedRate(task, 0, 1000);
		
	}
	
	public int getNetworkType() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		// With no active network, the previous value is returned unchanged; on first use that is
		// 3.
		if (networkInfo == null) {
			return defaultNetworkType;
		}
		int networkType = networkInfo.getType();
		if (networkType == ConnectivityManager.TYPE_MOBILE) {
			String extraInfo = networkInfo.getExtraInfo();
			if (!StringUtils.isEmpty(extraInfo)) {
				// A mobile connection whose extra info equals "cmnet" in any case maps to
				// networkMobileOther (3). Any other non-empty extra maps to networkMobileCmnet
				// (2). An empty extra, or a type other than mobile or Wi-Fi, keeps the previous
				// value.
				if (extraInfo.toLowerCase().equals("cmnet")) {
					defaultNetworkType = networkMobileOther;
				} else {
					defaultNetworkType = networkMobileCmnet;
				}
			}
		} else if (networkType == ConnectivityManager.TYPE_WIFI) {
			defaultNetworkType = networkWifi;
		}
		return defaultNetworkType;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sound);
		MyLoveApplication.getInstance().addActivity(this);
		SharedPreferences s = getSharedPreferences("mylove", Context.MODE_PRIVATE);
		uuid = s.getString("uuid", "0");
		time = getIntent().getStringExtra("time");
		type = getIntent().getStringExtra("type");
		money = getIntent().getStringExtra("money");
		productName = getIntent().getStringExtra("name");
		orderId = getIntent().getStringExtra("id");
		
		// The loading dialog goes up before the page starts loading.
		showProgress();
		// The return value is ignored; the call is made only to refresh defaultNetworkType before
		// any countdown starts.
		getNetworkType();
		initWebView();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
        if(progressDialog!=null){
            progressDialog.dismiss();
            progressDialog = null;
        }
		if (timer != null) {
			timer.cancel();
			timer = null;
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
		// The countdown stops while the screen is not visible, and a later startCountdown creates
		// a new Timer.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		super.onStop();
	}
	
	
}
