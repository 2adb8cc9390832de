/*
 * Clears the conversation between uuid and tuid. It deletes the cached chats, empties the
 * in-memory list, gives the adapter the now-empty list and closes the popup.
 */
package com.quavinia.control.activity;

import android.view.View;

class ClearMessagesClickListener implements View.OnClickListener {
    final ChatActivity activity;

    ClearMessagesClickListener(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.cacheHelper.deleteChatsByUuidAndTuid(this.activity.uuid, this.activity.tuid);
        this.activity.messages.clear();
        this.activity.chatListAdapter.setMessages(this.activity.messages);
        this.activity.chatPopup.dismiss();
    }
}
