/*
 * Click listener that opens MainLoveActivity from the notice screen with the "from" extra set to
 * "info"; the notice activity itself is not finished.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;

import com.quavinia.control.base.MainLoveActivity;

class NoticeToMainClickListener implements View.OnClickListener {

    final ChatNoticeActivity activity;

    NoticeToMainClickListener(ChatNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, MainLoveActivity.class);
        i.putExtra("from", "info");
        activity.startActivity(i);
    }
}
