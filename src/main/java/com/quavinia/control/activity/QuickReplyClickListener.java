/*
 * Opens the quick-reply dialog with the list that ChatHandler code 72 stored in historyList; a
 * null or empty list shows a retry toast instead.
 */
package com.quavinia.control.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

class QuickReplyClickListener implements OnClickListener {
	final ChatActivity activity;
	
	QuickReplyClickListener(ChatActivity chatActivity) {
		activity = chatActivity;
	}
	
	public void onClick(View v) {
		if (activity.historyList != null && activity.historyList.size() != 0) {
			// 展示弹窗
			activity.showReplyDialog(activity.historyList);
		} else {
			Toast.makeText(activity, "快捷回复语获取失败，稍后重试",
					Toast.LENGTH_SHORT).show();
		}
	}
}
