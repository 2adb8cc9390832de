/*
 * Opens UserDetailActivity for the AddressInfo given at construction, sending its getStreet()
 * value as "tuid" and an empty "from". Nothing is read from the clicked view, so the bound user
 * alone decides which profile opens.
 */
package com.quavinia.control.fragment;

import android.content.Intent;
import android.view.View;

import com.quavinia.control.activity.UserDetailActivity;

import unnamed.AddressInfo;

class UserCardClickListener implements View.OnClickListener {
	final HomeActivity1 activity;
	final AddressInfo user;

	UserCardClickListener(final HomeActivity1 activity,
			final AddressInfo user) {
		this.activity = activity;
		this.user = user;
	}

	public void onClick(View v) {
		Intent intent = new Intent(activity, UserDetailActivity.class);
		intent.putExtra("tuid", user.getStreet());
		intent.putExtra("from", "");
		activity.startActivity(intent);
	}
}
