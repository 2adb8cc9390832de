/*
 * Receives fixes from the application's location client. Only the first fix is used, because the
 * client is stopped as soon as one arrives.
 */
package com.quavinia.control.base;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/**
 * Takes the application's location fix: stops the client, then stores the coordinates ("la",
 * "lo") and the address text ("locdetail", and "loc", which login sends) in prefs "mylove", where
 * the screens read them.
 */
public class LocationSaveListener implements BDLocationListener {
	final MyLoveApplication application;

	public LocationSaveListener(MyLoveApplication application) {
		this.application = application;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		// The client is stopped before the null check, so even an empty callback ends the request,
		// and the stored values stay as they were.
		application.locationClient.stop();
		if (location == null) {
			return;
		}
		// Coordinates are written as decimal strings, for example 39.9 becomes "39.9". A null
		// address is stored as an empty string, and commit writes synchronously.
		application.getSharedPreferences("mylove", Context.MODE_PRIVATE).edit()
				.putString("la", location.getLatitude() + "")
				.putString("lo", location.getLongitude() + "")
				.putString("locdetail", location.getAddrStr() == null ? "" : location.getAddrStr())
				.putString("loc", location.getAddrStr() == null ? "" : location.getAddrStr())
				.commit();
	}
}
