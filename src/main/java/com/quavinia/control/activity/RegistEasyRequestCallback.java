/*
 * Posts code 4 to RegistEasyHandler whatever rstcode holds, and also from onFailure. onStart does
 * nothing.
 */
package com.quavinia.control.activity;

import java.util.HashMap;

import unnamed.ResultCallback;

/** 请求回调：无论结果如何都进入下一步 */
class RegistEasyRequestCallback implements ResultCallback<HashMap<String, String>> {

	final RegistEasyActiviy activity;

	RegistEasyRequestCallback(RegistEasyActiviy activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(HashMap<String, String> result) {
		if (!(result.get("rstcode")).equals("1")) {
			activity.handler.sendEmptyMessage(4);
		} else {
			activity.handler.sendEmptyMessage(4);
		}
	}

	@Override
	public void onFailure() {
		activity.handler.sendEmptyMessage(4);
	}
}
