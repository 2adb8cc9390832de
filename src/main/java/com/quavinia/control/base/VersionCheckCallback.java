/*
 * Reports the update check that MainLoveActivity.checkUpdate starts.
 */
package com.quavinia.control.base;

import android.os.Message;

import java.util.HashMap;

import unnamed.Profile;
import unnamed.ResultCallback;

/**
 * Keeps the update info in configHelper and asks the handler for the update dialog (8); other
 * codes (9) and failures (10) only end the wait.
 */
class VersionCheckCallback implements ResultCallback<HashMap<String, Object>> {
    final MainLoveActivity activity;

    VersionCheckCallback(MainLoveActivity a) {
        activity = a;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(HashMap<String, Object> map) {
        Message msg = new Message();
        if (map.get("rstcode").equals("1")) {
            // Stored before message 8 is sent, so the handler finds the update info.
            // ApkDownloadThread later reads its download URL.
            activity.configHelper = (Profile) map.get("bean");
            msg.what = 8;
        } else {
            msg.what = 9;
        }
        activity.handler.sendMessage(msg);
    }

    @Override
    public void onFailure() {
        Message msg = new Message();
        msg.what = 10;
        activity.handler.sendMessage(msg);
    }
}
