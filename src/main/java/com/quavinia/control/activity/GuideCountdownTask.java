/*
 * Timer tick for GuideActivity. On the first run where tickCount is above 1 and loadCount is still
 * 0, it raises loadCount so this happens only once. It then checks login state and sends 999,
 * which makes GuideHandler cancel the launch timer.
 */
package com.quavinia.control.activity;

import java.util.TimerTask;

class GuideCountdownTask extends TimerTask {
	final GuideActivity activity;
	@Override
	public void run() {
		
		if (this.activity.tickCount > 1 && this.activity.loadCount == 0) {
			this.activity.loadCount++;
			this.activity.checkLoginState();
			this.activity.handler.sendEmptyMessage(999);
		}
		this.activity.tickCount++;
	}

	GuideCountdownTask(GuideActivity guideactivity) {
		this.activity = guideactivity;
		
	}
}
