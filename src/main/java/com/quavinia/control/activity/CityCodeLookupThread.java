/*
 * Finds a province id by its display name on a worker thread. It stores the name and id on the
 * activity, then posts what 4 so CityActivityHandler can return them as the result.
 */
package com.quavinia.control.activity;

import android.os.Message;

import unnamed.CityItem2;

class CityCodeLookupThread extends Thread {
    final CityActivity activity;
    final String cityName;

    CityCodeLookupThread(CityActivity activity, String cityName) {
        super();
        this.activity = activity;
        this.cityName = cityName;
    }

    @Override
    public void run() {
        for (int i = 0; i < activity.cityMap.size(); i++) {
            CityItem2 locationItem = activity.cityItems.get(i);
            // locationName is overwritten on each pass, so when the loop breaks on a match it
            // holds the matched name.
            activity.locationName = locationItem.getName();
            if (cityName.equals(activity.locationName)) {
                activity.locationCity = locationItem.getId();
                break;
            }
        }
        Message message = new Message();
        message.what = 4;
        activity.uiHandler.sendMessage(message);
    }
}
