/*
 * Opens MyPicsActivity from a chat link; the message is not read, so every such link leads to the
 * same screen.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;

class MyPicsClickListener implements View.OnClickListener {
    final ChatMessageAdapter adapter;

    MyPicsClickListener(ChatMessageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, MyPicsActivity.class);
        adapter.activity.startActivity(intent);
    }
}
