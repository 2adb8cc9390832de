package com.quavinia.control.activity;

import android.app.Dialog;
import android.view.View;

/**
 * 退出聊天按钮监听器
 */
class ExitChatDialogListener implements View.OnClickListener {
	
	private final ChatActivity activity;
	private final Dialog dialog;
	
	/**
	 * 构造方法
	 * @param activity Activity引用
	 * @param dialog Dialog
	 */
	ExitChatDialogListener(ChatActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	/**
	 * 点击事件监听器实现方法
	 * @param v 被点击控件
	 */
	public void onClick(View v) {
		
		dialog.dismiss();
		// Code 966 is sent before finish so the handler is told the chat is closing.
		activity.handler.sendEmptyMessage(966);
		activity.finish();
		
	}
	
}
