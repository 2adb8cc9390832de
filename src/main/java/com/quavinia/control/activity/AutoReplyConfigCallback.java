/*
 * Handles the auto-reply configuration request for SetActivity by posting handler messages. 3
 * shows the loading dialog. 31 reports success after the reply's type is stored in extraValueOne.
 * 32 reports a non-success code, and 33 reports a failed request.
 */
package com.quavinia.control.activity;

import android.os.Message;

import java.util.HashMap;

import unnamed.ResultCallback;

class AutoReplyConfigCallback implements
		ResultCallback<HashMap<String, String>> {
	final SetActivity activity;
	AutoReplyConfigCallback(SetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		Message message = new Message();
		message.what = 3;
		activity.handler.sendMessage(message);
	}

	@Override
	public void onSuccess(HashMap<String, String> paramHashMap) {
		String tag = paramHashMap.get("rstcode");
		
		// Any code other than exactly "1" counts as a rejection, and no server text is kept for
		// it.
		if (!tag.equals("1")) {
			Message message = new Message();
			message.what = 32;
			activity.handler.sendMessage(message);
		} else {
			activity.extraValueOne = paramHashMap.get("type");
			Message message = new Message();
			message.what = 31;
			activity.handler.sendMessage(message);
		}
	}

	@Override
	public void onFailure() {
		Message message = new Message();
		message.what = 33;
		activity.handler.sendMessage(message);
	}
}
