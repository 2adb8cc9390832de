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
		// isLoading is set before the request, as HomeListCallback clears it again on a result or
		// a failure, which can come before this thread goes on.
		if (!activity.isLoading) {
			activity.isLoading = true;
			activity.loadRankings();
		}
	}
}
