/*
 * Dialog button handler that asks the GiftActivity to send the chosen gift and then closes the
 * dialog.
 */
package com.quavinia.control.activity;

import android.content.DialogInterface;

class DialogConfirmListener implements DialogInterface.OnClickListener {
	final GiftActivity activity;
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.sendGift();
		dialog.dismiss();
	}

	 DialogConfirmListener(GiftActivity giftActivity) {
		this.activity = giftActivity;
		
	}
}
