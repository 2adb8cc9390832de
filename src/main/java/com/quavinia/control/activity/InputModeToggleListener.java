/*
 * Switches the chat input area to text entry and toggles the emoji grid. Each click shows chatEt
 * and speakIv, hides txtIv, chatTv and chatMoreLl, and resets moreMode to "0". After that,
 * faceMode alternates between "1" and "0".
 */
package com.quavinia.control.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 输入模式切换监听器
 */
class InputModeToggleListener implements View.OnClickListener {

	private final ChatActivity activity;
	private final InputMethodManager inputManager;
	
	/**
	 * 构造方法
	 * @param activity Activity引用
	 * @param inputManager 输入法管理器
	 */
	InputModeToggleListener(ChatActivity activity, InputMethodManager inputManager) {
		this.activity = activity;
		this.inputManager = inputManager;
	}
	
	/**
	 * 输入模式切换按钮点击事件监听器实现方法
	 * @param v 被点击控件
	 */
	public void onClick(View v) {
		
		activity.speakIv.setVisibility(View.VISIBLE);
		activity.txtIv.setVisibility(View.GONE);
		activity.chatTv.setVisibility(View.GONE);
		activity.chatEt.setVisibility(View.VISIBLE);
		activity.chatMoreLl.setVisibility(View.GONE);
		activity.moreMode = "0";
		
		// With faceMode "1" the keyboard is hidden, the grid shown and faceMode set to "0"; the
		// next click sets it back to "1" and hides the grid, so two clicks return to the starting
		// state.
		if(activity.faceMode.equals("1")){
			
			inputManager.hideSoftInputFromWindow(activity.chatEt.getWindowToken(), 0);
			activity.faceMode = "0";
			activity.chatGrid.setVisibility(View.VISIBLE);
			activity.replyIv.setVisibility(View.GONE);
			
		}else{
			
			activity.faceMode = "1";
			activity.chatGrid.setVisibility(View.GONE);
			activity.replyIv.setVisibility(View.VISIBLE);
			
		}
		
	}
	
}
