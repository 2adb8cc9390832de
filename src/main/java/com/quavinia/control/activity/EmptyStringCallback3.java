/*
 * String-typed ResultCallback whose start, success and failure hooks are all empty, so the outcome
 * of the request it is passed to is dropped.
 */
package com.quavinia.control.activity;

import unnamed.ResultCallback;

class EmptyStringCallback3 implements ResultCallback<String> {

	EmptyStringCallback3(UserDetailActivity2 ctx) {
		this.ctx = ctx;
	}
	final UserDetailActivity2 ctx;
	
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
