package com.quavinia.control.fragment;

import android.content.Intent;
import android.view.View;

import com.quavinia.control.activity.UserDetailActivity;

/**
 * Opens the detail page for the first footer card. requestA is set only after message 1001
 * delivers at least four cards.
 */
class FirstCardClickListener implements View.OnClickListener{
	final InfoActivity activity;
	
	FirstCardClickListener(InfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// 跳转到详情页面
		Intent intent = new Intent(activity, UserDetailActivity.class);
		intent.putExtra("tuid", activity.requestA.getTuid());
		intent.putExtra("from", "");
		activity.startActivity(intent);
	}
}
