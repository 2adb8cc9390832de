/*
 * Runs on the GuideActivity's handler and turns numbered messages from the guide screen's
 * callbacks and timers into UI work. That work covers saving fetched settings, showing toasts,
 * stopping the location-poll and launch timers, and choosing the screen after auto-login.
 * LoginCallback sends 0 to 2, LocationPollTask sends 4 and 5, AutoLoginCallback sends 13 to 15,
 * and GuideCountdownTask sends 999. Each sender sets fields such as appConfig, loginName or
 * loginCode before posting, and the cases here read them.
 */
package com.quavinia.control.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.quavinia.control.base.MainLoveActivity;
import com.quavinia.control.service.Noticeservice;
import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

import java.io.File;

import unnamed.FileUtils;
import unnamed.UserBean;

class GuideHandler extends Handler {
	final GuideActivity activity;
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			activity.saveSettings();
			SharedPreferences preferences = this.activity.getSharedPreferences("mylove", Context.MODE_PRIVATE);
			String date = preferences.getString("rsdate", "");
			SharedPreferences.Editor preEditor = preferences.edit();
			// The stored "rsdate" is compared with the config's getAvatarUrl value. Only when they
			// differ is the new value saved, the gift folder deleted and a GiftRefreshThread
			// started, so a repeated value skips the refresh.
			if (!date.equals(activity.appConfig.getAvatarUrl())) {
				preEditor.putString("rsdate", activity.appConfig.getAvatarUrl());
				preEditor.commit();
				File file = new File("/sdcard/.gift/");

				if (file != null) {
					FileUtils.deleteFileTree(file);
				}
				new GiftRefreshThread(this).start();
			}
			break;
		case 1:
			NewToast.makeText(this.activity, R.drawable.fail, activity.loginName, Toast.LENGTH_SHORT).show();
			break;
		case 2:
			NewToast.makeText(activity, R.drawable.fail, "获取数据失败，请稍后重试", Toast.LENGTH_SHORT).show();
			break;
		case 4:
			// LocationPollTask can post several messages before its timer stops. The null check
			// and the cleared field make only the first one cancel the timer and task.
			if (this.activity.pollTimer!= null) {
				this.activity.pollTimer.cancel();
				this.activity.pollTimer = null;
				this.activity.pollTask.cancel();
			}
			
			// Location is reported only once a poll has found both coordinates, which is what
			// message 4 signals.
			this.activity.reportLocation();
			break;
		case 5:
			if (this.activity.pollTimer!= null) {
				this.activity.pollTimer.cancel();
				this.activity.pollTimer = null;
				this.activity.pollTask.cancel();
			}
			break;
		case 13:
			UserBean user = (UserBean) msg.obj;
			// A null user, or one with an empty id, goes to LoginActvity instead. In every branch
			// of case 13 the guide activity finishes afterwards.
			if (user == null || TextUtils.isEmpty(user.getUserId())) {
				Intent intent = new Intent(this.activity, LoginActvity.class);
				this.activity.startActivity(intent);
			}else {
				this.activity.saveLoginInfo(user);
				// Polling for coordinates starts only when latitude or longitude is still empty.
				if (TextUtils.isEmpty(this.activity.latitude) ||  TextUtils.isEmpty(this.activity.longitude)) {
					this.activity.startPolling();
				}
				 
				preferences = this.activity.getSharedPreferences("mylove", Context.MODE_PRIVATE);
				// "selectstatus" defaults to "1", so a user with no stored value is sent to
				// SelectOneActivity first.
				String selectStatus = preferences.getString("selectstatus", "1");
				if (selectStatus.equals("1")) {
					Intent intent = new Intent(this.activity, SelectOneActivity.class);
					intent.putExtra("from", "login");
					this.activity.startActivity(intent);
				}else {
					Intent intent = new Intent(this.activity, MainLoveActivity.class);
					intent.putExtra("from", "");
					this.activity.startActivity(intent);
				}
				
				Intent intent2 = new Intent(this.activity, Noticeservice.class);
				this.activity.startService(intent2);
			}
			this.activity.finish();
			break;
		case 14:
			
			NewToast.makeText(activity, R.drawable.fail, activity.loginCode, Toast.LENGTH_SHORT).show();
			Intent intent = new Intent(this.activity, LoginActvity.class);
			this.activity.startActivity(intent);
			this.activity.finish();
			break;
		case 15:
			intent = new Intent(this.activity, LoginActvity.class);
			this.activity.startActivity(intent);
			this.activity.finish();
			break;
		case 999:
			if (this.activity.launchTimer!= null) {
				this.activity.launchTimer.cancel();
				this.activity.launchTimer = null;
				this.activity.launchTask.cancel();
			}
			break;
		default:
			break;
		}

	}

	GuideHandler(GuideActivity guideactivity) {
		this.activity = guideactivity;
		
	}
}
