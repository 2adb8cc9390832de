/*
 * Dialog button handler that calls submitSexAndAge on RegistEasyActiviy1, whichever button index
 * arrives.
 */
package com.quavinia.control.activity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class RegistEasyActivity1ConfirmListener implements OnClickListener {

	final RegistEasyActiviy1 activity;

	RegistEasyActivity1ConfirmListener(RegistEasyActiviy1 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int arg1) {
		activity.submitSexAndAge();
	}
}
