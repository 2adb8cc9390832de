package com.quavinia.control.fragment;

import android.os.Message;

import java.util.HashMap;

import unnamed.ResultCallback;

/**
 * The local row is removed only on success (5, with the deleted user's id). Error results post
 * 300 and failures post 200, and both show the same delete-failed toast.
 */
class DeleteResultCallback  implements ResultCallback<HashMap<String, String>>{
	final InfoActivity activity;
	final String tuid;
	
	DeleteResultCallback(InfoActivity activity, String tuid) {
		this.activity = activity;
		this.tuid = tuid;
	}
	
	@Override
	public void onStart() {
		Message msg = new Message();
		msg.what = 3;
		activity.handler.sendMessage(msg);
	}

	@Override
	public void onSuccess(HashMap<String, String> result) {
		if (!result.get("rstcode").equals("1")) {
			// 请求失败
			Message msg = new Message();
			msg.what = 300;
			activity.handler.sendMessage(msg);
		} else {
			Message msg = new Message();
			msg.what = 5;
			msg.obj = tuid;
			activity.handler.sendMessage(msg);
		}
	}

	@Override
	public void onFailure() {
		Message msg = new Message();
		msg.what = 200;
		activity.handler.sendMessage(msg);
	}
}
