/*
 * On click, runs refocusLoveEdit on NewInfoActivity and then opens NameActivity for a result with
 * the shared request code 100.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;

class OpenNameEditorListener implements View.OnClickListener {

    final NewInfoActivity activity;

    OpenNameEditorListener(NewInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.refocusLoveEdit();
        Intent intent = new Intent(activity, NameActivity.class);
        activity.startActivityForResult(intent, 100);
    }
}
