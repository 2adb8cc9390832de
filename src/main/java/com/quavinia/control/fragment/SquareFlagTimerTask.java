/*
 * Timer task that sets SquareActivity1.canPublish to true when it fires, on the timer's thread.
 */
package com.quavinia.control.fragment;

import java.util.TimerTask;

class SquareFlagTimerTask extends TimerTask {
	final SquareActivity1 activity;

	SquareFlagTimerTask(SquareActivity1 activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.canPublish = true;
	}
}
