/*
 * Handler for HelpActivity that follows HelpInfoCallback's messages. Message 0 shows progress.
 * Messages 1 and 2 dismiss it and toast a network text or the server text. Message 3 dismisses it
 * and loads the profile's getPhone value into the web view.
 */
package com.quavinia.control.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

class HelpHandler extends Handler {
	final HelpActivity activity;
	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);
		switch (message.what) {
		case 0:
			this.activity.showProgress();
			break;
		case 1:
			this.activity.dismissProgress();
			NewToast.makeText(this.activity, R.drawable.fail, "请检查网络，稍后重试", Toast.LENGTH_SHORT).show();
			break;
		case 2:
			this.activity.dismissProgress();
			// extraText is set by HelpInfoCallback before message 2 is posted.
			NewToast.makeText(this.activity, R.drawable.fail, activity.extraText, Toast.LENGTH_SHORT).show();
			break;
		case 3:
			this.activity.dismissProgress();
			// Nothing is loaded when appConfig is null or the value is empty, so the web view
			// keeps what it showed before.
			if (this.activity.appConfig != null) {
				if (!TextUtils.isEmpty(this.activity.appConfig.getPhone())) {
					this.activity.webView.loadUrl(this.activity.appConfig.getPhone());
				}
				
			}
			break;
		default:
			break;
		}

	}

	 HelpHandler(HelpActivity helpactivity) {
		this.activity = helpactivity;
		
	}
}
