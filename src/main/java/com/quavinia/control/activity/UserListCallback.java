/*
 * Reports a user-list request to UserDetailActivity's handler: an rstcode of "1" sends the array
 * list, any other rstcode sends a bare error code, and a failed request sends its own code.
 */
package com.quavinia.control.activity;

import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ResultCallback;

/**
 * Uses codes 1001 to 1003, and onStart sends nothing, unlike the other callbacks.
 */
class UserListCallback implements ResultCallback<HashMap<String, Object>> {

	UserListCallback(UserDetailActivity activity) {
		this.activity = activity;
	}

	final UserDetailActivity activity;

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(HashMap<String, Object> map) {
		if(!map.get("rstcode").equals("1"))
		{
			Message msg = new Message();
			msg.what = 1002;
			activity.handler.sendMessage(msg);
		}
		else
		{
			ArrayList tempList = (ArrayList)map.get("array");
			Message msg = new Message();
			// The list rides in msg.obj, so the handler must read it from the message rather than
			// from an activity field.
			msg.obj = tempList;
			msg.what = 1001;
			activity.handler.sendMessage(msg);
		}
	}

	@Override
	public void onFailure() {
		final Message msg = new Message();
		msg.what = 1003;
		activity.handler.sendMessage(msg);
	}
}
