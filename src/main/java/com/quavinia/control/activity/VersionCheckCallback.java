/*
 * Handles the version check for SetActivity. 3 at start shows the loading dialog. rstcode "1"
 * stores the bean as jsBridge and sends 8 so the handler offers the upgrade. Any other code sets
 * pendingValue to an up-to-date message and sends 9, and a failed request sends 10.
 */
package com.quavinia.control.activity;

import android.os.Message;

import java.util.HashMap;

import unnamed.Profile;
import unnamed.ResultCallback;

class VersionCheckCallback implements
		ResultCallback<HashMap<String, Object>> {
	final SetActivity activity;
	VersionCheckCallback(SetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		Message message = new Message();
		message.what = 3;
		activity.handler.sendMessage(message);
	}

	@Override
	public void onSuccess(HashMap<String, Object> paramHashMap) {
		if (paramHashMap.get("rstcode").equals("1")) {
			activity.jsBridge = (Profile) paramHashMap.get("bean");
			Message localMessage = new Message();
			localMessage.what = 8;
			activity.handler.sendMessage(localMessage);
		} else {
			// Any code other than "1" is read as meaning no newer version exists.
			activity.pendingValue = "目前安装包已经是最新版本";
			Message localMessage = new Message();
			localMessage.what = 9;
			activity.handler.sendMessage(localMessage);
		}
	}

	@Override
	public void onFailure() {
		Message localMessage = new Message();
		localMessage.what = 10;
		activity.handler.sendMessage(localMessage);
	}
}
