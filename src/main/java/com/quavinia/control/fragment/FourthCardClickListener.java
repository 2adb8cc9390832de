package com.quavinia.control.fragment;

import android.content.Intent;
import android.view.View;

import com.quavinia.control.activity.UserDetailActivity;

/**
 * Opens the detail page for the fourth footer card. requestD is assigned together with the
 * others in message 1001.
 */
class FourthCardClickListener  implements View.OnClickListener{
	final InfoActivity activity;
	
	FourthCardClickListener(InfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 跳转到详情页面
		Intent intent = new Intent(activity, UserDetailActivity.class);
		intent.putExtra("tuid", activity.requestD.getTuid());
		intent.putExtra("from", "");
		activity.startActivity(intent);
	}
}
