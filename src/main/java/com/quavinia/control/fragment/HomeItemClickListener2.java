/*
 * Click handler bound to one AddressInfo. It stores cardHotspot4 as pendingImage and the item's
 * street as pendingKey, then calls access$6100 with the item, as HomeItemClickListener does.
 */
package com.quavinia.control.fragment;

import android.view.View;

import unnamed.AddressInfo;

class HomeItemClickListener2 implements View.OnClickListener {
	final HomeActivity1 activity;
	final AddressInfo item;

	HomeItemClickListener2(HomeActivity1 activity, AddressInfo item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		activity.pendingImage = activity.cardHotspot4;
		activity.pendingKey = item.getStreet();
		HomeActivity1.access$6100(activity, item);
	}
}
