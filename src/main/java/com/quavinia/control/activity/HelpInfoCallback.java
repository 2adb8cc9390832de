/*
 * Help-info callback that stores its outcome on HelpActivity before posting. An error reply leaves
 * a display text in extraText for message 2. A good reply puts the "bean" ContactProfile into
 * appConfig for message 3.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import unnamed.ContactProfile;
import unnamed.ResultCallback;

/**
 * onStart sends 0 (spinner) and onFailure sends 1 (network toast).
 */
class HelpInfoCallback implements ResultCallback<HashMap<String, Object>> {
	final HelpActivity activity;
	@Override
	public void onFailure() {
		Message message = new Message();
		message.what = 1;
		this.activity.handler.sendMessage(message);
	}

	@Override
	public void onStart() {
		Message message = new Message();
		message.what = 0;
		this.activity.handler.sendMessage(message);
	}

	@Override
	public void onSuccess(HashMap<String, Object> result) {
		// "1" is the only success code. A reply without "rstcode" throws NullPointerException.
		if (!result.get("rstcode").equals("1")) {
			// An empty, missing or literal "null" text falls back to a fixed message, so message 2
			// has a text to toast.
			if (TextUtils.isEmpty((String) result.get("rsttext"))
					|| result.get("rsttext").equals("null")) {
				activity.extraText = "获取数据失败，请稍后重试";
			} else {
				activity.extraText = (String) result.get("rsttext");
			}

			Message message = new Message();
			message.what = 2;
			this.activity.handler.sendMessage(message);
		} else {
			// The "bean" entry must be a ContactProfile or null. HelpHandler checks for null
			// before reading it.
			activity.appConfig = (ContactProfile) result.get("bean");
			Message message = new Message();
			message.what = 3;
			this.activity.handler.sendMessage(message);

		}
	}

	


	 HelpInfoCallback(HelpActivity helpactivity) {
		this.activity = helpactivity;
		
	}
}
