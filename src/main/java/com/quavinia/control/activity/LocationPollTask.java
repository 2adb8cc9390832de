/*
 * Timer task that re-reads the stored coordinates "la" and "lo" while pendingState is below 5.
 * Once both are present it sends 4. When pendingState reaches 5 it sends 5, and GuideHandler stops
 * the poll timer for either message.
 */
package com.quavinia.control.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.TimerTask;

class LocationPollTask extends TimerTask {
	final GuideActivity activity;
	@Override
	public void run() {
		// Each read that finds either coordinate empty raises pendingState. For example, starting
		// from 0, five empty reads bring it to 5, and the next run sends 5.
		if (this.activity.pendingState < 5) {
			SharedPreferences preferences = this.activity.getSharedPreferences("mylove", Context.MODE_PRIVATE);
			this.activity.latitude = preferences.getString("la", "");
			this.activity.longitude = preferences.getString("lo", "");
			if (TextUtils.isEmpty(this.activity.latitude) ||  TextUtils.isEmpty(this.activity.longitude)) {
				this.activity.pendingState++;
			}else {
				this.activity.handler.sendEmptyMessage(4);
			}
			
		}else {
			this.activity.handler.sendEmptyMessage(5);
		}
		
	}

	LocationPollTask(GuideActivity guideactivity) {
		this.activity = guideactivity;
		
	}
}
