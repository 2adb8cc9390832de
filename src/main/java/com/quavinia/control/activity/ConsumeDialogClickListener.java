/*
 * Confirms a consume dialog: appends a "winconsumeyes@<timestamp>#" entry to the shared
 * MyLoveApplication.eventBuffer, asks the chat activity to reload user info, then dismisses the
 * dialog. Each entry written this way ends with "#".
 */
package com.quavinia.control.activity;

import android.app.Dialog;
import android.view.View;

import com.quavinia.control.base.MyLoveApplication;

import unnamed.CommonUtils;

/**
 * Dialog点击事件监听器
 */
class ConsumeDialogClickListener implements View.OnClickListener {
	
	private final ChatActivity activity;
	private final Dialog dialog;
	
	/**
	 * 构造方法
	 * @param activity Activity引用
	 * @param dialog Dialog
	 */
	ConsumeDialogClickListener(ChatActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	/**
	 * 点击事件监听器实现方法
	 * @param v 被点击控件
	 */
	public void onClick(View v) {
		
		MyLoveApplication.eventBuffer.append("winconsumeyes@" + CommonUtils.getTimeStamp() + "#" );
		activity.loadUserInfo();
		dialog.dismiss();
		
	}
	
}
