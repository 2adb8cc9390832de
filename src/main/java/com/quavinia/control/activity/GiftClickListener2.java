/*
 * Opens GiftActivity for the user currently shown. It passes the activity's targetUid as "tuid"
 * and "2" as "from", read at click time.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;

class GiftClickListener2 implements View.OnClickListener{

	final UserDetailActivity activity;
	
	GiftClickListener2(UserDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent1 = new Intent(activity, GiftActivity.class);
		intent1.putExtra("tuid", activity.targetUid);
		intent1.putExtra("from", "2");
		activity.startActivity(intent1);
	}
	
}
