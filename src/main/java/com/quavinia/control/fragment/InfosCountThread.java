package com.quavinia.control.fragment;

import android.os.Message;
import android.text.TextUtils;

import java.util.List;

import unnamed.UserInfo;

/**
 * Sums the unread counts of the new contacts (type "1") and of the replied ones (type "2") and
 * sends them to the handler as code 1, in arg1 and arg2.
 */
class InfosCountThread extends Thread {
	final InfosActivity activity;

	InfosCountThread(InfosActivity activity) {
		this.activity = activity;
	}

	private int unread(String type) {
		int total = 0;
		List<UserInfo> list = activity.activityHelper.getListsByType(activity.uuid, type);
		for (UserInfo item : list) {
			if (!TextUtils.isEmpty(item.getCompany()) && TextUtils.isDigitsOnly(item.getCompany())) {
				total += Integer.parseInt(item.getCompany());
			}
		}
		return total;
	}

	@Override
	public void run() {
		Message msg = new Message();
		msg.what = 1;
		msg.arg1 = unread("1");
		msg.arg2 = unread("2");
		activity.handler.sendMessage(msg);
	}
}
