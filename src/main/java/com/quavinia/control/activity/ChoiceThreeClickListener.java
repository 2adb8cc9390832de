/*
 * Click handler that sets giftId to "3" before reloading the gift list, so the load sees the new
 * id, then dismisses the chat popup.
 */
package com.quavinia.control.activity;

import android.view.View;

class ChoiceThreeClickListener implements View.OnClickListener {
    final ChatActivity activity;

    ChoiceThreeClickListener(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.giftId = "3";
        this.activity.loadGiftList();
        this.activity.chatPopup.dismiss();
    }
}
