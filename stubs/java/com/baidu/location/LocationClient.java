// Stand-in for LocationClient of the Baidu location SDK.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * start() hands one fix to the registered listeners on the main looper, read from the system
 * properties mylove.lat, mylove.lng and mylove.province.
 */
public class LocationClient {

    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private LocationClientOption option = new LocationClientOption();

    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                deliver();
            }
        });
    }

    public void stop() {
        started = false;
    }

    private void deliver() {
        if (!started) {
            return;
        }
        // The province is filled only when addrType is "all", as the SDK gives address fields only
        // when asked. A start() followed by stop() before this runs delivers nothing.
        BDLocation location = new BDLocation(
                Double.parseDouble(System.getProperty("mylove.lat", "39.9042")),
                Double.parseDouble(System.getProperty("mylove.lng", "116.4074")),
                "all".equals(option.addrType) ? System.getProperty("mylove.province", "北京市") : null);
        for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
            listener.onReceiveLocation(location);
        }
    }
}
