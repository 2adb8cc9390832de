/*
 * Handles a clear tap on AdlyActivity: stops playback if it is running, deletes the recorded temp
 * file, empties audioUrl and swaps the bottom layout back to the touch layout.
 */
package com.quavinia.control.activity;

import android.view.View;

import java.io.File;

class AdlyClearClickListener implements View.OnClickListener {

	final AdlyActivity activity;

	AdlyClearClickListener(AdlyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.mediaPlayer != null && activity.mediaPlayer.isPlaying()) {
			activity.mediaPlayer.stop();
		} 
		final File file = new File("/sdcard/temp_ly.amr");
		if (file != null) {
			file.delete();
		}
		activity.audioUrl = "";
		activity.bottomLayout.setVisibility(View.GONE);
		activity.touchLayout.setVisibility(View.VISIBLE);
	}
}
