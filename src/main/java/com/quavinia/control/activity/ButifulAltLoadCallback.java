/*
 * Turns each stage of a network load into a message for the activity's handler, so all UI work
 * happens there. Start posts 3 and failure posts 1. A response posts 2 or 0 depending on its
 * rstcode, after storing its data on the activity.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ResultCallback;

class ButifulAltLoadCallback  implements ResultCallback<HashMap<String, Object>>{
	
	final ButifulActivity_ activity;
	
	ButifulAltLoadCallback(ButifulActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onStart() {
		Message msg = new Message();
		msg.what = 3;			//网络开始
		activity.handler.sendMessage(msg);
	}

	@Override
	public void onSuccess(HashMap<String, Object> result) {
		// Any rstcode other than the string "1" counts as an error, and a missing rstcode throws
		// here. An empty or "null" rsttext falls back to a fixed message, which is stored in
		// pendingTitle before code 2 is posted.
		if (!result.get("rstcode").equals("1")) {
			if (TextUtils.isEmpty((String)result.get("rsttext"))||result.get("rsttext").equals("null")) {
				activity.pendingTitle = "获取数据失败，请稍后重试"; 
			}else {
				activity.pendingTitle = (String)result.get("rsttext");
			} 
			Message msg = new Message();
			msg.what = 2;			//网络错误反馈
			activity.handler.sendMessage(msg);
		}else {
			activity.pendingNote = (String)result.get("userorder");
			ArrayList items = (ArrayList) result.get("array");
			if (items!=null) {
				// Items are appended, so earlier entries in rankItems remain. A null array still
				// posts code 0.
				activity.rankItems.addAll(items);
			}
			Message msg = new Message();
			msg.what = 0;			//正常数据反馈
			activity.handler.sendMessage(msg);
		}
	}

	@Override
	public void onFailure() {
		Message msg = new Message();
		msg.what = 1;			//网络失败
		activity.handler.sendMessage(msg);
	}

}
