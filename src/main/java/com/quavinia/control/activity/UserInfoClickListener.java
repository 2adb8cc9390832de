/*
 * Opens UserInformActivity for the displayed user. It passes targetUid as "tuid" and an empty
 * "from" extra.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;

class UserInfoClickListener implements View.OnClickListener{

	final UserDetailActivity activity;
	
	UserInfoClickListener(UserDetailActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, UserInformActivity.class);
		intent.putExtra("tuid", activity.targetUid);
		intent.putExtra("from", "");
		activity.startActivity(intent);
	}
	
}
