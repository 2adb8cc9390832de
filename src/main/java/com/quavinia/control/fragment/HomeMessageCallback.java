/*
 * Reports a request's progress to HomeActivity1's uiHandler: 10 on start, 11 on failure, 12 on an
 * error reply, and 13 with the reply's "alertmsg" text on success.
 */
package com.quavinia.control.fragment;

import android.os.Message;

import java.util.HashMap;

import unnamed.ResultCallback;

class HomeMessageCallback implements ResultCallback<HashMap<String, Object>> {
	final HomeActivity1 activity;

	HomeMessageCallback(HomeActivity1 activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		Message msg2 = new Message();
		msg2.what = 10;
		activity.uiHandler.sendMessage(msg2);
	}

	@Override
	public void onSuccess(HashMap<String, Object> paramMap) {
		if (!paramMap.get("rstcode").equals("1")) {
			Message msg = new Message();
			msg.what = 12;
			activity.uiHandler.sendMessage(msg);
		} else {
			Message msg = new Message();
			msg.what = 13;
			// A success reply must carry "alertmsg", as toString is called on it.
			msg.obj = paramMap.get("alertmsg").toString();
			// needsReload is set before message 13 is sent, so the handler already sees it. Any
			// other "msgserve" value leaves the flag unchanged.
			if ("1".equals(paramMap.get("msgserve"))) {
				activity.needsReload = true;
			}

			activity.uiHandler.sendMessage(msg);
		}
	}

	@Override
	public void onFailure() {
		Message msg2 = new Message();
		msg2.what = 11;
		activity.uiHandler.sendMessage(msg2);
	}
}
