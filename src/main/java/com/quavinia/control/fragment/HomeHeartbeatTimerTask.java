/*
 * On each timer tick it posts empty message 9 to HomeActivity1's uiHandler, so the message is
 * handled on the handler's thread.
 */
package com.quavinia.control.fragment;

import java.util.TimerTask;

class HomeHeartbeatTimerTask extends TimerTask {
	final HomeActivity1 activity;

	HomeHeartbeatTimerTask(HomeActivity1 activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.uiHandler.sendEmptyMessage(9);
	}
}
