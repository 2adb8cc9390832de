/*
 * Relays a data request's lifecycle to AccountActivity1 by storing response fields on it and
 * posting a code to its handler: 3 on start, 0 on success, 1 on a rejected request with sourceTag
 * holding the message, and 2 on failure.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ResultCallback;

/**
 * @description 自定义的回调类
 */
class AccountDataCallback implements ResultCallback<HashMap<String, Object>> {

	final AccountActivity1 activity;

	AccountDataCallback(AccountActivity1 activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(HashMap<String, Object> result) {

		// Any rstcode other than "1" counts as rejected; the server's rsttext is used unless it is
		// empty or the literal text "null".
		if (!result.get("rstcode").equals("1")) { // 操作失败
			
			if (!TextUtils.isEmpty((String)result.get("rsttext")) && !result.get("rsttext").equals("null")) {
				activity.sourceTag = (String)result.get("rsttext");
			}
			else {
				activity.sourceTag = "获取数据失败，请稍后重试";
			}
			
			Message msg = new Message();
			msg.what = 1;
			activity.handler.sendMessage(msg);
		}
		else { // 操作成功
			
			// 更新界面
			activity.pageTitle = (String)result.get("foot");
			activity.extra = (String)result.get("bnimg");
			activity.products = (ArrayList)result.get("array");
			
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

	@Override
	public void onStart() {
		
		Message msg = new Message();
		msg.what = 3;
		activity.handler.sendMessage(msg);
		
	}
}
