/*
 * Bridges a user-detail request to UserDetailActivity's handler: onStart sends 3, a reply whose
 * rstcode is "1" stores the list and profile then sends 0, any other rstcode stores an error text
 * then sends 1, and onFailure sends 2.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ResultCallback;
import unnamed.UserProfile;

class UserDetailCallback implements ResultCallback<HashMap<String, Object>> {

	UserDetailCallback(UserDetailActivity activity) {
		this.activity = activity;
	}

	final UserDetailActivity activity;

	@Override
	public void onStart() {
		Message msg = new Message();
		msg.what = 3;
		activity.handler.sendMessage(msg);
	}

	@Override
	public void onSuccess(HashMap<String, Object> map) {
		// The map must contain rstcode, since equals is called on it directly.
		if(!map.get("rstcode").equals("1"))
		{
			// An empty rsttext or the literal "null" falls back to a fixed message.
			if (TextUtils.isEmpty((String)map.get("rsttext")) || map.get("rsttext").equals("null")) {
				activity.reserved = "获取数据失败，请稍后重试";
			} else {
				activity.reserved = (String)map.get("rsttext");
			}
			final Message message = new Message();
			message.what = 1;
			activity.handler.sendMessage(message);
		}
		else
		{
			activity.itemList = (ArrayList) map.get("array");
			activity.userInfo = (UserProfile) map.get("bean");
			Message msg = new Message();
			msg.what = 0;
			activity.handler.sendMessage(msg);
		}
	}
	@Override
	public void onFailure() {
		Message msg = new Message();
		msg.what = 2;
		activity.handler.sendMessage(msg);
	}
}
