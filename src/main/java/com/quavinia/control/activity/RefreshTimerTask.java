/*
 * Runs on the Timer thread: each tick reloads lastMsgId from the "<uuid>_<tuid>" preference and
 * calls refreshChat only when refreshPending is set.
 */
package com.quavinia.control.activity;

import java.util.TimerTask;

/**
 * 刷新任务
 */
class RefreshTimerTask extends TimerTask {
	
	private final ChatActivity activity;
	
	/**
	 * 构造方法
	 * @param activity Activity引用
	 */
	RefreshTimerTask(ChatActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * 任务执行逻辑的实现方法
	 */
	public void run() {
		
		activity.lastMsgId = activity.prefs.getString(activity.uuid + "_" + activity.tuid, "");

		if (activity.refreshPending) {
			// Clearing the flag first makes ticks that fire before the callback resets it skip the
			// refresh.
			activity.refreshPending = false;
			activity.refreshChat();
			
		}
		
	}
	
}
