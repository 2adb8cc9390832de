/*
 * Receives the private message request result for ChatNoticeActivity and forwards it to the
 * uiHandler. It sends what 0 when rstcode is "1", after saving the request time and replacing the
 * message list. It sends 1 with an error text for any other rstcode, and 2 when the request itself
 * failed.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ResultCallback;

class ChatNoticeLoadCallback implements ResultCallback<HashMap<String, Object>> {
    final ChatNoticeActivity activity;

    ChatNoticeLoadCallback(ChatNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(HashMap<String, Object> map) {
        // Set back to true on success and failure alike; onStart leaves it as it is.
        activity.enabled = true;
        if ((map.get("rstcode")).equals("1")) {
            if (activity.unusedMessages != null) {
                activity.unusedMessages.clear();
                activity.unusedMessages = null;
            }
            String time = (String) map.get("reqtime");
            // Saved under uuid + "_" + toUserId, e.g. "a_b", so each user pair keeps its own last
            // request time; commit writes synchronously.
            activity.editor.putString(activity.uuid + "_" + activity.toUserId, time);
            activity.editor.commit();
            // The old list is cleared before this new list replaces it.
            activity.unusedMessages = (ArrayList) map.get("array");
            Message message = new Message();
            message.what = 0;
            activity.uiHandler.sendMessage(message);
        } else {
            // A missing, empty or literal "null" rsttext falls back to a fixed retry message.
            if (TextUtils.isEmpty((String) map.get("rsttext"))
                    || map.get("rsttext").equals("null")) {
                activity.unusedText = "获取私信失败，请稍后重试";
            } else {
                activity.unusedText = (String) map.get("rsttext");
            }
            Message message = new Message();
            message.what = 1;
            activity.uiHandler.sendMessage(message);
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFailure() {
        activity.enabled = true;
        Message message = new Message();
        message.what = 2;
        activity.uiHandler.sendMessage(message);
    }
}
