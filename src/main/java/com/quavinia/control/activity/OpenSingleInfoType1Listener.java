/*
 * On click, runs refocusLoveEdit on NewInfoActivity and then opens NewInfoSingleActivity for a
 * result with request code 100 and the type extra set to "1".
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;

class OpenSingleInfoType1Listener implements View.OnClickListener {

    final NewInfoActivity activity;

    OpenSingleInfoType1Listener(NewInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.refocusLoveEdit();
        Intent intent = new Intent(activity, NewInfoSingleActivity.class);
        intent.putExtra("type", "1");
        activity.startActivityForResult(intent, 100);
    }
}
