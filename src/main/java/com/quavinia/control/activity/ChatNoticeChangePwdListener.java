/*
 * Click handler that opens the password change screen from the chat notice activity, passing no
 * extras.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;

class ChatNoticeChangePwdListener implements View.OnClickListener {
    final ChatNoticeActivity activity;

    ChatNoticeChangePwdListener(ChatNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ChangePwdActivity.class);
        activity.startActivity(intent);
    }
}
