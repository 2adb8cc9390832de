package com.quavinia.control.fragment;

import android.content.Intent;
import android.view.View;

import com.quavinia.control.activity.UserDetailActivity;

/**
 * Opens the detail page for the third footer card. requestC is assigned together with the others
 * in message 1001.
 */
class ThirdCardClickListener  implements View.OnClickListener{
	final InfoActivity activity;
	
	ThirdCardClickListener(InfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 跳转到详情页面
		Intent intent = new Intent(activity, UserDetailActivity.class);
		intent.putExtra("tuid", activity.requestC.getTuid());
		intent.putExtra("from", "");
		activity.startActivity(intent);
	}
}
