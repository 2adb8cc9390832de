package com.quavinia.control.fragment;

import android.os.Message;

import java.util.HashMap;

import unnamed.ResultCallback;

/**
 * Passes the greeting hint to the handler as code 0; other outcomes leave the hint as it is.
 */
class InfosBeanCallback implements ResultCallback<HashMap<String, Object>> {
	final InfosActivity activity;

	InfosBeanCallback(InfosActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(HashMap<String, Object> result) {
		if (result.get("rstcode").equals("1")) {
			Message msg = new Message();
			msg.what = 0;
			msg.obj = result.get("bean");
			activity.handler.sendMessage(msg);
		}
	}

	@Override
	public void onFailure() {
	}
}
