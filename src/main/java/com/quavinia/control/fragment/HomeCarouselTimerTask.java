/*
 * Timer task that steps the banner carousel: it posts message 999 with the index to show, then
 * advances bannerIndex.
 */
package com.quavinia.control.fragment;

import android.os.Message;

import java.util.TimerTask;

class HomeCarouselTimerTask extends TimerTask {
	final HomeActivity1 activity;

	HomeCarouselTimerTask(HomeActivity1 activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Past the end the index wraps to 0. With 3 items the shown sequence is 0, 1, 2, 0, 1.
		// With an empty list every tick posts 0.
		if (activity.bannerIndex < activity.bannerItems.size()) {
			Message msg = new Message();
			msg.what = 999;
			msg.obj = activity.bannerIndex % activity.bannerItems.size();
			activity.uiHandler.sendMessage(msg);
		} else {
			activity.bannerIndex = 0;
			Message msg = new Message();
			msg.what = 999;
			msg.obj = 0;
			activity.uiHandler.sendMessage(msg);
		}
		activity.bannerIndex++;
	}
}
