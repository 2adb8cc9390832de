package com.fenvelio.gamestrategy.constant;

import android.content.Context;
import android.os.Build;

/**
 * Loads the native "uninstall" library once, when the class is first used, so that startWork can
 * be called.
 */
public class UninstallObserver {

	static {
		System.loadLibrary("uninstall");
	}

	/**
	 * Starts the native watcher for this app's data directory. Any exception is printed and
	 * swallowed, so the caller never sees a failure.
	 */
	public static void observe(final Context context, final String uid) {
		final int sdk = android.os.Build.VERSION.SDK_INT;
		// The path is built by hand from the package name rather than asked of the Context.
		final String observerPath = "/data/data/" + context.getPackageName();
		try {
			// hands the app's lib, files and lock file paths to the native watcher
			startWork(observerPath + "/lib", uid, sdk, observerPath
					+ "/files", observerPath + "/files/lockFile",
					observerPath);
		} catch (Exception e) {
			e.printStackTrace();
		}

		
	}

	private native static void startWork(String so,
			String uid, int sdk, String apkURL, String apkVersion,
			String apkName);
}
