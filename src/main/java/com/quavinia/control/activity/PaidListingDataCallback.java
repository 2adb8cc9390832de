/*
 * Feeds the paid-listing request results into PaidListingActivity. On error it leaves a message in
 * nameFilter and sends code 2; on success it records paging fields, appends the new items and
 * sends code 3. onFailure sends code 1, and PaidListingHandler reacts to all of them.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

class PaidListingDataCallback implements unnamed.ResultCallback<HashMap<String, Object>> {
    final PaidListingActivity activity;

    PaidListingDataCallback(PaidListingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // The progress dialog appears only while mode is 0. PaidListingRefreshListener sets mode
        // to 0 on refresh, and PaidListingHandler sets it to 1 after a successful load, so loading
        // more pages shows no dialog.
        if (activity.mode == 0) {
            Message msg = new Message();
            msg.what = 0;
            activity.handler.sendMessage(msg);
        }
    }

    @Override
    public void onSuccess(HashMap<String, Object> t) {
        if (!t.get("rstcode").equals("1")) {

            if (!TextUtils.isEmpty((String) t.get("rsttext"))
                    && !t.get("rsttext").equals("null")) {
                // nameFilter doubles as the error-message carrier read by case 2 of the handler.
                activity.nameFilter = (String) t.get("rsttext");
            } else {
                activity.nameFilter = "获取数据失败，请稍后重试";
            }
            Message msg = new Message();
            msg.what = 2;
            activity.handler.sendMessage(msg);
        } else {
            // pageToken is later compared with page by PaidListingRefreshListener.onLoadMore, and
            // pageKey drives the rank text and the detail screen's extra.
            activity.pageToken = (String) t.get("m");
            activity.pageKey = (String) t.get("myrank");
            ArrayList t1 = (ArrayList) t
                    .get("array");
            if (t1 != null) {
                // Items are appended rather than replaced, so pages accumulate; a refresh clears
                // the list before reloading.
                activity.items.addAll(t1);
            }
            Message msg = new Message();
            msg.what = 3;
            activity.handler.sendMessage(msg);

        }
    }

    @Override
    public void onFailure() {
        Message msg = new Message();
        msg.what = 1;
        activity.handler.sendMessage(msg);

    }

}
