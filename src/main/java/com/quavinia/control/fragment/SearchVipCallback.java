/*
 * Loads the banner entries and the VIP flag for SearchActivity: filterItems and searchType are
 * stored before message 14 shows the banner, while a failure (12) or a non-"1" rstcode (13) hides
 * the pager.
 */
package com.quavinia.control.fragment;

import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ResultCallback;

class SearchVipCallback implements ResultCallback<HashMap<String, Object>>{

    private final SearchActivity activity;

    SearchVipCallback(SearchActivity activity){
        this.activity = activity;
    }

    @Override
    public void onStart() {
        Message message = new Message();
        // SearchHandler has no case for 11, so the start of this request changes nothing on
        // screen.
        message.what = 11;
        activity.handler.sendMessage(message);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(final HashMap<String, Object> result) {
        if(!result.get("rstcode").equals("1")){
            Message message = new Message();
            message.what = 13;
            activity.handler.sendMessage(message);
        }else{
            // searchType, taken from "vip", is what the VipOpenInfo listeners compare with "2"
            // before opening their screens.
            activity.filterItems = (ArrayList) result.get("array");
            activity.searchType = (String) result.get("vip");
            Message message = new Message();
            message.what = 14;
            activity.handler.sendMessage(message);
        }
    }

    @Override
    public void onFailure() {
        Message message = new Message();
        message.what = 12;
        activity.handler.sendMessage(message);
    }
}
