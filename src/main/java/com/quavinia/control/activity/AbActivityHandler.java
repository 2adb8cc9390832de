/*
 * Turns message codes sent to AbActivity into UI work on the Looper of the thread that built it: 3
 * shows progress, 0, 1, 2, 4 and 5 dismiss it, and any other code does nothing.
 */
package com.quavinia.control.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

class AbActivityHandler extends Handler {

	AbActivityHandler(AbActivity activity) {
		super();
		this.activity = activity;
	}

	final AbActivity activity;

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			activity.dismissProgress();
			// Code 0 keeps the adapter's old items when the items field is null.
			if (activity.items != null) {
				activity.adapter.setItems(activity.items);
			}
			break;
		case 1:
			activity.dismissProgress();
			// The toast text comes from label, which must hold the message before code 1 arrives.
			NewToast.makeText(
					activity, R.drawable.fail, activity.label, Toast.LENGTH_SHORT).show();
			break;
		case 2:
			activity.dismissProgress();
			NewToast.makeText(
					activity, R.drawable.fail,
					"获取爱币信息失败，请稍后重试", Toast.LENGTH_SHORT).show();
			break;
		case 3:
			activity.showProgress();
			break;
		case 4:
			activity.dismissProgress();
			break;
		case 5:
			activity.dismissProgress();
			NewToast.makeText(
					activity, R.drawable.fail,
					"获取爱币失败，请稍后重试", Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}
}
