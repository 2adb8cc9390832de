/*
 * Handles the registration reply for RegistEasyActiviy and posts 3 on start and 2 on failure. On
 * result code "1" it copies the reply into the activity, rebuilds the saved account string, keeps
 * any state in registState and posts 0. Any other code leaves an error text in cityName and posts
 * 1.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.CommonUtils;
import unnamed.ResultCallback;
import unnamed.UserBean;

/** 简易注册API回调 */
class RegistEasyRegisterCallback implements ResultCallback<UserBean> {

	final RegistEasyActiviy activity;

	RegistEasyRegisterCallback(RegistEasyActiviy activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		Message msg = new Message();
		msg.what = 3;
		activity.handler.sendMessage(msg);
	}

	@Override
	public void onSuccess(UserBean result) {
		activity.userInfo = result;
		if ((activity.userInfo.getResultCode()).equals("1")) {
			// sex receives the uuid, password the account and nickname the password;
			// RegistEasyHandler saves them in that arrangement.
			activity.sex = activity.userInfo.getUuid();
			activity.password = activity.userInfo.getAccount();
			activity.nickname = activity.userInfo.getPwd();
			ArrayList<HashMap<String, Object>> accounts = CommonUtils
					.readAccountList(activity);
			StringBuffer stringBuffer = new StringBuffer();
			if (accounts != null) {
				for (int i = 0; i < accounts.size(); i++) {
					HashMap<String, Object> account = accounts.get(i);
					// Each stored account is written as username##password##0####@, with flag 0.
					stringBuffer.append(account.get("username")).append("##")
							.append(account.get("password")).append("##")
							.append("0").append("##").append("")
							.append("##").append("@");
				}
			}
			// Appends the account and then the password with flag 1. Stored u/p plus new a/b gives
			// "u##p##0####@a##b##1####@".
			stringBuffer.append(activity.password).append("##")
					.append(activity.nickname).append("##").append("1")
					.append("##").append("").append("##").append("@");
			CommonUtils.readOrCreateSavedKeyAndIv("", stringBuffer.toString());
			Message msg = new Message();
			// A null state keeps the earlier registState, which the handler reads when code 4
			// arrives.
			if (activity.userInfo.getState() != null) {
				activity.registState = activity.userInfo.getState();
			}
			msg.what = 0;
			activity.handler.sendMessage(msg);
		} else {
			if (!TextUtils.isEmpty(activity.userInfo.getResultText())
					&& !activity.userInfo.getResultText().equals("null")) {
				activity.cityName = activity.userInfo.getResultText();
			} else {
				activity.cityName = "注册失败，请稍后重试";
			}
			Message msg = new Message();
			msg.what = 1;
			activity.handler.sendMessage(msg);
		}
	}

	@Override
	public void onFailure() {
		Message msg = new Message();
		msg.what = 2;
		activity.handler.sendMessage(msg);
	}
}
