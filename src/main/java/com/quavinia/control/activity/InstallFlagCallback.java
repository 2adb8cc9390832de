/*
 * Clears the "isInstall" flag through the GuideActivity's config editor once the server answers
 * with code "1". Start, failure and any other code leave the flag unchanged.
 */
package com.quavinia.control.activity;

import java.util.HashMap;

import unnamed.ResultCallback;

class InstallFlagCallback implements ResultCallback<HashMap<String, Object>> {
	final GuideActivity activity;
	@Override
	public void onFailure() {
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(HashMap<String, Object> result) {
		// The null check comes before equals, so a reply without "rstcode" is ignored instead of
		// throwing.
		if (result.get("rstcode") != null && result.get("rstcode").equals("1")) {
			activity.configEditor.putBoolean("isInstall", false);
			activity.configEditor.commit();
		}
	}

	 InstallFlagCallback(GuideActivity guideactivity) {
		this.activity = guideactivity;
		
	}
}
