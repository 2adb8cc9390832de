/*
 * Opens UserInformActivity for the current targetUid, with an empty "from" extra, using the detail
 * activity as the launch context.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;

class UserInformClickListener2 implements View.OnClickListener{
	final UserDetailActivity2 activity;

	UserInformClickListener2(UserDetailActivity2 activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, UserInformActivity.class);
		intent.putExtra("tuid", activity.targetUid);
		intent.putExtra("from", "");
		activity.startActivity(intent);
	}
}
