/*
 * Reports the outcome of GetMoneyActivity's claim request to its handler. It sends 3 on start and
 * 6 when rstcode is "1". Any other code sends 5, with workId set to the server text. A failed call
 * sends 4.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import unnamed.ResultCallback;

class GetMoneyTakeCallback implements ResultCallback<HashMap<String, String>> {

	GetMoneyTakeCallback(GetMoneyActivity getMoneyActivity) {
		activity = getMoneyActivity;
	}

	@Override
	public void onStart() {
		Message tmpMsg = new Message();
		tmpMsg.what = 3;
		activity.handler.sendMessage(tmpMsg);
	}

	@Override
	public void onSuccess(HashMap<String, String> result) {
		if (result.get("rstcode").equals("1")) {
			Message tmpMsg = new Message();
			tmpMsg.what = 6;
			activity.handler.sendMessage(tmpMsg);
		} else {
			// A missing or empty rsttext, or the text "null", is replaced by a fixed fallback
			// message.
			if (TextUtils.isEmpty(result.get("rsttext"))
					|| result.get("rsttext").equals("null")) {
				activity.workId = "\u9886\u53d6\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5";
			} else {
				activity.workId = result.get("rsttext");
			}
			Message tmpMsg = new Message();
			tmpMsg.what = 5;
			activity.handler.sendMessage(tmpMsg);
		}
	}

	@Override
	public void onFailure() {
		Message tmpMsg = new Message();
		tmpMsg.what = 4;
		activity.handler.sendMessage(tmpMsg);
	}

	final GetMoneyActivity activity;
}
