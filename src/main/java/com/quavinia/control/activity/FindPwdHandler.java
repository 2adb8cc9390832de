/*
 * Applies the results of FindPwdActivity's callbacks and countdown ticks to its UI. Codes 1 and 2
 * report code-request errors. Codes 3 to 6 cover the reset call: loading, success, server error
 * and failure. Code 7 is the countdown tick. Success moves to ResetPwdActivity with the sent phone
 * and code, then closes this screen.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

class FindPwdHandler extends Handler {

	FindPwdHandler(FindPwdActivity findPwdActivity) {
		activity = findPwdActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Message 0, sent when a code request succeeds, has no case and changes nothing here.
		switch (msg.what) {
		case 1:
			NewToast.makeText(activity, R.drawable.fail,
					activity.cachedCode, Toast.LENGTH_SHORT).show();
			break;
		case 2:
			NewToast.makeText(activity, R.drawable.fail, "\u9a8c\u8bc1\u7801\u83b7\u53d6\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", Toast.LENGTH_SHORT).show();
			break;
		case 3:
			activity.showLoading();
			break;
		case 4:
			activity.hideLoading();
			Intent intent = new Intent(activity, ResetPwdActivity.class);
			intent.putExtra("phone", activity.sentPhone);
			intent.putExtra("code", activity.verifyCode);
			activity.startActivity(intent);
			activity.finish();
			break;
		case 5:
			activity.hideLoading();
			NewToast.makeText(activity, R.drawable.fail,
					activity.cachedToken, Toast.LENGTH_SHORT).show();
			break;
		case 6:
			activity.hideLoading();
			NewToast.makeText(activity, R.drawable.fail, "\u64cd\u4f5c\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", Toast.LENGTH_SHORT).show();
			break;
		case 7:
			// The post-decrement shows the current value and then lowers it. For example, starting
			// at 2, the ticks show 2, then 1, and the third tick finds 0 and restores the get-code
			// view.
			if (activity.countdownSeconds > 0) {
				activity.timeText.setText(activity.countdownSeconds-- + "\u79d2");
			} else {
				activity.timeText.setVisibility(View.GONE);
				activity.getCodeText.setVisibility(View.VISIBLE);
				activity.getCodeText.setText("\u91cd\u65b0\u83b7\u53d6\u9a8c\u8bc1\u7801");
				activity.sendStatusText.setText("\u77ed\u4fe1\u9a8c\u8bc1\u7801");
				activity.sendStatusText.setTextColor(activity.getResources()
						.getColor(R.color.trans_black));
				// Both the task and the timer are cancelled so no further message 7 arrives, and
				// both fields are cleared to null.
				activity.countdownTask.cancel();
				activity.countdownTask = null;
				activity.countdownTimer.cancel();
				activity.countdownTimer = null;
			}
		}
	}

	final FindPwdActivity activity;
}
