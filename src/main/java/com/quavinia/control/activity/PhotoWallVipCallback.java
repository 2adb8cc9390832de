/*
 * Refreshes the photo wall's vip value: code 1 on start, 300 after storing vip in selectedType
 * when rstcode is "1", 200 for any other rstcode and 400 on failure. The handler redraws the grid
 * only for 300.
 */
package com.quavinia.control.activity;

import java.util.HashMap;

import unnamed.ResultCallback;

class PhotoWallVipCallback implements ResultCallback<HashMap<String, String>> {

    final NewPhotoWallActivity activity;

    PhotoWallVipCallback(NewPhotoWallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.handler.sendEmptyMessage(1);
    }

    @Override
    public void onSuccess(HashMap<String, String> map) {
        if (!map.get("rstcode").equals("1")) {
            activity.handler.sendEmptyMessage(200);
        } else {
            String vip = map.get("vip");
            activity.selectedType = vip;
            activity.handler.sendEmptyMessage(300);
        }
    }

    @Override
    public void onFailure() {
        activity.handler.sendEmptyMessage(400);
    }
}
