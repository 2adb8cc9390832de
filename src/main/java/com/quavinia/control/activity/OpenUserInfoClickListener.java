/*
 * Opens UserInformActivity for tuid with an empty "from" extra, then dismisses the chat popup.
 * startActivity returns at once, so the popup closes as the new screen starts.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;

class OpenUserInfoClickListener implements View.OnClickListener {
    final ChatActivity activity;

    OpenUserInfoClickListener(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, UserInformActivity.class);
        intent.putExtra("tuid", this.activity.tuid);
        intent.putExtra("from", "");
        this.activity.startActivity(intent);
        this.activity.chatPopup.dismiss();
    }
}
