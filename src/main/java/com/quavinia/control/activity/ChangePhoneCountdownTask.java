/*
 * Runs on the Timer's thread and only posts code 7 each time it fires, so the countdown text is
 * changed on the handler's thread.
 */
package com.quavinia.control.activity;

import android.os.Message;

import java.util.TimerTask;

class ChangePhoneCountdownTask extends TimerTask {
	
	final ChangePhone phone;
	
	ChangePhoneCountdownTask(ChangePhone phone) {
		this.phone = phone;
	}
	
	@Override
	public void run() {
		Message msg = new Message();
		msg.what = 7;
		phone.uiHandler.sendMessage(msg);
	}

}
