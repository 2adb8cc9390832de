/*
 * Click handler that calls refocusLoveEdit, then opens NewInfoSingleActivity with the "type" extra
 * "6". It uses request code 100, so the edited value returns to NewInfoActivity.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;

class OpenInfoType6Listener implements View.OnClickListener {
    final NewInfoActivity activity;

    OpenInfoType6Listener(NewInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.refocusLoveEdit();
        Intent intent = new Intent(this.activity, NewInfoSingleActivity.class);
        intent.putExtra("type", "6");
        this.activity.startActivityForResult(intent, 100);
    }
}
