/*
 * Receives the result of a password-change request and reports to ChangePwdActivity's uiHandler
 * with numeric codes. It posts 3 when the request starts, 1 when the server's rstcode is not "1",
 * and 2 when the request itself fails. On success it stores the new password under "pwd" in the
 * "mylove" preferences and then calls fetchAccountInfo.
 */
package com.quavinia.control.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import unnamed.ResultCallback;

class ChangePwdCallback implements ResultCallback<HashMap<String, String>> {
	final ChangePwdActivity activity;
	
	ChangePwdCallback(ChangePwdActivity changePwdActivity) {
		activity = changePwdActivity;
	}
	
	public void onStart() {
		Message message = new Message();
		message.what = 3;
		activity.uiHandler.sendMessage(message);
	}
	
	public void onSuccess(HashMap<String, String> result) {
		activity.cachedValues = result;
		// Any rstcode other than "1" counts as failure. The text for code 1 is passed through
		// pendingToken because the Message sent here sets no obj.
		if(!activity.cachedValues.get("rstcode").equals("1")){
			// 提示修改失败
			if(TextUtils.isEmpty(activity.cachedValues.get("rsttext")) || activity.cachedValues.get("rsttext").equals("null")) {
				activity.pendingToken = "修改密码失败，请稍后重试";
			} else {
				activity.pendingToken = activity.cachedValues.get("rsttext");
			}
			Message message = new Message();
			message.what = 1;
			activity.uiHandler.sendMessage(message);
		} else {
			// 保存pwd
			SharedPreferences preferences = activity.getSharedPreferences("mylove", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString("pwd", activity.newPassword);
			// commit() writes synchronously, so the stored password is in place before
			// fetchAccountInfo runs.
			editor.commit();
			
			// 同步信息
			activity.fetchAccountInfo();
		}
	}
	
	public void onFailure() {
		Message message = new Message();
		message.what = 2;
		activity.uiHandler.sendMessage(message);
	}
}
