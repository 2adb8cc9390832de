/*
 * Reports a request's progress to HomeActivity1.uiHandler using bare message codes: 14 on start,
 * 15 on failure, and on success 17 when rstcode is "1" or 16 otherwise. It stores nothing on the
 * activity. The map must contain rstcode.
 */
package com.quavinia.control.fragment;

import android.os.Message;

import java.util.HashMap;

import unnamed.ResultCallback;

class StatusCallback implements ResultCallback<HashMap<String, Object>> {

	final HomeActivity1 activity;

	StatusCallback(final HomeActivity1 activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(HashMap<String, Object> data) {
		if (!data.get("rstcode").equals("1")) {
			Message msg = new Message();
			msg.what = 16;
			activity.uiHandler.sendMessage(msg);

		} else {
			Message msg = new Message();
			msg.what = 17;
			activity.uiHandler.sendMessage(msg);

		}

	}

	@Override
	public void onStart() {
		Message msg = new Message();
		msg.what = 14;
		activity.uiHandler.sendMessage(msg);

	}

	@Override
	public void onFailure() {
		Message msg = new Message();
		msg.what = 15;
		activity.uiHandler.sendMessage(msg);

	}
}
