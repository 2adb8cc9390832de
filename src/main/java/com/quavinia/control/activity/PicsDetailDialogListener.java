/*
 * Acts on the confirm button of a prompt dialog. Kind "1" opens the account screen with from
 * "202". Any other kind sends a voice call with the two values kept at construction.
 */
package com.quavinia.control.activity;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * 提示对话框的click事件监听器
 */
class PicsDetailDialogListener implements DialogInterface.OnClickListener {
	final PicsDetailActivity activity;
	/**
	 * kind chooses the action, and it must not be null because equals is called on it.
	 */
	final String kind;
	final String value1;
	final String value2;

	PicsDetailDialogListener(PicsDetailActivity activity, String kind,
			String value1, String value2) {
		this.activity = activity;
		this.kind = kind;
		this.value1 = value1;
		this.value2 = value2;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (kind.equals("1")) {
			Intent intent = new Intent(activity, AccountActivity.class);
			intent.putExtra("from", "202");
			activity.startActivity(intent);
		} else {
			activity.sendVoiceCall(value1, value2);
		}
	}
}
