/*
 * Reports a phone change request to ChangePhone's handler. Start posts 3 and transport failure
 * posts 2. A response with rstcode "1" posts 0. Any other rstcode posts 1 with its error text in
 * currentCode, or a fixed message when that text is empty or "null".
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import unnamed.ResultCallback;

class ChangePhoneCallback implements  ResultCallback<HashMap<String, String>>{
	
	final ChangePhone phone;
	
	ChangePhoneCallback(ChangePhone phone) {
		this.phone = phone;
	}

	@Override
	public void onStart() {
		Message msg = new Message();
		msg.what = 3;			//网络开始
		phone.uiHandler.sendMessage(msg);
	}

	@Override
	public void onSuccess(HashMap<String, String> result) {
		// The response goes to cachedValues, the same field the submit callback writes, so the
		// later of the two wins.
		phone.cachedValues = result;
		if (!phone.cachedValues.get("rstcode").equals("1")) {
			if (TextUtils.isEmpty(phone.cachedValues.get("rsttext"))||phone.cachedValues.get("rsttext").equals("null")) {
				phone.currentCode = "修改手机号失败，请稍后重试"; 
			}else {
				phone.currentCode = phone.cachedValues.get("rsttext");
			}
			Message msg = new Message();
			msg.what = 1;			//网络错误反馈
			phone.uiHandler.sendMessage(msg);
		}else {
			Message msg = new Message();
			msg.what = 0;			//正常数据反馈
			phone.uiHandler.sendMessage(msg);
		}
	}

	@Override
	public void onFailure() {
		Message msg1 = new Message();
		msg1.what = 2;			//网络失败
		phone.uiHandler.sendMessage(msg1);
	}

}
