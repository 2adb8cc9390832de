/*
 * WebView client that loads each clicked link in the same WebView. Returning true tells the
 * WebView that the link has been handled.
 */
package com.quavinia.control.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class HdWebViewClient extends WebViewClient {
	final HdWebActivity activity;
	@Override
	public boolean shouldOverrideUrlLoading(WebView webView, String s) {
		webView.loadUrl(s);
		return true;
	}

	 HdWebViewClient(HdWebActivity hdwebactivity) {
		this.activity = hdwebactivity;
		
	}
}
