/*
 * Opens AdlyActivity from a dialog button, passing an empty "from" extra and the chat activity's
 * userSexValue as "sex". The button index is ignored, and the dialog is not dismissed here.
 */
package com.quavinia.control.activity;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * 对话框按钮点击后打开AdlyActivity的监听器
 */
class OpenAdlyDialogListener implements DialogInterface.OnClickListener {
	
	private final ChatActivity activity;
	
	/**
	 * 构造方法
	 * @param activity Activity引用
	 */
	OpenAdlyDialogListener(ChatActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * 点击片段中的按钮事件
	 * @param dialogInterface 监听器对应的dialog
	 * @param i 被点击的按钮的Id
	 */
	public void onClick(DialogInterface dialogInterface, int i) {

		Intent intent = new Intent(activity, AdlyActivity.class);
		intent.putExtra("from", "");
		intent.putExtra("sex", activity.userSexValue);
		activity.startActivity(intent);
		
	}
	
}
