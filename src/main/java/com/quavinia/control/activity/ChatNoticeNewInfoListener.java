/*
 * Click handler that opens NewInfoActivity from the chat notice activity, passing no extras.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;

class ChatNoticeNewInfoListener implements View.OnClickListener {
    final ChatNoticeActivity activity;

    ChatNoticeNewInfoListener(ChatNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, NewInfoActivity.class);
        activity.startActivity(intent);
    }
}
