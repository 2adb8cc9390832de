/*
 * Hides WapActivity's progress when a page finishes and loads every requested URL in the same
 * WebView.
 */
package com.quavinia.control.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WapViewClient extends WebViewClient {
  WapViewClient(WapActivity ctx) {
    this.ctx = ctx;
  }

  final WapActivity ctx;

  @Override
  public void onPageFinished(WebView view, String url) {
    ctx.hideProgress();
    super.onPageFinished(view, url);
  }

  /**
   * Returning true tells the WebView that this code handled the URL itself.
   */
  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    view.loadUrl(url);
    return true;
  }
}
