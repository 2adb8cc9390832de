/*
 * On click, runs refocusLoveEdit and then opens BirthdayActivity for a result, with the same
 * request code 100 that this package's other editor launchers use.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;

class OpenBirthdayListener implements View.OnClickListener {

    final NewInfoActivity activity;

    OpenBirthdayListener(NewInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.refocusLoveEdit();
        Intent intent = new Intent(activity, BirthdayActivity.class);
        activity.startActivityForResult(intent, 100);
    }
}
