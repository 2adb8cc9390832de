/*
 * Config-request callback for GuideActivity. On success it stores the "bean" ContactProfile in
 * appConfig and posts 0, which makes GuideHandler save settings and compare the stored "rsdate".
 * An error text goes into loginName before 1 is posted.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import unnamed.ContactProfile;
import unnamed.ResultCallback;

/**
 * Config request result: 2 on failure, 1 with an error text, 0 with the profile.
 */
class LoginCallback implements ResultCallback<HashMap<String, Object>> {
	final GuideActivity activity;
	@Override
	public void onFailure() {
		Message message = new Message();
		message.what = 2;
		this.activity.handler.sendMessage(message);
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(HashMap<String, Object> result) {
		// "1" is the only success code. A reply without "rstcode" throws NullPointerException.
		if (!result.get("rstcode").equals("1")) {
			// An empty, missing or literal "null" text falls back to a fixed message, which
			// GuideHandler toasts for message 1.
			if (TextUtils.isEmpty((String) result.get("rsttext"))
					|| result.get("rsttext").equals("null")) {
				activity.loginName = "获取数据失败，请稍后重试";
			} else {
				activity.loginName = (String) result.get("rsttext");
			}

			Message message = new Message();
			message.what = 1;
			this.activity.handler.sendMessage(message);
		} else {
			activity.appConfig = (ContactProfile) result.get("bean");
			
			Message message = new Message();
			message.what = 0;
			this.activity.handler.sendMessage(message);
		}
	}

	LoginCallback(GuideActivity guideactivity) {
		this.activity = guideactivity;
		
	}
}
