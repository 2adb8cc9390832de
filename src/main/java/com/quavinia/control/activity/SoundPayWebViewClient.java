/*
 * Keeps links inside the same WebView: each navigation is loaded into it, and returning true tells
 * the WebView to skip its default handling.
 */
package com.quavinia.control.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class SoundPayWebViewClient extends WebViewClient {
	final SoundPayActivity activity;
	SoundPayWebViewClient(SoundPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString) {
		paramWebView.loadUrl(paramString);
		return true;
	}
	
}
