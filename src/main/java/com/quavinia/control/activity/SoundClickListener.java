/*
 * Tags the request as "sound" and asks for private status; case 400 then plays userInfo's sound
 * URL when allowed.
 */
package com.quavinia.control.activity;

import android.view.View;

class SoundClickListener implements View.OnClickListener{

	final UserDetailActivity2 activity;

	SoundClickListener(UserDetailActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v){
		activity.sourceType = "sound";
		activity.requestPrivateStatus();
	}

}
