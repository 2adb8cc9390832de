/*
 * Opens GiftActivity for the current tuid with "from" set to "1". It then hides the more panel and
 * resets moreMode to "0".
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;

class OpenGiftClickListener implements View.OnClickListener {
    final ChatActivity activity;

    OpenGiftClickListener(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, GiftActivity.class);
        intent.putExtra("tuid", this.activity.tuid);
        intent.putExtra("from", "1");
        this.activity.startActivity(intent);
        this.activity.chatMoreLl.setVisibility(View.GONE);
        this.activity.moreMode = "0";
    }
}
