/*
 * Opens ChatBigPicActivity for a chat picture, passing m.getReceiverUuid as the "url" extra; when
 * that value is null it shows a short toast instead of starting the screen.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import unnamed.ChatMessage;

class PicturePreviewClickListener implements View.OnClickListener {

    final ChatMessageAdapter holder;

    final ChatMessage m;

    PicturePreviewClickListener(ChatMessageAdapter holder, ChatMessage m) {
        this.holder = holder;
        this.m = m;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(holder.activity, ChatBigPicActivity.class);
        if (m.getReceiverUuid() != null) {
            i.putExtra("url", m.getReceiverUuid());
            this.holder.activity.startActivity(i);
        } else {
            Toast.makeText(holder.activity, "信息不完整", Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
