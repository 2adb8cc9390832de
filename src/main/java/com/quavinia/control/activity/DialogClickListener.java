/*
 * Handles a dialog button by the mode given at construction. Mode "1" opens AccountActivity with
 * from "9"; any other mode passes the stored user id and name to the activity's sendRequest.
 */
package com.quavinia.control.activity;

import android.content.DialogInterface;
import android.content.Intent;

class DialogClickListener implements DialogInterface.OnClickListener{
	final UserDetailActivity2 activity;
	final String mode,userId,userName;

	DialogClickListener(UserDetailActivity2 activity,String mode,String userId,
			String userName) {
		this.activity = activity;
		this.mode = mode;
		this.userId = userId;
		this.userName = userName;
	}

	@Override
	public void onClick(DialogInterface dialog, int which){
		// mode must be non-null, since equals is called on it.
		if(mode.equals("1")){
			Intent intent = new Intent(activity, AccountActivity.class);
			intent.putExtra("from", "9");
			activity.startActivity(intent);
		} else {
			activity.sendRequest(userId,userName);
		}
	}
}
