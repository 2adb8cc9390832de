/*
 * Click handler that hands the click to the activity's fetchUserList, adding no logic of its own.
 */
package com.quavinia.control.activity;

import android.view.View;

class TCFetchUserListClickListener implements View.OnClickListener {
    final TCActivity activity;

    TCFetchUserListClickListener(TCActivity tcActivity) {
        activity = tcActivity;
    }

    public void onClick(View view) {
        activity.fetchUserList();
    }
}
