/*
 * Starts MyPayActivity for a VIP purchase when the dialog's pay option is clicked. It forwards the
 * time, money and three extra strings captured at construction, together with the account screen's
 * from value and fixed type, pic and type-name extras. It then appends an entry to
 * MyLoveApplication.eventBuffer and dismisses the dialog.
 */
package com.quavinia.control.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.quavinia.control.base.MyLoveApplication;

import unnamed.CommonUtils;

class VipPayClickListener implements View.OnClickListener {

	VipPayClickListener(AccountActivity activity,
			String payTime, String payMoney, String str1,
			String str2, String str3, Dialog payDialog) {
		accountActivity = activity;
		time = payTime;
		money = payMoney;
		extra1 = str1;
		extra2 = str2;
		extra3 = str3;
		dialog = payDialog;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(accountActivity, MyPayActivity.class);
		intent.putExtra("from", accountActivity.from);
		intent.putExtra("time", time);
		// The type extra is always "3" for this listener, whatever the time or money.
		intent.putExtra("type", "3");
		intent.putExtra("money", money);
		intent.putExtra("pic", "vip");
		intent.putExtra("typename", "VIP\u4f1a\u5458");
		intent.putExtra("str1", extra1);
		intent.putExtra("str2", extra2);
		intent.putExtra("str3", extra3);
		accountActivity.startActivity(intent);
		// Each entry has the form "letters" + time + "@" + timestamp + "#"; for example, time "12"
		// gives "letters12@" followed by the timestamp and "#", so "#" separates entries in the
		// shared buffer.
		MyLoveApplication.eventBuffer.append("letters" + time + "@"
				+ CommonUtils.getTimeStamp() + "#");
		dialog.dismiss();
	}

	final AccountActivity accountActivity;
	final Dialog dialog;
	final String time;
	final String money;
	final String extra1;
	final String extra2;
	final String extra3;
}
