/*
 * On any dialog button, since which is ignored, opens AdlyActivity with YFActivity1's userSex
 * under "sex" and an empty "from". YFActivity1 itself is not finished.
 */
package com.quavinia.control.activity;

import android.content.DialogInterface;
import android.content.Intent;

class DialogOkListener implements DialogInterface.OnClickListener {
    final YFActivity1 activity;

    DialogOkListener(YFActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent soundIntent = new Intent(activity, AdlyActivity.class);
        soundIntent.putExtra("sex", activity.userSex);
        soundIntent.putExtra("from", "");
        activity.startActivity(soundIntent);
    }
}
