/*
 * Reads the region asset on its own thread and reports the outcome to the activity's uiHandler. It
 * sends what 0 when provinces were found, 1 when the list is null or empty, and 2 when opening or
 * parsing threw.
 */
package com.quavinia.control.activity;

import android.content.res.AssetManager;
import android.os.Message;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import com.quavinia.control.base.MyLoveApplication;

import unnamed.RegionXmlParser;

/**
 * Parses assets/area.xml off the main thread into provinces and a city map, and shares both
 * through MyLoveApplication.
 */
class AreaLoadThread extends Thread {
    final CityActivity activity;

    AreaLoadThread(CityActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        super.run();
        AssetManager am = activity.getAssets();
        try {
            InputStream is = am.open("area.xml");
            HashMap<String, Object> map = RegionXmlParser.parseRegions(is);
            // The parser's map holds the province list under "province" and the city map under
            // "city". Both are written to the activity before the check, so the handler reads them
            // from there.
            activity.cityItems = (ArrayList) map.get("province");
            activity.cityMap = (HashMap) map.get("city");
            if (activity.cityItems == null || activity.cityItems.size() == 0) {
                Message message = new Message();
                message.what = 1;
                activity.uiHandler.sendMessage(message);
            } else {
                // Only a non-empty result is published application-wide, so an empty parse leaves
                // lists already stored there in place.
                MyLoveApplication.provinces = activity.cityItems;
                MyLoveApplication.cities = activity.cityMap;
                Message message = new Message();
                message.what = 0;
                activity.uiHandler.sendMessage(message);
            }
        } catch (Throwable e) {
            Message message = new Message();
            message.what = 2;
            activity.uiHandler.sendMessage(message);
        }
    }
}
