/*
 * Retries sending the chat message at a fixed list position. It marks the message as "002" in the
 * activity's cache and in memory, redraws the list, then hands the message to the activity's
 * voice, image or text sender according to its sender uuid.
 */
package com.quavinia.control.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import unnamed.ChatMessage;
import unnamed.FileNameUtil;

class ResendClickListener implements View.OnClickListener {
    public void onClick(View view) {
        // Reads from the activity's messages list, not the adapter's copy, so position must index
        // that list as well.
        ChatMessage message = adapter.activity.messages.get(position);
        // The "002" state is stored before sending starts, so the next redraw shows the progress
        // bar in place of the resend button.
        adapter.activity.cacheHelper.updatePstatus("002", message.getConversationId(), message.getHighlightUrl(), message.getZdType());
        message.setSendTime("002");
        adapter.notifyDataSetChanged();
        // The file name is rebuilt as in the adapter: the FileNameUtil name of the receiver uuid
        // plus the suffix from its last dot, under .cacheyy for voice and .cachepic for images.
        if (message.getSenderUuid().equals("3") || message.getSenderUuid().equals("5")) {
            String fileName = FileNameUtil.getFileName(message.getReceiverUuid()) + message.getReceiverUuid().substring(message.getReceiverUuid().lastIndexOf("."));
            adapter.activity.sendVoiceMessage(message, "/sdcard/.cacheyy/" + fileName);
        } else if (message.getSenderUuid().equals("2")) {
            String fileName = FileNameUtil.getFileName(message.getReceiverUuid()) + message.getReceiverUuid().substring(message.getReceiverUuid().lastIndexOf("."));
            Bitmap bitmap = BitmapFactory.decodeFile("/sdcard/.cachepic/" + fileName);
            // decodeFile returns null for a missing or undecodable file, and that value is handed
            // to sendImageMessage as is.
            adapter.activity.sendImageMessage(message, bitmap);
        } else {
            adapter.activity.sendTextMessage(message);
        }
    }

    final ChatMessageAdapter adapter;
    final int position;

    ResendClickListener(ChatMessageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
