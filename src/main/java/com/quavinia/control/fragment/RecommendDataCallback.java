/*
 * Refills HomeActivity2's galleryItems from a request and posts message 8. Both success and
 * failure clear isLoading, the flag OnceInitTask sets before it calls loadGalleryData.
 */
package com.quavinia.control.fragment;

import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ResultCallback;

class RecommendDataCallback implements ResultCallback<HashMap<String, Object>> {

    final HomeActivity2 activity;

    RecommendDataCallback(HomeActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(HashMap<String, Object> object) {
        activity.isLoading = false;
        // A reply with rstcode other than "1" posts nothing; isLoading has already been cleared
        // above.
        if (object.get("rstcode").equals("1")) {
            ArrayList arrayList = (ArrayList) object
                    .get("array");
            // Without an array the old items stay, but message 8 is still sent.
            if (arrayList != null) {
                activity.galleryItems.clear();
                activity.galleryItems.addAll(arrayList);
            }
            Message msg = new Message();
            msg.what = 8;
            activity.handler.sendMessage(msg);
        }
    }

    @Override
    public void onFailure() {
        activity.isLoading = false;

    }
}
