/*
 * Passes the CommentInfo from a reply with code "1" to HomeActivity1's uiHandler as message 18.
 * Other reply codes and failed requests send nothing, so the screen gets no signal in those cases.
 */
package com.quavinia.control.fragment;

import android.os.Message;

import java.util.HashMap;

import unnamed.CommentInfo;
import unnamed.ResultCallback;

class HomeBeanCallback implements ResultCallback<HashMap<String, Object>> {
	final HomeActivity1 activity;

	HomeBeanCallback(HomeActivity1 activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onSuccess(HashMap<String, Object> paramMap) {
		if (paramMap.get("rstcode").equals("1")) {
			CommentInfo bean = (CommentInfo) paramMap.get("bean");
			Message msg = new Message();
			msg.what = 18;
			msg.obj = bean;
			activity.uiHandler.sendMessage(msg);
		}
	}

	@Override
	public void onFailure() {

	}
}
