/*
 * Click handler bound to one AddressInfo. It stores cardHotspot2 as pendingImage and the user's
 * getStreet() value as pendingKey, then hands that user to HomeActivity1.access$6100.
 */
package com.quavinia.control.fragment;

import android.view.View;

import unnamed.AddressInfo;

class SecondTabClickListener implements View.OnClickListener {
	final HomeActivity1 activity;
	final AddressInfo user;

	SecondTabClickListener(final HomeActivity1 activity,
			final AddressInfo user) {
		this.activity = activity;
		this.user = user;
	}

	public void onClick(View v) {
		activity.pendingImage = activity.cardHotspot2;
		activity.pendingKey = user.getStreet();
		HomeActivity1.access$6100(activity, user);
	}
}
