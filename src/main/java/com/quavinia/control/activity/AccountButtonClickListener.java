/*
 * Click handler that launches AccountActivity from UserDetailActivity with the "from" extra set to
 * "12". It builds the same intent as the banner and link listeners.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;

class AccountButtonClickListener implements View.OnClickListener{

	final UserDetailActivity activity;
	
	AccountButtonClickListener(UserDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent2 = new Intent(activity, AccountActivity.class);
		intent2.putExtra("from", "12");
		activity.startActivity(intent2);
	}
	
}
