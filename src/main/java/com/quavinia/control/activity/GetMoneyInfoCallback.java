/*
 * Parses the task-info response for GetMoneyActivity and passes the outcome to its handler. On
 * rstcode "1" it copies finish, istake, cantake and array into taskState, lastPhone, lastCode and
 * workItems. It does this before sending 0, so the handler reads the new values. Otherwise it puts
 * an error text into workId and sends 1. A failed call sends 2, and onStart sends 3.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ResultCallback;

class GetMoneyInfoCallback implements ResultCallback<HashMap<String, Object>> {

	GetMoneyInfoCallback(GetMoneyActivity getMoneyActivity) {
		activity = getMoneyActivity;
	}

	@Override
	public void onStart() {
		Message tmpMsg = new Message();
		tmpMsg.what = 3;
		activity.handler.sendMessage(tmpMsg);
	}

	@Override
	public void onSuccess(HashMap<String, Object> result) {
		if (result.get("rstcode").equals("1")) {
			// The casts require String values and an ArrayList under "array"; another type throws
			// ClassCastException, while a missing key just stores null.
			activity.taskState = (String) result.get("finish");
			activity.lastPhone = (String) result.get("istake");
			activity.lastCode = (String) result.get("cantake");
			activity.workItems = (ArrayList) result.get("array");
			Message tmpMsg = new Message();
			tmpMsg.what = 0;
			activity.handler.sendMessage(tmpMsg);
		} else {
			if (TextUtils.isEmpty((String) result.get("rsttext"))
					|| result.get("rsttext").equals("null")) {
				activity.workId = "\u83b7\u53d6\u4fe1\u606f\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5";
			} else {
				activity.workId = (String) result.get("rsttext");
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

	final GetMoneyActivity activity;
}
