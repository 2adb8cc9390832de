/*
 * Fetches the gift archive for the account on a background thread and unpacks it. A null path from
 * the download means there is nothing to unpack, and the thread simply ends. Unzip errors are
 * printed and otherwise ignored, so no caller hears of a failure.
 */
package com.quavinia.control.activity;

import java.io.File;

import unnamed.ApiClient3;
import unnamed.FileUtils;

/**
 * Downloads the gift pictures named by the config ("rsurl", a zip) and unpacks them into
 * /sdcard/.gift/, where FileUtils.loadGiftBitmap reads them.
 */
class GiftRefreshThread extends Thread {

	final GuideHandler handler;

	GiftRefreshThread(GuideHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		super.run();
		String path = ApiClient3.downloadToCache(handler.activity.appConfig.getAccountId());
		if (path == null) {
			return;
		}
		try {
			FileUtils.unzip(new File(path), "/sdcard/.gift/");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
