/*
 * Posts code 4 to the activity's handler for any rstcode and also on failure, so the next screen
 * opens whatever the server answers. onStart does nothing.
 */
package com.quavinia.control.activity;

import java.util.HashMap;

import unnamed.ResultCallback;

class RegistEasyActivity1RequestCallback implements ResultCallback<HashMap<String, String>> {

	final RegistEasyActiviy1 activity;

	RegistEasyActivity1RequestCallback(RegistEasyActiviy1 activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(HashMap<String, String> result) {
		if (!(result.get("rstcode")).equals("1")) {
			activity.handler.sendEmptyMessage(4);
		} else {
			activity.handler.sendEmptyMessage(4);
		}
	}

	@Override
	public void onFailure() {
		activity.handler.sendEmptyMessage(4);
	}
}
