/*
 * Only a reply with rstcode "1" has any effect. It stores the array as recordTexts and then posts
 * message 4, so the handler builds the list from the new texts. Start, refusal and failure send
 * nothing, which leaves the list view as it was.
 */
package com.quavinia.control.activity;

import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ResultCallback;

/**
 * Purchase records: 4 with recordTexts filled; a refused or failed request leaves the list empty.
 */
class PowerRecordsCallback implements ResultCallback<HashMap<String, Object>> {
    final PowerActivity activity;

    PowerRecordsCallback(PowerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(HashMap<String, Object> result) {
        if (result.get("rstcode").equals("1")) {
            activity.recordTexts = (ArrayList<String>) result.get("array");
            Message msg = new Message();
            msg.what = 4;
            activity.handler.sendMessage(msg);
        }
    }

    @Override
    public void onFailure() {
    }
}
