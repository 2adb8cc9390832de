package com.quavinia.control.fragment;

import java.util.TimerTask;

/**
 * Periodically requests rankings, with at most one request pending at a time.
 */
class HomeRefreshTimerTask extends TimerTask {
	final HomeActivity1 activity;

	HomeRefreshTimerTask(HomeActivity1 activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// isLoading is cleared again by HomeListCallback on a result or a failure.
		if (!activity.isLoading) {
			activity.loadRankings();
			activity.isLoading = true;
		}
	}
}
