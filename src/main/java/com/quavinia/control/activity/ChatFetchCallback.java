/*
 * Handles the reply to a chat fetch for ChatLoveActivity and hands the outcome to its uiHandler as
 * code 0 (new messages in pendingMessages), 1 (error text in lastMessage) or 2 (request failed).
 * Each path first sets activity.enabled back to true, which lets ChatPollTimerTask start the next
 * fetch.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ChatMessage;
import unnamed.ResultCallback;

class ChatFetchCallback implements ResultCallback<HashMap<String, Object>> {

    final ChatLoveActivity activity;

    ChatFetchCallback(ChatLoveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(HashMap<String, Object> map) {
        activity.enabled = true;
        Object rstcode = map.get("rstcode");

        if (rstcode.equals("1")) {
            if (activity.pendingMessages != null) {
                activity.pendingMessages.clear();
                activity.pendingMessages = null;
            }

            // The reply's "reqtime" is stored under the key uuid + "_" + toUserId, the same key
            // ChatPollTimerTask reads before each fetch; commit writes it synchronously before the
            // handler is told.
            String targetUuid = (String) map.get("reqtime");
            activity.editor.putString(activity.uuid + "_" + activity.toUserId, targetUuid);
            activity.editor.commit();

            activity.pendingMessages = (ArrayList<ChatMessage>) map
                    .get("array");
            Message msg = new Message();
            msg.what = 0;
            activity.uiHandler.sendMessage(msg);
        } else { // error
            // An empty rsttext, or the literal text "null", falls back to a fixed failure message.
            if (TextUtils.isEmpty((String) map.get("rsttext"))
                    || map.get("rsttext").equals("null")) {
                activity.lastMessage = "获取私信失败，请稍后重试";
            } else {
                activity.lastMessage = (String) map.get("rsttext");
            }
            Message msg = new Message();
            msg.what = 1;
            activity.uiHandler.sendMessage(msg);
        }
    }

    @Override
    public void onFailure() {
        activity.enabled = true;
        Message msg = new Message();
        msg.what = 2;
        activity.uiHandler.sendMessage(msg);
    }
}
