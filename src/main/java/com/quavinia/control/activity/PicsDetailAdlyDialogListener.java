/*
 * Opens AdlyActivity with the user's sex and an empty from value when a button on the voice
 * greeting dialog is pressed. The which argument is ignored.
 */
package com.quavinia.control.activity;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * 语音招呼提示对话框的click事件监听器
 */
class PicsDetailAdlyDialogListener implements DialogInterface.OnClickListener {
	final PicsDetailActivity activity;

	PicsDetailAdlyDialogListener(PicsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(activity, AdlyActivity.class);
		intent.putExtra("sex", activity.userSex);
		intent.putExtra("from", "");
		activity.startActivity(intent);
	}
}
