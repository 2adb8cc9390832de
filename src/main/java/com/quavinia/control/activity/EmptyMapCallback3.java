/*
 * Map-typed ResultCallback whose start, success and failure hooks are all empty, so the result of
 * the request is discarded and the held activity is never read.
 */
package com.quavinia.control.activity;

import java.util.HashMap;

import unnamed.ResultCallback;

class EmptyMapCallback3 implements ResultCallback<HashMap<String,String>> {

	EmptyMapCallback3(UserDetailActivity2 ctx) {
		this.ctx = ctx;
	}
	final UserDetailActivity2 ctx;
	
	@Override
	public void onStart() {

	}
	@Override
	public void onSuccess(HashMap<String,String> result) {

	}
	@Override
	public void onFailure() {

	}
}
