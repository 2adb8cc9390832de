/*
 * Click handler that opens AccountActivity on top of HomeActivity1 and passes the fixed value "16"
 * in its "from" extra.
 */
package com.quavinia.control.fragment;

import android.content.Intent;
import android.view.View;

import com.quavinia.control.activity.AccountActivity;

class HomeAccountClickListener implements View.OnClickListener {
	/**
	 * The hosting screen, used both as the intent's context and to start the activity.
	 */
	final HomeActivity1 activity;

	HomeAccountClickListener(HomeActivity1 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent someActivity = new Intent(activity, AccountActivity.class);
		someActivity.putExtra("from", "16");
		activity.startActivity(someActivity);
	}
}
