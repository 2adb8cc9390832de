/*
 * Reports a request whose success reply carries a UserBean to SquareActivity1's handler. It sends
 * 4 on start, 5 with the bean as msg.obj on code "1", 6 on other codes after storing a text in
 * userSex, and 7 on failure.
 */
package com.quavinia.control.fragment;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import unnamed.ResultCallback;
import unnamed.UserBean;

class SquarePublishCallback implements
		ResultCallback<HashMap<String, Object>> {
	final SquareActivity1 activity;

	SquarePublishCallback(SquareActivity1 activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		// SquareLoadCallback also sends 4 on start to this handler, so code 4 alone does not say
		// which request began.
		Message msg2 = new Message();
		msg2.what = 4;
		activity.handler.sendMessage(msg2);
	}

	@Override
	public void onSuccess(HashMap<String, Object> paramMap) {
		if (paramMap.get("rstcode").equals("1")) {
			UserBean bean_ = (UserBean) paramMap.get("bean");
			Message msg = new Message();
			msg.what = 5;
			msg.obj = (UserBean) paramMap.get("bean");
			activity.handler.sendMessage(msg);
		} else {
			// A null, empty or "null" rsttext is replaced by a fixed text that differs from
			// SquareLoadCallback's. Both write to the same userSex field.
			if (TextUtils.isEmpty((String) paramMap.get("rsttext"))
					|| paramMap.get("rsttext").equals("null")) {
				activity.userSex = "发布失败";
			} else {
				activity.userSex = (String) paramMap.get("rsttext");
			}

			Message msg2 = new Message();
			msg2.what = 6;
			activity.handler.sendMessage(msg2);
		}
	}

	@Override
	public void onFailure() {
		Message msg2 = new Message();
		msg2.what = 7;
		activity.handler.sendMessage(msg2);
	}
}
