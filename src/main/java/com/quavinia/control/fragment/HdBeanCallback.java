/*
 * Passes a successful reply's bean to HomeActivity3's uiHandler as message 18, where
 * MainMessageHandler loads its image into flIcon. Start, failure and replies with rstcode other
 * than "1" post nothing.
 */
package com.quavinia.control.fragment;

import android.os.Message;

import java.util.HashMap;

import unnamed.CommentInfo;
import unnamed.ResultCallback;

class HdBeanCallback implements ResultCallback<HashMap<String, Object>> {

    final HomeActivity3 activity;

    HdBeanCallback(HomeActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(HashMap<String, Object> params1) {
        if (params1.get("rstcode").equals("1")) {
            // The bean may be null here; case 18 checks for that before using it.
            CommentInfo bean1 = (CommentInfo) params1.get("bean");
            Message msg = new Message();
            msg.what = 18;
            msg.obj = bean1;
            activity.uiHandler.sendMessage(msg);
        }
    }

    @Override
    public void onFailure() {
    }
}
