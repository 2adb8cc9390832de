/*
 * Calls registerUser on RegistEasyActiviy for whichever dialog button is pressed, ignoring the
 * button index.
 */
package com.quavinia.control.activity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

/** 对话框确认按钮：执行注册 */
class RegistEasyConfirmListener implements OnClickListener {

	final RegistEasyActiviy activity;

	RegistEasyConfirmListener(RegistEasyActiviy activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.registerUser();
	}
}
