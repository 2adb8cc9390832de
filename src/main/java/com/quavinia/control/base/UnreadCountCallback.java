/*
 * Reports the unread-count poll to MainLoveActivity's handler, after storing the value the handler
 * needs in the activity.
 */
package com.quavinia.control.base;

import android.os.Message;

import java.util.HashMap;

import unnamed.ResultCallback;

/**
 * Puts the unread count on the badge (99); a refused request shows its text (1), a failed one
 * the failure text (2).
 */
class UnreadCountCallback implements ResultCallback<HashMap<String, String>> {
    final MainLoveActivity activity;

    UnreadCountCallback(MainLoveActivity a) {
        activity = a;
    }

    /**
     * Sends no start message, so the repeated poll shows no loading state.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(HashMap<String, String> map) {
        Message msg = new Message();
        if (map.get("rstcode").equals("1")) {
            // Parsed from the "count" string, for example "3" becomes 3. A count that is not a
            // number throws NumberFormatException.
            activity.selectedIndex = Integer.valueOf(map.get("count"));
            msg.what = 99;
        } else {
            activity.tempValue = map.get("rsttext");
            msg.what = 1;
        }
        activity.handler.sendMessage(msg);
    }

    @Override
    public void onFailure() {
        Message msg = new Message();
        msg.what = 2;
        activity.handler.sendMessage(msg);
    }
}
