package com.quavinia.control.fragment;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import unnamed.LocationInfo;

/**
 * Code 0 shows the greeting hint above the tabs, code 1 the unread counts on the first two tabs.
 */
class InfosHandler extends Handler {
	final InfosActivity activity;

	InfosHandler(InfosActivity activity) {
		this.activity = activity;
	}

	private void showCount(TextView badge, int count) {
		if (count > 0) {
			badge.setVisibility(View.VISIBLE);
			badge.setText(String.valueOf(count));
		} else {
			badge.setVisibility(View.GONE);
		}
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			LocationInfo hint = (LocationInfo) msg.obj;
			if (hint != null && !TextUtils.isEmpty(hint.getLongitude())) {
				activity.topLayout.setVisibility(View.VISIBLE);
				activity.tipText.setText(hint.getLongitude());
			} else {
				activity.topLayout.setVisibility(View.GONE);
			}
			break;
		case 1:
			showCount(activity.badgeCount1, msg.arg1);
			showCount(activity.badgeCount2, msg.arg2);
			break;
		}
	}
}
