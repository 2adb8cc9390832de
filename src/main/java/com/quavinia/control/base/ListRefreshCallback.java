/*
 * Handles the poll started by StatusCheckTask. It first clears paused so the next timer tick may
 * poll again. On success it replaces the activity's items with the response's "array", saves
 * "reqtime" under the user's uuid and may play a sound. It then posts code 0 so the handler merges
 * the items in the background.
 */
package com.quavinia.control.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ResultCallback;
import unnamed.UserInfo;

class ListRefreshCallback implements ResultCallback<HashMap<String, Object>> {
    final MainLoveActivity activity;

    ListRefreshCallback(MainLoveActivity a) {
        activity = a;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(HashMap<String, Object> extraMap) {
        activity.paused = false;

        // A non-"1" rstcode, like a failure, resets lastOrder to an empty string and posts
        // nothing.
        if (!extraMap.get("rstcode").equals("1")) {
            activity.lastOrder = "";

        } else {
            if (activity.items != null) {
                activity.items.clear();
            }

            String order = (String) extraMap.get("reqtime");

            // This saved reqtime is what StatusCheckTask reads back into lastId before the next
            // poll.
            activity.prefsEditor.putString(activity.uuid, order);
            activity.prefsEditor.commit();

            ArrayList<UserInfo> list = (ArrayList<UserInfo>) extraMap.get("array");
            if (list != null && list.size() != 0) {
                activity.items.addAll(list);

                SharedPreferences prefs = activity.getSharedPreferences("mylove", Context.MODE_PRIVATE);
                // The sound plays only when new items arrived and the "<uuid>status1" preference
                // is "1"; an unset key counts as "0".
                boolean sound = prefs.getString(activity.uuid + "status1", "0").equals("1") ? true : false;

                if (sound)
                    activity.playNotifySound();
            }

            // Code 0 is posted even for an empty array; the handler then starts no merge thread.
            Message msg = new Message();
            msg.what = 0;
            activity.handler.sendMessage(msg);
        }
    }

    @Override
    public void onFailure() {
        activity.lastOrder = "";
        activity.paused = false;
    }
}
