/*
 * Handler for HongniangActivity. Message 3 shows progress, and every other handled code hides it
 * first. Message 0 opens HongniangQuestionActivity and message 4 opens HongniangSuccActivity, and
 * both finish this screen. Messages 1 and 2 toast a fixed text or the activity's text field, and
 * the screen stays open.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

class HongniangHandler extends Handler {
	final HongniangActivity activity;
	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);
		switch (message.what) {
		case 0:
			this.activity.hideProgress();
			Intent intent = new Intent(this.activity, HongniangQuestionActivity.class);
			this.activity.startActivity(intent);
			this.activity.finish();
			break;
		case 1:
			this.activity.hideProgress();
			NewToast.makeText(this.activity, R.drawable.fail, "获取数据失败，请稍后重试", Toast.LENGTH_SHORT).show();
			
			break;
		case 2:
			this.activity.hideProgress();
			// The activity's text field must be set by the sender before message 2 is posted.
			NewToast.makeText(activity, R.drawable.fail, activity.text, Toast.LENGTH_SHORT).show();
			
			break;
		case 3:
			this.activity.showProgress();
			break;
		case 4:
			this.activity.hideProgress();
			Intent intent2 = new Intent(this.activity, HongniangSuccActivity.class);
			this.activity.startActivity(intent2);
			this.activity.finish();
			break;
		default:
			break;
		}

	}

	 HongniangHandler(HongniangActivity hongniangactivity) {
		this.activity = hongniangactivity;
		
	}
}
