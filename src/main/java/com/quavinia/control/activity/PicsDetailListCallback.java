/*
 * Loads the picture list into the MyLoveApplication singleton and reports to the handler. It posts
 * 3 on start, 101 on an error reply, 102 on a failure, and 103 once items has been replaced.
 */
package com.quavinia.control.activity;

import android.os.Message;

import com.quavinia.control.base.MyLoveApplication;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ResultCallback;

/**
 * 获取图片列表的回调
 */
class PicsDetailListCallback implements
		ResultCallback<HashMap<String, Object>> {
	final PicsDetailActivity activity;

	PicsDetailListCallback(PicsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		Message msg = new Message();
		msg.what = 3;
		activity.handler.sendMessage(msg);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(HashMap<String, Object> result) {
		if (!result.get("rstcode").equals("1")) {

			Message msg = new Message();
			msg.what = 101;
			activity.handler.sendMessage(msg);

		} else {
			// items is replaced as a whole rather than merged, and the page change listener reads
			// its size for the title counter. A reply without "array" sets it to null.
			MyLoveApplication.getInstance().items = (ArrayList) result
					.get("array");
			Message msg = new Message();
			msg.what = 103;
			activity.handler.sendMessage(msg);
		}

	}

	@Override
	public void onFailure() {
		Message msg = new Message();
		msg.what = 102;
		activity.handler.sendMessage(msg);
	}
}
