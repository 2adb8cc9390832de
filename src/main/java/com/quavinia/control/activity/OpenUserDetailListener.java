/*
 * Opens UserDetailActivity with activity.tuid under "tuid" and an empty "from" extra, leaving the
 * chat screen running beneath it. The tuid is read at click time.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;

/**
 * 打开用户详情监听器
 */
class OpenUserDetailListener implements View.OnClickListener {
	
	private final ChatActivity activity;
	
	/**
	 * 构造方法
	 * @param activity Activity引用
	 */
	OpenUserDetailListener(ChatActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * 个人信息点击事件监听器实现方法
	 * @param v 被点击控件
	 */
	public void onClick(View v) {
		
		Intent intent = new Intent(activity, UserDetailActivity.class);
		intent.putExtra("tuid", activity.tuid);
		intent.putExtra("from", "");
		activity.startActivity(intent);
		
	}
	
}
