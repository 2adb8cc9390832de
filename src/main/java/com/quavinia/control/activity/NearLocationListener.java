/*
 * Receives location fixes for NearActivity. A null location sends 5, shows a toast and stops the
 * client. Otherwise the coordinates are stored as strings and 3 is sent, which lets NearHandler
 * stop the client and start the first request.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

public class NearLocationListener implements BDLocationListener {
    final NearActivity activity;

    public NearLocationListener(NearActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        if (null == location) {
            Message msg = new Message();
            msg.what = 5;
            activity.handler.sendMessage(msg);
            Toast.makeText(activity, "定位失败", Toast.LENGTH_SHORT).show();
            // 结束定位
            if (activity.locationClient != null) {
                activity.locationClient.stop();
            }
        } else {
            // Longitude and latitude are stored before message 3 is sent, so they are in place by
            // the time NearHandler handles it.
            activity.longitude = location.getLongitude() + "";
            activity.latitude = location.getLatitude() + "";
            Message msg = new Message();
            msg.what = 3;
            activity.handler.sendMessage(msg);
        }
    }
}
