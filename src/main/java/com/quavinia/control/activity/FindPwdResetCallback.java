/*
 * Reports the result of the password-reset call on FindPwdActivity through its handler. onStart
 * sends 3 to show loading, and rstcode "1" sends 4. Any other code stores rsttext in cachedToken
 * and sends 5; a fixed fallback replaces rsttext when it is empty or "null". A failed call sends
 * 6.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import unnamed.ResultCallback;

class FindPwdResetCallback implements ResultCallback<HashMap<String, String>> {

	FindPwdResetCallback(FindPwdActivity findPwdActivity) {
		activity = findPwdActivity;
	}

	@Override
	public void onStart() {
		Message tmpMsg = new Message();
		tmpMsg.what = 3;
		activity.handler.sendMessage(tmpMsg);
	}

	@Override
	public void onSuccess(HashMap<String, String> result) {
		// The raw result map is kept on the activity in headerMap before it is checked.
		activity.headerMap = result;
		if (activity.headerMap.get("rstcode").equals("1")) {
			Message tmpMsg = new Message();
			tmpMsg.what = 4;
			activity.handler.sendMessage(tmpMsg);
		} else {
			if (TextUtils.isEmpty(activity.headerMap.get("rsttext"))
					|| activity.headerMap.get("rsttext").equals("null")) {
				activity.cachedToken = "\u64cd\u4f5c\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5";
			} else {
				activity.cachedToken = activity.headerMap.get("rsttext");
			}
			Message tmpMsg = new Message();
			tmpMsg.what = 5;
			activity.handler.sendMessage(tmpMsg);
		}
	}

	@Override
	public void onFailure() {
		Message tmpMsg = new Message();
		tmpMsg.what = 6;
		activity.handler.sendMessage(tmpMsg);
	}

	final FindPwdActivity activity;
}
