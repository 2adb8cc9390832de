/*
 * Runs the codes posted by the registration callbacks on the handler's thread. 3 shows progress, 1
 * and 2 hide it and show an error toast, and 0 saves the new account and continues. 4 picks the
 * next screen and finishes this one; RegistEasyActivity1RequestCallback sends 4 on every outcome.
 */
package com.quavinia.control.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.service.Noticeservice;
import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

class RegistEasyActivity1Handler extends Handler {

	final RegistEasyActiviy1 activity;

	RegistEasyActivity1Handler(RegistEasyActiviy1 activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {

		case 3:
			activity.showProgress();
			break;
		case 0:
			activity.hideProgress();
			// phoneNumber holds the uuid copied from the reply by
			// RegistEasyActivity1RegisterCallback. It also prefixes the three status keys, so uuid
			// 123 gives 123status1.
			MyLoveApplication.uuid = activity.phoneNumber;
			final SharedPreferences setting = activity
					.getSharedPreferences("mylove", Context.MODE_PRIVATE);
			SharedPreferences.Editor loginEdit = setting.edit();
			loginEdit.putString("uuid", activity.phoneNumber);
			loginEdit.putString("account", activity.nickname);
			loginEdit.putString("pwd", activity.password);
			loginEdit.putString(activity.phoneNumber + "status1", "1");
			loginEdit.putString(activity.phoneNumber + "status2", "1");
			loginEdit.putString(activity.phoneNumber + "status3", "1");
			// commit writes synchronously, so the login is stored before the service starts and
			// registerUser runs.
			loginEdit.commit();
			final SharedPreferences setting2 = activity
					.getSharedPreferences("select", Context.MODE_PRIVATE);
			SharedPreferences.Editor selectEdit = setting2.edit();
			selectEdit.putString("userage", activity.age);
			selectEdit.putString("usersex", activity.sex);
			selectEdit.commit();
			// 开启通知service
			Intent serviceintent = new Intent(activity, Noticeservice.class);
			activity.startService(serviceintent);
			activity.registerUser();
			break;
		case 2:
			activity.hideProgress();
			final Toast tn2 = NewToast.makeText(activity, R.drawable.fail, "注册失败，请稍后重试", Toast.LENGTH_SHORT);
			tn2.show();
			break;
		// Code 1 shows the server's own text, which the register callback left in smsCode; code 2
		// means the request itself failed.
		case 1:
			activity.hideProgress();
			final Toast tn1 = NewToast.makeText(activity, R.drawable.fail, activity.smsCode, Toast.LENGTH_SHORT);
			tn1.show();
			break;
		case 4:
			// This is a null-safe comparison: an unusedState of "1" sends the user to the question
			// page ahead of the sex-based choice.
			if ("1".equals(activity.unusedState)) {
				Intent intent = new Intent(activity, QuestionActivity.class);
				activity.startActivity(intent);
			} else if (activity.sex.equals("1")) {
				Intent selectIntent = new Intent(activity, SelectOneActivity.class);
				selectIntent.putExtra("from", "rigst");
				activity.startActivity(selectIntent);
			} else {
				Intent postIntent = new Intent(activity, PostPicActivity.class);
				postIntent.putExtra("from", "rigst");
				activity.startActivity(postIntent);
			}
			// The activity is finished on every branch, so back navigation does not return to
			// registration.
			activity.finish();
			break;
		default:
			break;
		}
	}
}
