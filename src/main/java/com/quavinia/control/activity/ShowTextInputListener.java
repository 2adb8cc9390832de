/*
 * Switches the input bar to text entry by showing chatEt and speakIv and hiding chatTv and txtIv;
 * ShowVoiceInputListener reverses exactly these four views.
 */
package com.quavinia.control.activity;

import android.view.View;
import android.view.View.OnClickListener;

class ShowTextInputListener implements OnClickListener {
	final ChatActivity activity;
	
	ShowTextInputListener(ChatActivity chatActivity) {
		activity = chatActivity;
	}
	
	public void onClick(View v) {
		activity.chatTv.setVisibility(View.GONE);
		activity.chatEt.setVisibility(View.VISIBLE);
		activity.txtIv.setVisibility(View.GONE);
		activity.speakIv.setVisibility(View.VISIBLE);
	}
}
