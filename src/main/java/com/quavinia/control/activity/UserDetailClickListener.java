/*
 * Opens UserDetailActivity for an avatar tap, passing the message's getHighlightUrl as the tuid
 * extra and an empty from extra.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;

import unnamed.ChatMessage;

class UserDetailClickListener implements View.OnClickListener {
    final ChatMessageAdapter adapter;
    final ChatMessage message;

    UserDetailClickListener(ChatMessageAdapter adapter, ChatMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        // Nothing happens when the chat activity's from value is "99"; from must be non-null, or
        // equals throws.
        if(!adapter.activity.from.equals("99")){
            Intent intent = new Intent(adapter.activity, UserDetailActivity.class);
            intent.putExtra("tuid", message.getHighlightUrl());
            intent.putExtra("from", "");
            adapter.activity.startActivity(intent);
        }
    }
}
