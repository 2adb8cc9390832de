package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import unnamed.ShopInfo;

class ButifulAltItemClickListener implements AdapterView.OnItemClickListener {
	
	final ButifulActivity_ activity;
	
	ButifulAltItemClickListener(ButifulActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(activity, UserDetailActivity.class);
		// The position indexes rankItems directly, so the list must match the adapter rows; the
		// cast fails if an element is not a ShopInfo.
		intent.putExtra("tuid", activity.rankItems.get(position).getShopName());
		intent.putExtra("from", "");
		activity.startActivity(intent);
	}

}
