/*
 * Result callback for a GuideActivity request. It ignores start, failure and success, so the
 * request has no effect on the screen.
 */
package com.quavinia.control.activity;

import java.util.HashMap;

import unnamed.ResultCallback;

class EmptyGuideCallback implements ResultCallback<HashMap<String, Object>> {
	final GuideActivity activity;
	@Override
	public void onFailure() {
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(HashMap<String, Object> result) {
	}

	EmptyGuideCallback(GuideActivity guideactivity) {
		this.activity = guideactivity;
		
	}
}
