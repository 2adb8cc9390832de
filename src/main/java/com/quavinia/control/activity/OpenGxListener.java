/*
 * Click handler that calls refocusLoveEdit on NewInfoActivity, then opens NewGxActivity with
 * request code 100 so the result returns to that activity.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;

class OpenGxListener implements View.OnClickListener {
    final NewInfoActivity activity;

    OpenGxListener(NewInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.refocusLoveEdit();
        Intent intent = new Intent(this.activity, NewGxActivity.class);
        this.activity.startActivityForResult(intent, 100);
    }
}
