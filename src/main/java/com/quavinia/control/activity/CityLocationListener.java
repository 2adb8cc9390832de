/*
 * Receives a location fix for CityActivity and stops further updates. It shortens the province
 * name, shows it in locationView and offers it through showLocationDialog.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

public class CityLocationListener implements BDLocationListener {
    final CityActivity activity;

    public CityLocationListener(CityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        if (activity.locationClient != null) {
            activity.locationClient.stop();
        }
        // Hides loading before the result is checked, a null fix included.
        Message message = new Message();
        message.what = 5;
        activity.uiHandler.sendMessage(message);
        // A null fix and an empty province name both end in the same failure toast.
        if (location == null) {
            Toast.makeText(activity, "定位失败", Toast.LENGTH_SHORT).show();
        } else {
            if (TextUtils.isEmpty(location.getProvince())) {
                Toast.makeText(activity, "定位失败", Toast.LENGTH_SHORT).show();
            } else {
                // The name is cut at the last occurrence of its suffix, so "广东省" becomes "广东" and
                // "北京市" becomes "北京". "省" is checked before "市", so only the first suffix that
                // matches is removed.
                if (location.getProvince().contains("省")) {
                    activity.locationView.setText(location.getProvince().substring(0,
                            location.getProvince().lastIndexOf("省")));
                    activity.showLocationDialog(location.getProvince().substring(0,
                            location.getProvince().lastIndexOf("省")));
                } else if (location.getProvince().contains("市")) {
                    activity.locationView.setText(location.getProvince().substring(0,
                            location.getProvince().lastIndexOf("市")));
                    activity.showLocationDialog(location.getProvince().substring(0,
                            location.getProvince().lastIndexOf("市")));
                } else {
                    // Names with neither suffix are shown and offered unchanged.
                    activity.locationView.setText(location.getProvince());
                    activity.showLocationDialog(location.getProvince());
                }
            }
        }
    }
}
