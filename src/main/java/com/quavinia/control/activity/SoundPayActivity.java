/*
 * Opens a payment page in a WebView and builds its query from the stored uuid and the pay details
 * in the launching intent. A JavaScript bridge named "love" lets the page close the screen by
 * calling back().
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.quavinia.control.base.MyLoveApplication;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

import unnamed.CommonUtils;
import unnamed.ServerConfig;

public class SoundPayActivity extends Activity {
	private WebView webView;
	String payType, payTime, payMoney, payName, uuid;
	String voucherMoney = "0", offsetId = "0";
	boolean isJqPay = false;

	private void initWebView() {
		webView = (WebView) findViewById(R.id.help_web);
		WebSettings webSettings = webView.getSettings();
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webSettings.setJavaScriptEnabled(true);
		webView.setWebViewClient(new SoundPayWebViewClient(this));
		// Voucher fields are sent only for a jq payment with a real value. For example, jqmoney
		// "5" with isjq false, or jqmoney "0" in any case, becomes an empty usevoucher parameter,
		// and a missing extra is null and also becomes empty.
		if (TextUtils.isEmpty(voucherMoney) || voucherMoney.equals("0")
				|| !isJqPay) {
			voucherMoney = "";
		}
		if (TextUtils.isEmpty(offsetId) || offsetId.equals("0") || !isJqPay) {
			offsetId = "";
		}

		// A missing time, type, money or name extra is null and appears in the query as the text
		// "null"; the current date-time is appended as date.
		String url = "http://" + ServerConfig.serverHost + "/pay/voicepaylist?aes=1&"
				+ "oname=" + payName + "&money=" + payMoney + "&uuid=" + uuid
				+ "&type=" + payType + "&time=" + payTime + "&usevoucher="
				+ voucherMoney + "&offsetid=" + offsetId + "&date="
				+ CommonUtils.getCurrentDateTime();
		webView.loadUrl(url);
		// Exposes this activity's @JavascriptInterface methods to page scripts as the object
		// "love".
		webView.addJavascriptInterface(this, "love");
	}

	@JavascriptInterface
	public void back() {
		// Bridge methods run on a WebView background thread, so the closing work is posted to the
		// UI thread.
		this.runOnUiThread(new SoundPayFinishTask(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 去除标题
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		this.setContentView(R.layout.sound);
		MyLoveApplication.getInstance().addActivity(this);
		SharedPreferences sp = getSharedPreferences("mylove", Context.MODE_PRIVATE);
		uuid = sp.getString("uuid", "0");
		payTime = getIntent().getStringExtra("time");
		payType = getIntent().getStringExtra("type");
		payMoney = getIntent().getStringExtra("money");
		payName = getIntent().getStringExtra("name");
		voucherMoney = getIntent().getStringExtra("jqmoney");
		offsetId = getIntent().getStringExtra("offsetid");
		isJqPay = getIntent().getBooleanExtra("isjq", false);
		initWebView();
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
