/*
 * Confirms the face dialog: logs a "winfaceyes" event with a timestamp, dismisses the dialog,
 * opens MainLoveActivity with "from" set to "chat" and finishes the chat screen.
 */
package com.quavinia.control.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.quavinia.control.base.MainLoveActivity;
import com.quavinia.control.base.MyLoveApplication;

import unnamed.CommonUtils;

/**
 * Dialog点击事件监听器
 */
class FaceDialogClickListener implements View.OnClickListener {
	
	private final ChatActivity activity;
	private final Dialog dialog;
	
	/**
	 * 构造方法
	 * @param activity Activity引用
	 * @param dialog Dialog
	 */
	FaceDialogClickListener(ChatActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	/**
	 * 点击事件监听器实现方法
	 * @param v 被点击控件
	 */
	public void onClick(View v) {
		
		MyLoveApplication.eventBuffer.append("winfaceyes@" + CommonUtils.getTimeStamp() + "#" );
		// The dialog is dismissed before finish() so it does not remain attached to a closing
		// activity window.
		dialog.dismiss();
		Intent intent = new Intent(activity, MainLoveActivity.class);
		intent.putExtra("from", "chat");
		activity.startActivity(intent);
		activity.finish();
		
	}
	
}
