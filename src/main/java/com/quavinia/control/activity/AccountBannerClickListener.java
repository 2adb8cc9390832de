/*
 * Click handler that opens AccountActivity from the owning UserDetailActivity and tags the intent
 * with a fixed "from" extra of "12".
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;

class AccountBannerClickListener implements View.OnClickListener{

	final UserDetailActivity activity;
	
	AccountBannerClickListener(UserDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, AccountActivity.class);
		intent.putExtra("from", "12");
		activity.startActivity(intent);
	}
	
}
