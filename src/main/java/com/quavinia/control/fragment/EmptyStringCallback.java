/*
 * ResultCallback whose three hooks do nothing, for string requests whose start, result and failure
 * need no reaction in the interface.
 */
package com.quavinia.control.fragment;

import unnamed.ResultCallback;

class EmptyStringCallback implements ResultCallback<String>{
	final InfoActivity activity;
	
	EmptyStringCallback(InfoActivity activity) {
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
