/*
 * Click handler for a VIP pay dialog. It opens MyPayActivity with the given time and money, type
 * "3" and the activity's "from" value, appends an event record to the application's event log, and
 * then closes the dialog.
 */
package com.quavinia.control.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.quavinia.control.base.MyLoveApplication;

import unnamed.CommonUtils;

class VipPayClickListener2 implements View.OnClickListener {
	final AccountActivity activity;
	final String time;
	final String money;
	final Dialog dialog;
	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, MyPayActivity.class);
		intent.putExtra("from", this.activity.from);
		intent.putExtra("time", time);
		intent.putExtra("type", "3");
		intent.putExtra("money", money);
		intent.putExtra("pic", "vip");
		intent.putExtra("typename", "VIP会员");
		activity.startActivity(intent);

		// 投递点事件
		MyLoveApplication.eventLog
				.append("letters" +time+ "@" + CommonUtils.getTimeStamp() + "#");

		// The dialog closes only after the pay screen has started and the record has been
		// appended. The record has the form "letters" + time + "@" + timestamp + "#", so time "30"
		// gives letters30@, the timestamp, then "#".
		this.dialog.dismiss();
	}

	 VipPayClickListener2(AccountActivity accountactivity, String s1, String s2, Dialog dialog2) {
		this.activity = accountactivity;
		this.time = s1;
		this.money = s2;
		this.dialog = dialog2;
		
	}
}
