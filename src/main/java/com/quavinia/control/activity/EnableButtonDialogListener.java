/*
 * Dialog button handler that makes the activity's commitText clickable again, letting the user
 * submit once more.
 */
package com.quavinia.control.activity;

import android.content.DialogInterface;

class EnableButtonDialogListener implements android.content.DialogInterface.OnClickListener {
    final PaidDetailActivity activity;

    EnableButtonDialogListener(PaidDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.commitText.setClickable(true);
    }
}
