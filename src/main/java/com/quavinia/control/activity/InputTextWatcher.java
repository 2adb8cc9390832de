/*
 * Swaps the voice button and the send button as the chat input changes: an empty field shows
 * speakIv and hides sendBt, and any text does the reverse.
 */
package com.quavinia.control.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class InputTextWatcher implements TextWatcher {
	final ChatActivity activity;
	
	InputTextWatcher(ChatActivity chatActivity) {
		activity = chatActivity;
	}
	
	public void afterTextChanged(Editable s) {
		
	}
	
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}
	
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// The length is read from chatEt without trimming, so text made only of spaces still
		// counts as non-empty and shows the send button.
		if (activity.chatEt.getText().toString().length() == 0) {
			activity.speakIv.setVisibility(View.VISIBLE);
			activity.sendBt.setVisibility(View.GONE);
		} else {
			activity.speakIv.setVisibility(View.GONE);
			activity.sendBt.setVisibility(View.VISIBLE);
		}
	}
}
