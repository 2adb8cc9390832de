/*
 * Keeps the locked item that was tapped and passes its private type, price, message and picture id
 * to the activity's state dialog, so the dialog can offer the matching unlock.
 */
package com.quavinia.control.activity;

import android.view.View;

import unnamed.PicItem;

/**
 * Tap on a locked picture: a VIP-only one ("1") offers the VIP page, a paid one ("2") offers to
 * unlock it with its price.
 */
class PicsDetailPicClickListener implements View.OnClickListener {
	final PicsDetailActivity activity;
	final PicItem item;

	PicsDetailPicClickListener(PicsDetailActivity activity, PicItem item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		activity.showStateDialog(item.getPrivateType(), item.getPrice(), item.getMessage(), item.getPicId());
	}
}
