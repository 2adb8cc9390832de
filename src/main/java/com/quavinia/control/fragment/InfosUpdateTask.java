package com.quavinia.control.fragment;

import java.util.TimerTask;

/**
 * Recounts the unread letters on every tick.
 */
class InfosUpdateTask extends TimerTask {
	final InfosActivity activity;

	InfosUpdateTask(InfosActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.startBackgroundTask();
	}
}
