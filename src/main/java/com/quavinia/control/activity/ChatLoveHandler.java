/*
 * Carries out UI work for ChatLoveActivity on the handler's thread, keyed by the codes its workers
 * and callbacks post: 0 stores and appends freshly fetched messages, 1, 2 and 6 show failure
 * toasts, and 3 to 5 push messageList into the adapter, where 4 also starts ChatLoveRefreshThread
 * and 5 scrolls to the last row and calls startPolling.
 */
package com.quavinia.control.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

import unnamed.ChatMessage;

class ChatLoveHandler extends Handler {

    final ChatLoveActivity activity;

    ChatLoveHandler(ChatLoveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                if (activity.pendingMessages == null||activity.pendingMessages.size()==0) {

                } else {
                    // Each pending message is saved through helper and appended to messageList in
                    // order; the adapter then receives the whole list once, and it keeps its own
                    // copy.
                    for (int i = 0; i < activity.pendingMessages.size(); i++) {
                        ChatMessage m = activity.pendingMessages.get(i);
                        activity.helper.saveChat(m);
                        activity.messageList.add(activity.pendingMessages.get(i));
                    }
                    if(!activity.isFinishing()&&activity!=null){
                        activity.adapter.setMessages(activity.messageList);
                    }
                }
                break;
            case 1:
                NewToast.makeText(activity, R.drawable.fail,
                        activity.lastMessage, Toast.LENGTH_SHORT).show();

                break;
            case 2:
                activity.refreshAdapter();
                NewToast.makeText(activity, R.drawable.fail,
                        "发送失败，稍后重试", Toast.LENGTH_SHORT).show();
                break;
            case 3:
                if(!activity.isFinishing()&&activity!=null){
                    activity.adapter.setMessages(activity.messageList);
                }

                break;
            case 4:
                new ChatLoveRefreshThread(this).start();
                if(!activity.isFinishing()&&activity!=null){
                    activity.adapter.setMessages(activity.messageList);
                }
                break;
            case 5:
                if(!activity.isFinishing()&&activity!=null){
                    activity.adapter.setMessages(activity.messageList);
                    // With n messages the list selects row n - 1, the newest; startPolling is
                    // called only after the stored history is on screen.
                    activity.chatList.setSelection(activity.messageList.size()-1);
                }
                activity.startPolling();
                break;
            case 6:
                NewToast.makeText(activity, R.drawable.cone, "网络异常，稍后重试",
                        Toast.LENGTH_SHORT).show();
                break;

            default:
                break;
        }
    }
}
