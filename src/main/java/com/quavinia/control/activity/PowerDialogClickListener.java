/*
 * Opens PowerActivity with "from" set to "102" and then dismisses the dialog. Unlike the pay and
 * face dialog listeners it writes nothing to MyLoveApplication.eventBuffer, and ChatActivity stays
 * open.
 */
package com.quavinia.control.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

/**
 * Dialog点击事件监听器
 */
class PowerDialogClickListener implements View.OnClickListener {
	
	private final ChatActivity activity;
	private final Dialog dialog;
	
	/**
	 * 构造方法
	 * @param activity Activity引用
	 * @param dialog Dialog
	 */
	PowerDialogClickListener(ChatActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	/**
	 * 点击事件监听器实现方法
	 * @param v 被点击控件
	 */
	public void onClick(View v) {
		
		Intent intent = new Intent(activity, PowerActivity.class);
		intent.putExtra("from", "102");
		activity.startActivity(intent);
		dialog.dismiss();
		
	}
	
}
