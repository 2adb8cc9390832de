/*
 * Allows the photo request only once: with unreadCount at 0 a click raises it to 1 and calls
 * requestFriendList, and any later click while it is non-zero only shows a toast.
 */
package com.quavinia.control.activity;

import android.view.View;
import android.widget.Toast;

/**
 * 索要照片按钮点击事件监听器
 */
class RequestPhotoClickListener implements View.OnClickListener {
	
	private final ChatActivity activity;
	
	/**
	 * 构造方法
	 * @param activity Activity引用
	 */
	RequestPhotoClickListener(ChatActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * 索要照片按钮点击事件监听器实现方法
	 * @param v 被点击部件
	 */
	public void onClick(View v) {
		
		if(activity.unreadCount == 0){
			
			activity.unreadCount ++;
			activity.requestFriendList();
			
		}else{
			
			Toast.makeText(activity, "您已经向该用户索要过照片", Toast.LENGTH_SHORT).show();
		}
		
	}
	
}
