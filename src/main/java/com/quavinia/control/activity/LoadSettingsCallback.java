/*
 * Handles the settings load request for SetActivity. Start sends 3 to show the loading dialog.
 * Success with rstcode "1" stores the bean as hrHelper and sends 40, so the handler fills the
 * form. A rejection stores an error text in extraValueTwo and sends 50, and a failed request sends
 * 60.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import unnamed.RecordInfo;
import unnamed.ResultCallback;

class LoadSettingsCallback implements
		ResultCallback<HashMap<String, Object>> {
	final SetActivity activity;
	LoadSettingsCallback(SetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		activity.handler.sendEmptyMessage(3);
	}

	@Override
	public void onSuccess(HashMap<String, Object> paramHashMap) {
		if (paramHashMap.get("rstcode").equals("1")) {
			activity.hrHelper = ((RecordInfo) paramHashMap.get("bean"));
			Message localMessage1 = new Message();
			localMessage1.what = 40;
			activity.handler.sendMessage(localMessage1);
		} else {

			// The server text is used unless it is empty or the literal "null", in which case a
			// fixed message is stored.
			if ((!TextUtils.isEmpty((String) paramHashMap.get("rsttext")))
					&& (!paramHashMap.get("rsttext").equals("null"))) {
				activity.extraValueTwo = ((String) paramHashMap.get("rsttext"));
			} else {
				activity.extraValueTwo = "获取数据失败，稍后重试";
			}

			Message localMessage = new Message();
			localMessage.what = 50;
			activity.handler.sendMessage(localMessage);
		}
	}

	@Override
	public void onFailure() {
		Message localMessage = new Message();
		localMessage.what = 60;
		activity.handler.sendMessage(localMessage);
	}
}
