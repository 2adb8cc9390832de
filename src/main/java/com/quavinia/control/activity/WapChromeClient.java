/*
 * WebChromeClient for WapActivity that only passes progress updates on to the default behaviour;
 * the held activity is not used.
 */
package com.quavinia.control.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WapChromeClient extends WebChromeClient {
  WapChromeClient(WapActivity ctx) {
    this.ctx = ctx;
  }

  final WapActivity ctx;

  @Override
  public void onProgressChanged(WebView view, int newProgress) {
    super.onProgressChanged(view, newProgress);
  }
}
