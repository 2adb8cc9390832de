/*
 * Dialog button handler that only closes its own dialog and leaves the gift screen as it was.
 */
package com.quavinia.control.activity;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
	final GiftActivity activity;
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	 DialogDismissListener(GiftActivity giftActivity) {
		this.activity = giftActivity;
		
	}
}
