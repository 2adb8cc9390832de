package com.quavinia.control.activity;

import android.app.Dialog;
import android.view.View;

/**
 * Dialog关闭按钮监听器
 */
class DismissDialogListener implements View.OnClickListener {
	
	private final ChatActivity activity;
	private final Dialog dialog;
	
	/**
	 * 构造方法
	 * @param activity Activity引用
	 * @param dialog Dialog
	 */
	DismissDialogListener(ChatActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	/**
	 * 点击事件监听器实现方法
	 * @param v 被点击控件
	 */
	public void onClick(View v) {
		
		// Only closes the dialog; the activity reference is kept but not used.
		dialog.dismiss();
		
	}
	
}
