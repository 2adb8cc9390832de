/*
 * Click listener on an outgoing row's retry view that resends the same ChatMessage instance
 * through activity.sendMessageInternal.
 */
package com.quavinia.control.activity;

import android.view.View;

import unnamed.ChatMessage;

class ImageClickListener2 implements View.OnClickListener {

    final ChatMessageAdapter2 adapter;
    final ChatMessage msg;

    ImageClickListener2(ChatMessageAdapter2 adapter, ChatMessage m) {
        this.adapter = adapter;
        this.msg = m;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.sendMessageInternal(msg);
    }
}
