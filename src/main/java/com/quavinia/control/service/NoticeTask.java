package com.quavinia.control.service;

import java.util.TimerTask;

/**
 * Fetches the notices on every timer tick.
 */
class NoticeTask extends TimerTask {
	final Noticeservice service;

	NoticeTask(Noticeservice service) {
		this.service = service;
	}

	@Override
	public void run() {
		service.fetchNotices();
	}
}
