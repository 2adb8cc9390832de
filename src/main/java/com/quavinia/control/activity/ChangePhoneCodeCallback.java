/*
 * Reports a request for a verification code. Start calls startCountdown directly instead of
 * posting a message. Failure posts 6. A response posts 5 with its error text in currentCode, or 4
 * on rstcode "1"; ChangePhoneHandler has no case for 4, so it does nothing.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import unnamed.ResultCallback;

class ChangePhoneCodeCallback  implements ResultCallback<HashMap<String, String>>{
	
	final ChangePhone phone;
	
	ChangePhoneCodeCallback(ChangePhone phone) {
		this.phone = phone;
	}

	@Override
	public void onStart() {
		phone.startCountdown();			//网络开始
	}

	@Override
	public void onSuccess(HashMap<String, String> result) {
		// Uses pendingValues rather than cachedValues, so a code response does not overwrite a
		// submit response. The error text still goes to the shared currentCode.
		phone.pendingValues = result;
		if (!phone.pendingValues.get("rstcode").equals("1")) {
			if (TextUtils.isEmpty(phone.pendingValues.get("rsttext"))||phone.pendingValues.get("rsttext").equals("null")) {
				phone.currentCode = "获取验证码失败，请稍后后重试"; 
			}else {
				phone.currentCode = phone.pendingValues.get("rsttext");
			}
			Message msg = new Message();
			msg.what = 5;			//网络错误反馈
			phone.uiHandler.sendMessage(msg);
		}else {
			Message msg = new Message();
			msg.what = 4;			//正常数据反馈
			phone.uiHandler.sendMessage(msg);
		}
	}

	@Override
	public void onFailure() {
		Message msg1 = new Message();
		msg1.what = 6;			//网络失败
		phone.uiHandler.sendMessage(msg1);
	}

}
