/*
 * On click, runs refocusLoveEdit on NewInfoActivity and then opens NewInfoSingleActivity for a
 * result with request code 100 and the type extra set to "2".
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;

class OpenSingleInfoType2Listener implements View.OnClickListener {

    final NewInfoActivity activity;

    OpenSingleInfoType2Listener(NewInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.refocusLoveEdit();
        Intent intent = new Intent(activity, NewInfoSingleActivity.class);
        intent.putExtra("type", "2");
        activity.startActivityForResult(intent, 100);
    }
}
