/*
 * Fetches the VIP status for the picture detail screen. It posts 3 on start, 200 on an error
 * reply, 400 on a failure, and 300 after storing the vip value.
 */
package com.quavinia.control.activity;

import java.util.HashMap;

import unnamed.ResultCallback;

/**
 * 获取vip状态的回调
 */
class PicsDetailVipStatusCallback implements ResultCallback<HashMap<String, String>> {
	final PicsDetailActivity activity;

	PicsDetailVipStatusCallback(PicsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		activity.handler.sendEmptyMessage(3);
	}

	@Override
	public void onSuccess(HashMap<String, String> result) {
		if (!result.get("rstcode").equals("1")) {
			activity.handler.sendEmptyMessage(200);
		} else {
			String vip = result.get("vip");
			// vipStatus is set before posting, so it is already in place when handler code 300
			// calls requestDelete.
			activity.vipStatus = vip;
			activity.handler.sendEmptyMessage(300);
		}
	}

	@Override
	public void onFailure() {
		activity.handler.sendEmptyMessage(400);
	}
}
