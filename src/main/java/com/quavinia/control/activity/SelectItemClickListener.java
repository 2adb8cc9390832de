/*
 * On a list item click, stores the zero-based position in pendingCount, sets action "select" and
 * calls requestChat, so clicking the third row stores 2. ActionDialogListener treats "select" like
 * "find".
 */
package com.quavinia.control.activity;

import android.view.View;
import android.widget.AdapterView;

class SelectItemClickListener implements AdapterView.OnItemClickListener {
    final UserDetailActivity1 activity;

    SelectItemClickListener(UserDetailActivity1 userDetailActivity) {
        activity = userDetailActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.pendingCount = position;
        activity.action = "select";
        activity.requestChat();
    }
}
