/*
 * Opens GiftActivity with activity.tuid as "tuid" and "from" set to "1". The chat screen is not
 * finished, so going back returns to it.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;

/**
 * 打开礼物页面监听器
 */
class OpenGiftListener implements View.OnClickListener {
	
	private final ChatActivity activity;
	
	/**
	 * 构造方法
	 * @param activity Activity引用
	 */
	OpenGiftListener(ChatActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * 送礼点击事件监听器实现方法
	 * @param v 被点击控件
	 */
	public void onClick(View v) {
		
		Intent giftIntent = new Intent(activity, GiftActivity.class);
		giftIntent.putExtra("tuid", activity.tuid);
		giftIntent.putExtra("from", "1");
		activity.startActivity(giftIntent);
		
	}
	
}
