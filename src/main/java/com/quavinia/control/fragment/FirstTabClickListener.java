package com.quavinia.control.fragment;

import android.view.View;

import unnamed.AddressInfo;

class FirstTabClickListener implements View.OnClickListener {
	final HomeActivity1 activity;
	final AddressInfo user;

	FirstTabClickListener(final HomeActivity1 activity,
			final AddressInfo user) {
		this.activity = activity;
		this.user = user;
	}

	/**
	 * pendingImage and pendingKey are set before sendCardAction, so that call reads them.
	 */
	public void onClick(View v) {
		activity.pendingImage = activity.firstTab;
		activity.pendingKey = user.getStreet();
		activity.sendCardAction(user);
	}
}
