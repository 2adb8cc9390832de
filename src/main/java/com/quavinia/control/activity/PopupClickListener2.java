/*
 * Builds a new popup through createPopup on every click, keeps it in chatPopup and shows it below
 * the clicked view, offset 30 pixels right and 15 pixels up.
 */
package com.quavinia.control.activity;

import android.view.View;
import android.view.View.OnClickListener;

class PopupClickListener2 implements OnClickListener {
	final ChatActivity activity;
	
	PopupClickListener2(ChatActivity chatActivity) {
		activity = chatActivity;
	}
	
	public void onClick(View v) {
		// 加载弹出框
		activity.chatPopup = activity.createPopup();
		activity.chatPopup.showAsDropDown(v, 30, -15);
	}
}
