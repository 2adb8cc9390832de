/*
 * Acts on the login codes that Login1Callback posts for LoginActvity1. Code 3 shows the loading
 * indicator. Codes 1 and 2 hide it and toast either the server text in extraText or a fixed
 * failure message. Code 0 hides it, stores the session and moves on to SelectOneActivity.
 */
package com.quavinia.control.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.service.Noticeservice;
import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

import unnamed.UserBean;

class LoginHandler extends Handler {

	final LoginActvity1 loginActivity;
	LoginHandler(LoginActvity1 loginactvity){
		this.loginActivity = loginactvity;
	}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			loginActivity.hideLoading();
			UserBean u = (UserBean)msg.obj;
			MyLoveApplication.uuid = u.getUuid();
			// The mylove preferences receive the uuid, account, avatar url, password and three
			// per-user flags keyed by uuid; for example, uuid u1 gives the key u1status1. commit
			// blocks until the write is done, so the next screen reads the new values.
			SharedPreferences sp = loginActivity.getSharedPreferences("mylove", Context.MODE_PRIVATE);
			Editor editor = sp.edit();
			editor.putString("uuid", u.getUuid());
			editor.putString("account", loginActivity.username);
			editor.putString("face_url", u.getFaceUrl());
			editor.putString(u.getUuid() + "status1","1");
			editor.putString(u.getUuid() + "status2", "1");
			editor.putString(u.getUuid() + "status3", "1");
			editor.putString("pwd", loginActivity.password);
			
			editor.commit();
			
			SharedPreferences sp2 = loginActivity.getSharedPreferences("select", Context.MODE_PRIVATE);
			Editor editor2 = sp2.edit();
			editor2.putString("userage", u.getUserAge());
			editor2.putString("usersex", u.getUserSex());
			editor2.commit();
			
			
			// The profile screen starts before Noticeservice, and the from extra marks that it was
			// opened from login.
			Intent intent = new Intent(loginActivity,SelectOneActivity.class);
			intent.putExtra("from", "login");
			loginActivity.startActivity(intent);
			
			Intent service = new Intent(loginActivity,Noticeservice.class);
			loginActivity.startService(service);
			
		 break;
		case 2:
			loginActivity.hideLoading();
			NewToast.makeText(loginActivity, R.drawable.fail, "登陆操作失败，请稍后重试", Toast.LENGTH_SHORT).show();
			break;
		case 1:
			loginActivity.hideLoading();
			NewToast.makeText(loginActivity, R.drawable.fail, loginActivity.extraText, Toast.LENGTH_SHORT).show();
			break;
		case 3:
			loginActivity.showLoading();
		}

	}
}
