/*
 * Keeps link navigation inside the banner's WebView.
 */
package com.quavinia.control.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class BannerWebViewClient extends WebViewClient {
    final BannerWebActivity activity;

    BannerWebViewClient(BannerWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String load_url) {
        // Loading the URL here and returning true keeps the link in this WebView instead of
        // passing it to another app.
        view.loadUrl(load_url);
        return true;
    }
}
