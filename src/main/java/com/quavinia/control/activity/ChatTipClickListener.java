/*
 * Handles taps on the tip bar that ChatHandler code 501 sets up, choosing the target from
 * ChatActivity's userNick, reached through the handler. "1" opens GiftActivity for the current
 * tuid, "2" opens AccountActivity and "3" opens PowerActivity, both of these with from "5". Any
 * other non-empty value shows a placeholder toast, and an empty or null value does nothing.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

class ChatTipClickListener implements OnClickListener {
	final ChatHandler activity;
	
	ChatTipClickListener(ChatHandler handler) {
		activity = handler;
	}
	
	public void onClick(View v) {

			if (TextUtils.isEmpty(activity.activity.userNick)) {
				return;
			}
			if (activity.activity.userNick.equals("1")) {
				Intent intent = new Intent(activity.activity, GiftActivity.class);
				intent.putExtra("tuid", activity.activity.tuid);
				intent.putExtra("from", "");
				activity.activity.startActivity(intent);
			} else if (activity.activity.userNick.equals("2")) {
				Intent intent = new Intent(activity.activity,
						AccountActivity.class);
				intent.putExtra("from", "5");
				activity.activity.startActivity(intent);
			} else if (activity.activity.userNick.equals("3")) {
				Intent intent = new Intent(activity.activity, PowerActivity.class);
				intent.putExtra("from", "5");
				activity.activity.startActivity(intent);
			} else {
				Toast.makeText(activity.activity, "敬请期待...", Toast.LENGTH_SHORT).show();
			}
	}
}
