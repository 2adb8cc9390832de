/*
 * Runs codes from RegistEasyRegisterCallback and RegistEasyRequestCallback on the handler's
 * thread. The field roles come from the register callback: sex holds the uuid, password the
 * account, nickname the password, phoneNumber the chosen "1" or "2", and cityName the error text.
 * 3 shows progress, 1 and 2 toast, 0 saves the account and 4 navigates.
 */
package com.quavinia.control.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.quavinia.control.base.MainLoveActivity;
import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.service.Noticeservice;
import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

class RegistEasyHandler extends Handler {

	final RegistEasyActiviy activity;

	RegistEasyHandler(RegistEasyActiviy activity) {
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
			MyLoveApplication.uuid = activity.sex;
			final SharedPreferences localSharedPreferences3 = activity
					.getSharedPreferences("mylove", Context.MODE_PRIVATE);
			SharedPreferences.Editor localEditor3 = localSharedPreferences3.edit();
			localEditor3.putString("uuid", activity.sex);
			localEditor3.putString("account", activity.password);
			localEditor3.putString("pwd", activity.nickname);
			localEditor3.putString(activity.sex + "status1", "1");
			localEditor3.putString(activity.sex + "status2", "1");
			localEditor3.putString(activity.sex + "status3", "1");
			// Unlike the RegistEasyActiviy1 flow, this path also stores comefrom as "reg".
			localEditor3.putString("comefrom", "reg");
			// commit writes synchronously, so these values are stored before the service starts.
			localEditor3.commit();
			final SharedPreferences localSharedPreferences5 = activity
					.getSharedPreferences("select", Context.MODE_PRIVATE);
			SharedPreferences.Editor localEditor5 = localSharedPreferences5.edit();
			localEditor5.putString("userage", activity.age);
			localEditor5.putString("usersex", activity.phoneNumber);
			localEditor5.commit();
			Intent intent = new Intent(activity, Noticeservice.class);
			activity.startService(intent);
			// Code 4, which ends this flow, is what RegistEasyRequestCallback posts for any
			// result.
			activity.submitRegistration();
			break;

		case 2:
			activity.hideProgress();
			NewToast.makeText(activity, R.drawable.fail, "注册失败，请稍后重试", Toast.LENGTH_SHORT).show();
			break;

		case 1:
			activity.hideProgress();
			// cityName holds the server's error text, or the fixed fallback set by the register
			// callback.
			NewToast.makeText(activity, R.drawable.fail, activity.cityName, Toast.LENGTH_SHORT).show();
			break;

		case 4:
			// This null-safe check lets a registState of "1" take priority over the sex-based
			// choice.
			if ("1".equals(activity.registState)) {
				Intent localIntent3 = new Intent(activity, QuestionActivity.class);
				activity.startActivity(localIntent3);
			} else if (activity.phoneNumber.equals("1")) {
				// For choice "1", the mylove key selectstatus decides the screen; it defaults to
				// "1" when absent. "1" opens SelectOneActivity, and any other stored value opens
				// MainLoveActivity.
				String str1 = activity.getSharedPreferences("mylove", Context.MODE_PRIVATE).getString("selectstatus", "1");
				if ((str1.equals("1"))) {
					Intent localIntent2 = new Intent(activity, SelectOneActivity.class);
					localIntent2.putExtra("from", "rigst");
					activity.startActivity(localIntent2);
				} else {
					Intent localIntent = new Intent(activity, MainLoveActivity.class);
					localIntent.putExtra("from", "");
					activity.startActivity(localIntent);
				}
			} else {
				Intent localIntent2 = new Intent(activity, PostPicActivity.class);
				localIntent2.putExtra("from", "rigst");
				activity.startActivity(localIntent2);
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
