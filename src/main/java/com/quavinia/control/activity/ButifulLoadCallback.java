/*
 * Turns each stage of a network load into a message for ButifulActivity's handler. Start posts 3
 * and failure posts 1. A response posts 2 with its error text, or 0 after storing userorder and
 * appending the items.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ResultCallback;

class ButifulLoadCallback  implements ResultCallback<HashMap<String, Object>>{
	
	final ButifulActivity activity;
	
	ButifulLoadCallback(ButifulActivity activity) {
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
		// Any rstcode other than "1" is an error, and a missing rstcode throws here. An empty or
		// "null" rsttext becomes a fixed message in pendingTitle.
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
			// userorder is kept in pendingNote before code 0 is posted, so the handler reads it
			// along with the updated rankItems.
			activity.pendingNote = (String)result.get("userorder");
			ArrayList items = (ArrayList) result.get("array");
			if (items!=null) {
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
