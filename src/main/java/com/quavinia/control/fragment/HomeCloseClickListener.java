/*
 * Close-button handler that hides noticeLayout, clears rollActive and stops both timer pairs on
 * HomeActivity1.
 */
package com.quavinia.control.fragment;

import android.view.View;

class HomeCloseClickListener implements View.OnClickListener {
	final HomeActivity1 activity;

	HomeCloseClickListener(HomeActivity1 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.noticeLayout.setVisibility(View.GONE);
		activity.rollActive = false;
		// Each task and timer is cancelled and then nulled, so a second click skips it. A
		// cancelled Timer cannot schedule again, so restarting needs new ones.
		if (activity.rollTask != null) {
			activity.rollTask.cancel();
			activity.rollTask = null;
		}
		if (activity.rollTimer != null) {
			activity.rollTimer.cancel();
			activity.rollTimer = null;
		}
		if (activity.pollTask != null) {
			activity.pollTask.cancel();
			activity.pollTask = null;
		}
		if (activity.pollTimer != null) {
			activity.pollTimer.cancel();
			activity.pollTimer = null;
		}
	}
}
