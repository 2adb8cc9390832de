/*
 * Runs on a Timer thread and posts message 7 to FindPwdActivity's handler each time it fires, so
 * the countdown is drawn on the handler's thread and not on the timer thread.
 */
package com.quavinia.control.activity;

import android.os.Message;

import java.util.TimerTask;

class FindPwdCountdownTask extends TimerTask {

	FindPwdCountdownTask(FindPwdActivity findPwdActivity) {
		activity = findPwdActivity;
	}

	@Override
	public void run() {
		Message tmpMsg = new Message();
		tmpMsg.what = 7;
		activity.handler.sendMessage(tmpMsg);
	}

	final FindPwdActivity activity;
}
