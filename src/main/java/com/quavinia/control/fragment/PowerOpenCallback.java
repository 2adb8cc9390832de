/*
 * Reports a request about opening the chat to InfoActivity: 904 on start shows the loading dialog.
 * 901 on failure and 902 on an error result both open the chat anyway. A success sends 903 with
 * the "open" value, where "0" opens the chat and any other value leads to PowerActivity.
 */
package com.quavinia.control.fragment;

import android.os.Message;

import java.util.HashMap;

import unnamed.ResultCallback;

class PowerOpenCallback implements ResultCallback<HashMap<String, String>>{
	final InfoActivity activity;
	
	PowerOpenCallback(InfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onStart() {
		Message msg = new Message();
		msg.what = 904;
		activity.handler.sendMessage(msg);
	}

	@Override
	public void onSuccess(HashMap<String, String> result) {
		if (!result.get("rstcode").equals("1")) {
			Message msg = new Message();
			msg.what = 902;
			activity.handler.sendMessage(msg);
		} else {
			String open = result.get("open");
			Message msg = new Message();
			msg.what = 903;
			msg.obj = open;
			activity.handler.sendMessage(msg);
		}
	}

	@Override
	public void onFailure() {
		Message msg = new Message();
		msg.what = 901;
		activity.handler.sendMessage(msg);
	}
	
}
