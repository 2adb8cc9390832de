/*
 * Opens GiftActivity for the user shown, passing the activity's current targetUid as extra "tuid"
 * and the value "2" as "from".
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;

class GiftClickListener implements View.OnClickListener{
	final UserDetailActivity2 activity;

	GiftClickListener(UserDetailActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v){
		Intent intent = new Intent(activity, GiftActivity.class);
		intent.putExtra("tuid", activity.targetUid);
		intent.putExtra("from", "2");
		activity.startActivity(intent);
	}
	
}
