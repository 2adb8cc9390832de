/*
 * Negative button of the upgrade prompt. Its handler does nothing, so choosing it only closes the
 * dialog and skips the upgrade.
 */
package com.quavinia.control.activity;

import android.content.DialogInterface;

class SkipUpgradeClickListener implements DialogInterface.OnClickListener {
	final SetActivityHandler handler;

	SkipUpgradeClickListener(SetActivityHandler paramSetActivityHandler) {
		this.handler = paramSetActivityHandler;
	}

	@Override
	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
	}
}
