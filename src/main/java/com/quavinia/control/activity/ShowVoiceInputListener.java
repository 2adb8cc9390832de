/*
 * Reverses ShowTextInputListener by showing chatTv and txtIv and hiding chatEt and speakIv,
 * leaving the other chat panels unchanged.
 */
package com.quavinia.control.activity;

import android.view.View;
import android.view.View.OnClickListener;

class ShowVoiceInputListener implements OnClickListener{
	final ChatActivity activity;
	
	ShowVoiceInputListener(ChatActivity chatActivity) {
		activity = chatActivity;
	}
	
	public void onClick(View v) {
		activity.chatTv.setVisibility(View.VISIBLE);
		activity.chatEt.setVisibility(View.GONE);
		activity.txtIv.setVisibility(View.VISIBLE);
		activity.speakIv.setVisibility(View.GONE);
	}
}
