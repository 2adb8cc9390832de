/*
 * Callback for a request with a String result that ignores start, success and failure, so the
 * caller gets no feedback.
 */
package com.quavinia.control.fragment;

import unnamed.ResultCallback;

class HomeEmptyCallback implements ResultCallback<String> {
	final HomeActivity1 activity;

	HomeEmptyCallback(HomeActivity1 activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onSuccess(String paramMap) {
	}

	@Override
	public void onFailure() {

	}
}
