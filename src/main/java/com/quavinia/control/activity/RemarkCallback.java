/*
 * Reports a remark submission to the activity's uiHandler. onStart posts 3 to show the loading
 * dialog. Success with rstcode "1" posts 13, after calling startLoadThread when the remark was
 * "1". Any other rstcode stores rsttext or a default text in extraData and posts 12, and onFailure
 * posts 11.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import unnamed.ResultCallback;

class RemarkCallback implements ResultCallback<HashMap<String, String>> {
	final UserDetailActivity2 activity;

	RemarkCallback(UserDetailActivity2 activity) {
		this.activity = activity;
	}
	
	@Override
	public void onStart() {
		Message msg = new Message();
		msg.what = 3;
		activity.uiHandler.sendMessage(msg);
	}

	@Override
	public void onSuccess(HashMap<String, String> result) {
		String rstCode = result.get("rstcode");
		if (rstCode.equals("1")) {
			if ("1".equals(activity.remark)) {
				activity.startLoadThread();
			}

			Message msg = new Message();
			msg.what = 13;
			activity.uiHandler.sendMessage(msg);
		} else {
			// A literal "null" rsttext is treated like an empty one, so the default text is used.
			if(TextUtils.isEmpty(result.get("rsttext")) || result.get("rsttext").equals("null")){
				activity.extraData = "操作失败，请稍后重试";
			} else {
				activity.extraData = result.get("rsttext");
			}
			Message msg = new Message();
			msg.what = 12;
			activity.uiHandler.sendMessage(msg);
		}
	}

	@Override
	public void onFailure() {
		Message msg = new Message();
		msg.what = 11;
		activity.uiHandler.sendMessage(msg);
	}
}
