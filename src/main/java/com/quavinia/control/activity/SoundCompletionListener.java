package com.quavinia.control.activity;

import android.media.MediaPlayer;

import com.sphwhoney.R;

/**
 * When voice playback ends, sets lbImage on the activity (reached through the handler) back from
 * the image shown during playback to R.drawable.dbf.
 */
class SoundCompletionListener implements MediaPlayer.OnCompletionListener{

	final UserDetailHandler3 handler;
	
	SoundCompletionListener(UserDetailHandler3 handler) {
		this.handler = handler;
	}

	@Override
	public void onCompletion(MediaPlayer player) {
		handler.activity.lbImage.setImageResource(R.drawable.dbf);
	}
	
}
