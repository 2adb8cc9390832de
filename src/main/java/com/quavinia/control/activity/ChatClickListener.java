/*
 * Starts the chat flow: when targetUid is set, it tags sourceType as "chat" and asks for private
 * status, which case 400 in UserDetailHandler2 checks.
 */
package com.quavinia.control.activity;

import android.view.View;

class ChatClickListener implements View.OnClickListener {

	final UserDetailActivity2 activity;

	ChatClickListener(UserDetailActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if(activity.targetUid != null){
			activity.sourceType = "chat";
			activity.requestPrivateStatus();
		}
	}
}
