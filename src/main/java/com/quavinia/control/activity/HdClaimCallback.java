/*
 * Claim-request callback for HdActivity. It posts 3 to show progress on start and 0 on failure. It
 * posts 1 after storing an error text in bannerUrl, and 4 after storing the three reply fields
 * that HdHandler uses to choose a toast and a follow-up screen.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import unnamed.ResultCallback;

class HdClaimCallback implements ResultCallback<HashMap<String, String>> {
	final HdActivity activity;
	@Override
	public void onFailure() {
		this.activity.handler.sendEmptyMessage(0);
	}

	@Override
	public void onStart() {
		this.activity.handler.sendEmptyMessage(3);
	}

	@Override
	public void onSuccess(HashMap<String, String> result) {
		if (!result.get("rstcode").equals("1")) {
			// An empty, missing or literal "null" text falls back to a fixed message.
			if (TextUtils.isEmpty(result.get("rsttext"))
					|| result.get("rsttext").equals("null")) {
				activity.bannerUrl = "领取失败，请稍后重试";
			} else {
				activity.bannerUrl = result.get("rsttext");
			}

			Message message = new Message();
			message.what = 1;
			this.activity.handler.sendMessage(message);
		} else {
			// "result" becomes linkUrl, "rtmsg" becomes picUrl and "skip" becomes description.
			// HdHandler compares linkUrl with "3" and description with "1" to "4".
			this.activity.linkUrl = result.get("result");
			this.activity.picUrl = result.get("rtmsg");
			this.activity.description = result.get("skip");
			Message message = new Message();
			message.what = 4;
			this.activity.handler.sendMessage(message);

		}
	}

	 HdClaimCallback(HdActivity hdactivity) {
		this.activity = hdactivity;
		
	}
}
