/*
 * Click handler bound to one Account that opens UserDetailActivity with the account's uid as
 * "tuid" and an empty "from" extra.
 */
package com.quavinia.control.fragment;

import android.content.Intent;
import android.view.View;

import com.quavinia.control.activity.UserDetailActivity;

import unnamed.Account;

class HomeUserDetailClickListener implements View.OnClickListener {
	final HomeActivity1 activity;
	/**
	 * Captured at construction, so each listener opens the account it was built with.
	 */
	final Account user;

	HomeUserDetailClickListener(HomeActivity1 activity, Account user) {
		this.activity = activity;
		this.user = user;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, UserDetailActivity.class);
		intent.putExtra("tuid", user.getUid());
		intent.putExtra("from", "");
		activity.startActivity(intent);
	}
}
