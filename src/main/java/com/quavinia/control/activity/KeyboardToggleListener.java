/*
 * On each click, puts the input bar in text mode: speakIv and chatEt are shown, txtIv, chatTv and
 * chatGrid are hidden, and faceMode is set to "1". It also toggles the extra panel chatMoreLl,
 * using moreMode as a flag. From "0" it hides the keyboard, opens the panel, hides replyIv and
 * sets the flag to "1". From any other value it closes the panel, shows replyIv and sets the flag
 * to "0".
 */
package com.quavinia.control.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;

class KeyboardToggleListener implements OnClickListener {
	final ChatActivity activity;
	final InputMethodManager inputManager;
	
	KeyboardToggleListener(ChatActivity chatActivity, InputMethodManager manager) {
		activity = chatActivity;
		inputManager = manager;
	}
	
	public void onClick(View arg0) {
		activity.speakIv.setVisibility(View.VISIBLE);
		activity.txtIv.setVisibility(View.GONE);
		activity.chatTv.setVisibility(View.GONE);
		activity.chatEt.setVisibility(View.VISIBLE);
		activity.chatGrid.setVisibility(View.GONE);
		activity.faceMode = "1";

		// 切换更多布局的显示状态
		if (activity.moreMode.equals("0")) {
			// 同时隐藏键盘
			inputManager.hideSoftInputFromWindow(
					activity.chatEt.getWindowToken(), 0);
			activity.moreMode = "1";
			// 展示更多界面
			activity.chatMoreLl.setVisibility(View.VISIBLE);
			activity.replyIv.setVisibility(View.GONE);
		} else {
			activity.moreMode = "0";
			activity.chatMoreLl.setVisibility(View.GONE);
			activity.replyIv.setVisibility(View.VISIBLE);
		}
	}
}
