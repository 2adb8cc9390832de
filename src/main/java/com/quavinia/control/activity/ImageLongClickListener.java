/*
 * On long press, asks the activity to show its save-image dialog, choosing the address the same
 * way ImageClickListener does: content first, else receiver uuid.
 */
package com.quavinia.control.activity;

import android.text.TextUtils;
import android.view.View;

import unnamed.ChatMessage;

class ImageLongClickListener implements View.OnLongClickListener {
    final ChatMessageAdapter adapter;
    final ChatMessage message;

    ImageLongClickListener(ChatMessageAdapter adapter, ChatMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public boolean onLongClick(View view) {
        String finalUrl = null;
        if (message.getContent() != null && !TextUtils.isEmpty(message.getContent())) {
            finalUrl = message.getContent();
        } else {
            finalUrl = message.getReceiverUuid();
        }
        adapter.activity.showSaveImageDialog(finalUrl);
        // Returning false reports the long click as unhandled, so the container's click listener
        // can still run on release.
        return false;
    }
}
