/*
 * Dialog button handler whose effect is fixed at construction by a type code. Type "1" opens
 * AccountActivity with "from" set to "9"; any other type sends a request through the activity for
 * the stored user id and name.
 */
package com.quavinia.control.activity;

import android.content.DialogInterface;
import android.content.Intent;

class DialogActionListener implements DialogInterface.OnClickListener{

	final UserDetailActivity activity;
	final String type;
	final String userId;
	final String userName;
	
	DialogActionListener(UserDetailActivity activity, String type, String userId, String userName){
		this.activity = activity;
		this.type = type;
		this.userId = userId;
		this.userName = userName;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// type must be non-null or equals throws, and the pressed button index (which) is never
		// consulted.
		if (type.equals("1")) {
			Intent intent = new Intent(activity, AccountActivity.class);
			intent.putExtra("from", "9");
			activity.startActivity(intent);
		} else {
			activity.sendRequest(userId, userName);
		}
	}
	
}
