/*
 * Info-request callback for HdActivity. An error reply stores a display text in bannerUrl and
 * posts 1. A good reply stores "desc" as title and "btnname" as content and posts 2, after which
 * HdHandler loads the image and fills the text view.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import unnamed.ResultCallback;

/**
 * onStart sends 3 (spinner) and onFailure sends 0 (failure toast).
 */
class HdInfoCallback implements ResultCallback<HashMap<String, String>> {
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
		// "1" is the only success code. A missing "rstcode" throws NullPointerException.
		if (!result.get("rstcode").equals("1")) {
			// An empty, missing or literal "null" text is replaced by a fixed fallback message.
			if (TextUtils.isEmpty(result.get("rsttext"))
					|| result.get("rsttext").equals("null")) {
				activity.bannerUrl = "获取数据失败，请稍后重试";
			} else {
				activity.bannerUrl = result.get("rsttext");
			}

			Message message = new Message();
			message.what = 1;
			this.activity.handler.sendMessage(message);
		} else {
			this.activity.title = result.get("desc");
			this.activity.content = result.get("btnname");
			Message message = new Message();
			message.what = 2;
			this.activity.handler.sendMessage(message);

		}
	}

	 HdInfoCallback(HdActivity hdactivity) {
		this.activity = hdactivity;
		
	}
}
