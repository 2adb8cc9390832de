/*
 * Positive button of the upgrade prompt. With no network it shows a retry toast; otherwise it
 * shows the progress dialog built by handler case 8 and starts the download thread.
 */
package com.quavinia.control.activity;

import android.content.DialogInterface;

import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

import unnamed.NetworkUtils;

class UpgradeClickListener implements DialogInterface.OnClickListener {
	final SetActivityHandler handler;

	UpgradeClickListener(SetActivityHandler paramSetActivityHandler) {
		this.handler = paramSetActivityHandler;
	}

	@Override
	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
		boolean i = NetworkUtils
				.isNetworkAvailable(this.handler.activity.getApplicationContext());
		// j stays 0, which is the value of Toast.LENGTH_SHORT.
		int j = 0;
		if (!i) {
			NewToast.makeText(this.handler.activity.getApplicationContext(),
					R.drawable.cone, "网络异常，稍后重试", j).show();
		} else {
			handler.activity.progressDialog.show();
			new UpgradeDownloadThread(this).start();
		}
	}
}
