/*
 * A result callback whose start, success and failure steps all do nothing, so a request sent with
 * it leaves the screen unchanged.
 */
package com.quavinia.control.activity;

import unnamed.ResultCallback;

class PicsDetailEmptyCallback implements ResultCallback<String> {
	final PicsDetailActivity activity;

	PicsDetailEmptyCallback(PicsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onSuccess(String result) {

	}

	@Override
	public void onFailure() {

	}
}
