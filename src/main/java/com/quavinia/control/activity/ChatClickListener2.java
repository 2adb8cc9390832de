/*
 * Starts the chat flow by marking the pending action as "chat" and asking the activity for a
 * balance check.
 */
package com.quavinia.control.activity;

import android.view.View;

class ChatClickListener2 implements View.OnClickListener{

	final UserDetailActivity activity;
	
	ChatClickListener2(UserDetailActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Clicks made while no target user id is set are ignored.
		if(activity.targetUid!=null){
			activity.actionType = "chat";
			activity.requestBalance();
		}
	}
	
}
