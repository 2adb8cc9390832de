/*
 * Click handler that stops the activity's media player, hides the play icon, shows the stop icon
 * and cancels the play timer.
 */
package com.quavinia.control.activity;

import android.view.View;

class AdlyStopListener implements View.OnClickListener {
	final AdlyActivity activity;
	AdlyStopListener(AdlyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View paramView) {
		activity.mediaPlayer.stop();
		activity.playIcon.setVisibility(View.GONE);
		activity.stopIcon.setVisibility(View.VISIBLE);

		activity.playTimer.cancel();
	}
	
}
