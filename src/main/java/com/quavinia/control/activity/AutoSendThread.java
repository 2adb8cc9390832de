/*
 * Runs one cache update off the UI thread, passing list type "3" and the chat activity's tuid and
 * uuid to cacheHelper2.updateListType.
 */
package com.quavinia.control.activity;

class AutoSendThread extends Thread{
	final ChatHandler activity;
	
	AutoSendThread(ChatHandler handler) {
		activity = handler;
	}
	
	public void run() {
		super.run();
		activity.activity.cacheHelper2.updateListType("3", activity.activity.tuid, activity.activity.uuid);
	}
}
