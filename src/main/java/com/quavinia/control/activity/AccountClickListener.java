/*
 * Click handler for the underlined text links in chat_item1 rows; which screen it opens depends on
 * the message's sender nickname.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;

import unnamed.ChatMessage;

class AccountClickListener implements View.OnClickListener {
    final ChatMessageAdapter adapter;
    final ChatMessage message;

    AccountClickListener(ChatMessageAdapter adapter, ChatMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        // Only the exact value "2" opens MyPicsActivity; "3" or any other value opens
        // AccountActivity with the from extra set to "5".
        if (message.getSenderNickname().equals("2")) {
            Intent intent = new Intent(adapter.activity, MyPicsActivity.class);
            adapter.activity.startActivity(intent);
        } else {
            Intent intent1 = new Intent(adapter.activity, AccountActivity.class);
            intent1.putExtra("from", "5");
            adapter.activity.startActivity(intent1);
        }
    }
}
