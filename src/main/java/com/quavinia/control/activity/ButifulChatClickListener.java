/*
 * Opens MainLoveActivity with the extra from set to "chat" whenever the bound view is clicked.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;

import com.quavinia.control.base.MainLoveActivity;

class ButifulChatClickListener implements View.OnClickListener {
	
	final ButifulActivity activity;
	
	ButifulChatClickListener(ButifulActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, MainLoveActivity.class);
		intent.putExtra("from", "chat");
		activity.startActivity(intent);
	}

}
