/*
 * Closes the chat screen on click, first hiding the soft keyboard when the input method is active.
 */
package com.quavinia.control.activity;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;

class CloseClickListener2 implements OnClickListener {
	final ChatActivity activity;
	
	CloseClickListener2(ChatActivity chatActivity) {
		activity = chatActivity;
	}
	
	public void onClick(View v) {
		// 同时隐藏键盘
		InputMethodManager inputMethodManager = (InputMethodManager) v
				.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (inputMethodManager.isActive()) {
			// The clicked view's application window token identifies the window whose keyboard is
			// dismissed before finish() runs.
			inputMethodManager.hideSoftInputFromWindow(
					v.getApplicationWindowToken(), 0);
		}
		activity.finish();
	}
}
