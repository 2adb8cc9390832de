/*
 * Click handler that opens HelpActivity from the chat notice activity, passing no extras.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;

class ChatNoticeHelpListener implements View.OnClickListener {
    final ChatNoticeActivity activity;

    ChatNoticeHelpListener(ChatNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, HelpActivity.class);
        activity.startActivity(intent);
    }
}
