/*
 * Reports a second HomeActivity3 request on uiHandler with its own codes: 4 on start, 5 on
 * failure, 6 when rstcode is not "1", and 7 after the "array" entry is stored in bannerList. On
 * errors, bannerList keeps its previous value.
 */
package com.quavinia.control.fragment;

import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ResultCallback;

class Home3ListCallback implements ResultCallback<HashMap<String, Object>>{
	final HomeActivity3 activity;
	
	Home3ListCallback(HomeActivity3 activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		Message msg = new Message();
		msg.what = 4;
		activity.uiHandler.sendMessage(msg);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(HashMap<String, Object> result) {
		if (!result.get("rstcode").equals("1")) {
			Message msg = new Message();
			msg.what = 6;
			activity.uiHandler.sendMessage(msg);
		} else {
			activity.bannerList = (ArrayList) result.get("array");
			Message msg = new Message();
			msg.what = 7;
			activity.uiHandler.sendMessage(msg);
		}
	}

	@Override
	public void onFailure() {
		Message msg = new Message();
		msg.what = 5;
		activity.uiHandler.sendMessage(msg);
	}
	
}
