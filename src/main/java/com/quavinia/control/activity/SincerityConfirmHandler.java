/*
 * Turns messages from SincerityConfirmActivity's request callbacks into UI steps. Codes 0–3 use
 * the loading dialog: 3 shows it, 0 refreshes the status, and 1 and 2 show errors. Codes 4–7
 * follow the same pattern with the separate wait dialog: 4 shows it, 5 closes it, and 6 and 7 show
 * errors.
 */
package com.quavinia.control.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

class SincerityConfirmHandler extends Handler {
	final SincerityConfirmActivity activity;
	SincerityConfirmHandler(SincerityConfirmActivity paramSincerityConfirmActivity) {
		this.activity = paramSincerityConfirmActivity;
	}

	@Override
	public void handleMessage(Message paramMessage) {
		super.handleMessage(paramMessage);
		switch (paramMessage.what) {
		// Unlisted codes return without doing anything.
		default:
			return;
		case 0:
			activity.dismissLoadingDialog();
			activity.refreshStatus();
			
			break;
		// Codes 1 and 6 show the text the callbacks stored in tempValue.
		case 1:
			activity.dismissLoadingDialog();
			NewToast.makeText(activity, R.drawable.fail, activity.tempValue,
					Toast.LENGTH_SHORT).show();
			break;
		case 2:
			activity.dismissLoadingDialog();
			NewToast.makeText(activity, R.drawable.fail, "请求失败，请稍后重试",
					Toast.LENGTH_SHORT).show();
			break;
		case 3:
			activity.showLoadingDialog();
			break;
		case 4:
			activity.showWaitDialog();
			break;
		case 5:
			activity.dismissWaitDialog();
			break;
		case 6:
			activity.dismissWaitDialog();
			NewToast.makeText(activity, R.drawable.fail, activity.tempValue,
					Toast.LENGTH_SHORT).show();
			break;
		case 7:
			activity.dismissWaitDialog();
			NewToast.makeText(activity, R.drawable.fail, "请求失败，请稍后重试",
					Toast.LENGTH_SHORT).show();
			break;

		}
	}
}
