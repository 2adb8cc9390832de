/*
 * Reports the outcome of a request to NewPhotoWallActivity's handler: 1 on start, 5 on failure, 7
 * on rstcode "1", 9 on rstcode "2" and 6 for any other rstcode. Each answered case puts resultmsg
 * in obj, which the handler shows for codes 6 and 9.
 */
package com.quavinia.control.activity;

import android.os.Message;

import java.util.HashMap;

import unnamed.ResultCallback;

class PhotoWallLoadCallback implements ResultCallback<HashMap<String, String>> {

    final NewPhotoWallActivity activity;

    PhotoWallLoadCallback(NewPhotoWallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        Message message = new Message();
        message.what = 1;
        activity.handler.sendMessage(message);
    }

    @Override
    public void onSuccess(HashMap<String, String> map) {
        if (!map.get("rstcode").equals("1")) {
            Message message = new Message();
            message.obj = map.get("resultmsg");
            // Example: rstcode "2" gives code 9 and the AbActivity jump; rstcode "0" gives code 6
            // with only a toast.
            if (map.get("rstcode").equals("2")) {
                message.what = 9;
            } else {
                message.what = 6;
            }
            activity.handler.sendMessage(message);
        } else {
            Message message = new Message();
            message.obj = map.get("resultmsg");
            // Success leads to handler case 7, which flags the item at requestLock.
            message.what = 7;
            activity.handler.sendMessage(message);
        }
    }

    @Override
    public void onFailure() {
        Message message = new Message();
        message.what = 5;
        activity.handler.sendMessage(message);
    }
}
