/*
 * Confirms the pay dialog: logs "winpayyes@<timestamp>#" to MyLoveApplication.eventBuffer, opens
 * AbActivity with "from" set to "52", then dismisses the dialog. ChatActivity is not finished, so
 * it remains below AbActivity.
 */
package com.quavinia.control.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.quavinia.control.base.MyLoveApplication;

import unnamed.CommonUtils;

/**
 * Dialog点击事件监听器
 */
class PayDialogClickListener implements View.OnClickListener {
	
	private final ChatActivity activity;
	private final Dialog dialog;
	
	/**
	 * 构造方法
	 * @param activity Activity引用
	 * @param dialog Dialog
	 */
	PayDialogClickListener(ChatActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	/**
	 * 点击事件监听器实现方法
	 * @param v 被点击控件
	 */
	public void onClick(View v) {
		
		MyLoveApplication.eventBuffer.append("winpayyes@" + CommonUtils.getTimeStamp() + "#" );
		Intent intent = new Intent(activity, AbActivity.class);
		intent.putExtra("from", "52");
		activity.startActivity(intent);
		dialog.dismiss();
		
	}
	
}
