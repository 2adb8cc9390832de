/*
 * Runnable whose only action is to close SoundPayActivity when it is run.
 */
package com.quavinia.control.activity;

class SoundPayFinishTask implements Runnable {
	final SoundPayActivity activity;
	SoundPayFinishTask(SoundPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.finish();
	}
}
