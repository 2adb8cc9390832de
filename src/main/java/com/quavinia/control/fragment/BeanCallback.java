/*
 * Turns the outcome of a greeting request into messages on HomeActivity1.uiHandler. Any text or
 * value the handler needs is stored in activity fields before the message is sent. onStart sends
 * code 4 and onFailure sends 24. onSuccess picks a code from the response's rstcode and, on
 * success, from the GreetResult type.
 */
package com.quavinia.control.fragment;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import unnamed.GreetResult;
import unnamed.ResultCallback;

class BeanCallback implements ResultCallback<HashMap<String, Object>> {

	final HomeActivity1 activity;

	BeanCallback(final HomeActivity1 activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(HashMap<String, Object> data) {
		// The map must contain rstcode. Any value other than "1" is an error: rsttext is kept
		// unless it is empty or the literal string "null", otherwise a fixed fallback text is
		// stored in regionCode, and then code 23 is sent.
		if (!data.get("rstcode").equals("1")) {
			if (!TextUtils.isEmpty((String) data.get("rsttext"))
					&& !data.get("rsttext").equals("null")) {
				activity.regionCode = (String) data.get("rsttext");
			} else {
				activity.regionCode = "打招呼失败，请稍后重试";
			}
			Message msg = new Message();
			msg.what = 23;
			activity.uiHandler.sendMessage(msg);
		} else {
			GreetResult greetBean = (GreetResult) data.get("bean");
			String type = greetBean.getResultType();
			String value = greetBean.getValue();
			// Types "2" to "5" map to codes 70, 80, 90 and 100, and extraValue is set first so the
			// handler can read it. For example, type "3" stores the value and sends 80. An empty
			// or any other type sends 22 with the whole GreetResult as msg.obj.
			if (!TextUtils.isEmpty(type) && ("2".equals(type))) {
				Message msg = new Message();
				msg.what = 70;
				activity.extraValue = value;
				activity.uiHandler.sendMessage(msg);
			} else if (!TextUtils.isEmpty(type) && ("3".equals(type))) {
				Message msg = new Message();
				msg.what = 80;
				activity.extraValue = value;
				activity.uiHandler.sendMessage(msg);
			} else if (!TextUtils.isEmpty(type) && ("4".equals(type))) {
				Message msg = new Message();
				msg.what = 90;
				activity.extraValue = value;
				activity.uiHandler.sendMessage(msg);
			} else if (!TextUtils.isEmpty(type) && ("5".equals(type))) {
				Message msg = new Message();
				msg.what = 100;
				activity.extraValue = value;
				activity.uiHandler.sendMessage(msg);
			} else {
				Message msg = new Message();
				msg.what = 22;
				msg.obj = greetBean;
				activity.uiHandler.sendMessage(msg);
			}
		}
	}

	@Override
	public void onStart() {
		Message msg = new Message();
		msg.what = 4;
		activity.uiHandler.sendMessage(msg);
	}

	@Override
	public void onFailure() {
		Message msg = new Message();
		msg.what = 24;
		activity.uiHandler.sendMessage(msg);
	}

}
