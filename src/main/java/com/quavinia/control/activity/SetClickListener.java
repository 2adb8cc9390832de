/*
 * Opens SetActivity when the bracketed dec_tv label in a chat_item2 row is tapped; no message data
 * is passed along.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;

class SetClickListener implements View.OnClickListener {
    final ChatMessageAdapter adapter;

    SetClickListener(ChatMessageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, SetActivity.class);
        adapter.activity.startActivity(intent);
    }
}
