/*
 * Turns the auto-login reply into messages on the GuideActivity's handler, so GuideHandler picks
 * the next screen. Any error text is stored in the activity's loginCode field first, and the
 * handler toasts it for message 14.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import unnamed.ResultCallback;
import unnamed.UserBean;

/**
 * Auto-login: 15 on failure, 14 with an error text, 13 with the user.
 */
class AutoLoginCallback implements ResultCallback<HashMap<String, Object>> {
	final GuideActivity activity;
	@Override
	public void onFailure() {
		this.activity.handler.sendEmptyMessage(15);
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(HashMap<String, Object> result) {
		// Only "1" counts as success. A reply map without "rstcode" throws NullPointerException
		// here.
		if (!result.get("rstcode").equals("1")) {
			// An empty or missing text, or the literal text "null", is replaced by a fixed
			// fallback message, so the toast for 14 has text to show.
			if (TextUtils.isEmpty((String) result.get("rsttext"))
					|| result.get("rsttext").equals("null")) {
				activity.loginCode = "自动登陆操作失败，请手动登陆";
			} else {
				activity.loginCode = (String) result.get("rsttext");
			}

			Message message = new Message();
			message.what = 14;
			this.activity.handler.sendMessage(message);
		} else {
			UserBean user = (UserBean) result.get("bean");
			Message message = new Message();
			message.what = 13;
			// GuideHandler treats a null bean, or one with an empty user id, as not logged in and
			// opens LoginActvity.
			message.obj = (UserBean) result.get("bean");
			this.activity.handler.sendMessage(message);
		}
	}

	AutoLoginCallback(GuideActivity guideactivity) {
		this.activity = guideactivity;
		
	}
}
