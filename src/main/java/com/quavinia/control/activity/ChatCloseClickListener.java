/*
 * Click listener that closes the ChatLoveActivity it was built with by calling finish on it.
 */
package com.quavinia.control.activity;

import android.view.View;

class ChatCloseClickListener implements View.OnClickListener {

    final ChatLoveActivity activity;

    ChatCloseClickListener(ChatLoveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
