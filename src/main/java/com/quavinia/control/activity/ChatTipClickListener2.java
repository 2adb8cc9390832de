/*
 * Shows a short toast reading 敬请期待... on click and does nothing else; the activity is used only as
 * the toast's context.
 */
package com.quavinia.control.activity;

import android.view.View;
import android.widget.Toast;

class ChatTipClickListener2 implements View.OnClickListener {
    final ChatActivity activity;

    ChatTipClickListener2(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(activity, "敬请期待...", Toast.LENGTH_SHORT).show();
    }
}
