/*
 * Keeps link navigation inside the same WebView. Each requested URL is loaded into the view, and
 * returning true tells the WebView not to load it itself.
 */
package com.quavinia.control.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class EBaoWebViewClient extends WebViewClient {
    final EBaoActivity activity;

    EBaoWebViewClient(EBaoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String str) {
        view.loadUrl(str);
        return true;
    }
}
