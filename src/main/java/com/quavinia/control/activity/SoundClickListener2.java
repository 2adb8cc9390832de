package com.quavinia.control.activity;

import android.view.View;

/**
 * Marks the pending action as "sound" and requests the balance; case 400 of the handler then
 * decides whether to play.
 */
class SoundClickListener2 implements View.OnClickListener{

	final UserDetailActivity activity;
	
	SoundClickListener2(UserDetailActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.actionType = "sound";
		activity.requestBalance();
	}
	
}
