package com.quavinia.control.activity;

import android.app.Dialog;
import android.view.View;

/**
 * 取消按钮监听器
 */
class CancelDialogListener implements View.OnClickListener {
	
	private final ChatActivity activity;
	private final Dialog dialog;
	
	/**
	 * 构造方法
	 * @param activity Activity引用
	 * @param dialog Dialog
	 */
	CancelDialogListener(ChatActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	/**
	 * 点击事件监听器实现方法
	 * @param v 被点击控件
	 */
	public void onClick(View v) {
		
		// Only closes the dialog, leaving the chat screen open.
		dialog.dismiss();
		
	}
	
}
