/*
 * Handles the result of FindPwdActivity's verification-code request and reports it through the
 * activity's handler. onStart starts the countdown. Success with rstcode "1" sends message 0. Any
 * other code stores an error text in cachedCode and sends 1, and a failed call sends 2.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import unnamed.ResultCallback;

class FindPwdCodeCallback implements ResultCallback<HashMap<String, String>> {


	FindPwdCodeCallback(FindPwdActivity findPwdActivity) {
		activity = findPwdActivity;	
	}

	@Override
	public void onStart() {
		activity.startCountdown();
	}

	@Override
	public void onSuccess(HashMap<String, String> result) {
		activity.paramsMap = result;
		// The response must contain "rstcode"; if the key is missing, equals is called on null and
		// throws.
		if (activity.paramsMap.get("rstcode").equals("1")) {
			Message tmpMsg = new Message();
			tmpMsg.what = 0;
			activity.handler.sendMessage(tmpMsg);
		} else {
			// An empty rsttext, or the literal text "null", is replaced by a fixed fallback
			// message so the toast in case 1 always has text.
			if (TextUtils.isEmpty(activity.paramsMap.get("rsttext"))
					|| activity.paramsMap.get("rsttext").equals("null")) {
				activity.cachedCode = "\u83b7\u53d6\u9a8c\u8bc1\u7801\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5";
			} else {
				activity.cachedCode = activity.paramsMap.get("rsttext");
			}
			Message tmpMsg = new Message();
			tmpMsg.what = 1;
			activity.handler.sendMessage(tmpMsg);
		}
	}

	@Override
	public void onFailure() {
		Message tmpMsg = new Message();
		tmpMsg.what = 2;
		activity.handler.sendMessage(tmpMsg);
	}

	
	final FindPwdActivity activity;
}
