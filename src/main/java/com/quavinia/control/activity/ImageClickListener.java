/*
 * Opens ChatBigPicActivity for a chat image when its container is tapped, passing the image
 * address in the url extra.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import unnamed.ChatMessage;

class ImageClickListener implements View.OnClickListener {
    final ChatMessageAdapter adapter;
    final ChatMessage message;

    ImageClickListener(ChatMessageAdapter adapter, ChatMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, ChatBigPicActivity.class);
        // Non-empty message content wins; otherwise the receiver uuid is passed, which is the same
        // value the adapter loads into the row's image.
        if (message.getContent() != null && !TextUtils.isEmpty(message.getContent())) {
            intent.putExtra("url", message.getContent());
        } else {
            intent.putExtra("url", message.getReceiverUuid());
        }
        adapter.activity.startActivity(intent);
    }
}
