/*
 * Tags the request as "getpic" and asks for private status; case 400 then calls
 * requestFollowStatus when photoStatus is "1".
 */
package com.quavinia.control.activity;

import android.view.View;

class GetPicClickListener implements View.OnClickListener{

	final UserDetailActivity2 activity;

	GetPicClickListener(UserDetailActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v){
		activity.sourceType = "getpic";
		activity.requestPrivateStatus();
	}
}
