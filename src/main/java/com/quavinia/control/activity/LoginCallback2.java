/*
 * Turns a login request for LoginActvity into handler codes. It sends 3 on start, 1 on a
 * rejection, 2 on failure and 0 with the UserBean on success. On success it first rebuilds the
 * saved-account text, with the account just used marked as current.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import unnamed.CommonUtils;
import unnamed.ResultCallback;
import unnamed.UserBean;

class LoginCallback2 implements ResultCallback<HashMap<String, Object>> {

	final LoginActvity loginActivity;
	
	LoginCallback2(LoginActvity loginactvity){
		this.loginActivity =loginactvity;
	}
	
	@Override
	public void onStart() {
		Message msg = new Message();
		msg.what = 3;
		loginActivity.handler.sendMessage(msg);
	}

	@Override
	public void onSuccess(HashMap<String, Object> result) {
		
		// Any rstcode other than "1" is a rejection. extraText gets rsttext, or a fixed message
		// when rsttext is empty or the literal text "null".
		if(!result.get("rstcode").equals("1")) {
			if(TextUtils.isEmpty((String)result.get("rsttext")) || result.get("rsttext").equals("null")) {
				loginActivity.extraText = "登陆操作失败，请稍后重试";
			} else {
				loginActivity.extraText = (String)result.get("rsttext");
			}
			Message msg = new Message();
			msg.what = 1;
			loginActivity.handler.sendMessage(msg);
		} else {
			// Each saved account is "username##password##current##name##@"
			StringBuffer ba = new StringBuffer();
			String data = "";
			for(int i=0; i<loginActivity.accountList.size();i++){
				HashMap<String, Object> map = loginActivity.accountList.get(i);
				if(loginActivity.username.equals(map.get("username"))){
					ba.append(loginActivity.username).append("##").append(loginActivity.password).append("##").append("1").append("##").append(map.get("name")).append("##").
					append("@");
					data = "1";
				}else {
					ba.append(map.get("username")).append("##").append(map.get("password")).append("##").append("0").append("##").append(map.get("name")).append("##")
					.append("@");
				}	
			}
			// An account not yet in the list is added last, with flag 1 and an empty name.
			// Example: list a/p/N, login b/q gives a##p##0##N##@b##q##1####@.
			if(!data.equals("1")){
				ba.append(loginActivity.username).append("##").append(loginActivity.password).append("##").append("1").append("##").append("").append("##").
				append("@");
			}	
			CommonUtils.readOrCreateSavedKeyAndIv("", ba.toString());
			Message msg = new Message();
			msg.obj = (UserBean)result.get("bean");
			msg.what = 0;
			loginActivity.handler.sendMessage(msg);
		}
	
	}

	@Override
	public void onFailure() {
		Message msg = new Message();
		msg.what = 2;
		loginActivity.handler.sendMessage(msg);
	}

}
