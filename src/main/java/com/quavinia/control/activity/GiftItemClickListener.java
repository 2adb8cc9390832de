/*
 * When a gift row is tapped, this reads the giftItems entry at that position. One value opens the
 * count picker, and two others are stored as giftId and selectedCount. The tapped index must lie
 * within giftItems.
 */
package com.quavinia.control.activity;

import android.view.View;
import android.widget.AdapterView;

class GiftItemClickListener implements AdapterView.OnItemClickListener {
	final GiftActivity activity;
	@Override
	public void onItemClick(final AdapterView<?> parent, View view, int index,
			long id) {
		activity.showCountPicker(activity.giftItems.get(index).getSoundEnabled());
		activity.giftId = activity.giftItems.get(index).getNotifyEnabled();
		activity.selectedCount = activity.giftItems.get(index).getLanguage();
	}

	GiftItemClickListener(GiftActivity giftActivity) {
		this.activity = giftActivity;
		
	}
}
