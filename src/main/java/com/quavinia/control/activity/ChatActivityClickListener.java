package com.quavinia.control.activity;

import android.view.View;

/**
 * Activity点击事件监听器
 */
class ChatActivityClickListener implements View.OnClickListener {
	
	private final ChatActivity activity;
	
	/**
	 * 构造方法
	 * @param activity Activity引用
	 */
	ChatActivityClickListener(ChatActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Activity点击事件监听器实现方法
	 * @param v 被点击控件
	 */
	public void onClick(View v) {
		
		// Any click routed here only reloads the balance and ignores which view was clicked.
		activity.loadBalance();
		
	}
	
}
