/*
 * Click handler bound to one AddressInfo. It stores cardHotspot3 as pendingImage and the item's
 * street as pendingKey on HomeActivity1, then calls access$6100 with the item.
 */
package com.quavinia.control.fragment;

import android.view.View;

import unnamed.AddressInfo;

class HomeItemClickListener implements View.OnClickListener {
	final HomeActivity1 activity;
	final AddressInfo item;

	HomeItemClickListener(HomeActivity1 activity, AddressInfo item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		activity.pendingImage = activity.cardHotspot3;
		activity.pendingKey = item.getStreet();
		HomeActivity1.access$6100(activity, item);
	}
}
