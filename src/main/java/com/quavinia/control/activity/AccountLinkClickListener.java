/*
 * Opens AccountActivity when its view is clicked. It uses the owning activity as context and sends
 * "12" as the "from" extra.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;

class AccountLinkClickListener implements View.OnClickListener{

	final UserDetailActivity activity;
	
	AccountLinkClickListener(UserDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent3 = new Intent(activity, AccountActivity.class);
		intent3.putExtra("from", "12");
		activity.startActivity(intent3);
	}
	
}
