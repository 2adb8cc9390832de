/*
 * Opens a page for one order inside a ProgressWebView. onCreate reads the order id and amount from
 * the intent extras "id" and "money". setupWebView then builds an HTTP address on
 * ServerConfig.EBAO_HOST with both values URL-encoded as the money and oid query parameters, plus
 * a fixed oname value. It also enables JavaScript and hands page navigation to an
 * EBaoWebViewClient.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebSettings;

import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.ProgressWebView;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

import unnamed.ServerConfig;

/**
 * 钱包
 * 
 */
public class EBaoActivity extends Activity {
	private ProgressWebView webView;
	private String orderId;
	String money;

	private void setupWebView() {
		webView = (ProgressWebView) findViewById(R.id.ebao_web);
		// SINGLE_COLUMN makes the WebView lay the page out to the screen width.
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new EBaoWebViewClient(EBaoActivity.this));
		String url = "http://" + ServerConfig.EBAO_HOST + "?money=" + Uri.encode(money) + "&oid="
				+ Uri.encode(orderId) + "&oname=2131296276";
		webView.loadUrl(url);

	}

	private void initData() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.ebao);
		MyLoveApplication.getInstance().addActivity(this);
		// The extras are read before setupWebView because the URL is built from them.
		orderId = getIntent().getStringExtra("id");
		money = getIntent().getStringExtra("money");
		setupWebView();
		initData();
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
