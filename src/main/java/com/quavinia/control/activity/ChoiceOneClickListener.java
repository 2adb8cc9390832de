/*
 * Click handler that picks gift id "1", reloads the gift list for that id, and then closes the
 * chat popup.
 */
package com.quavinia.control.activity;

import android.view.View;

class ChoiceOneClickListener implements View.OnClickListener {
    final ChatActivity activity;

    ChoiceOneClickListener(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.giftId = "1";
        this.activity.loadGiftList();
        this.activity.chatPopup.dismiss();
    }
}
