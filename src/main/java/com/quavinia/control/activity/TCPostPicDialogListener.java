/*
 * Dialog button handler that opens PostPicActivity with an empty "from" extra. The dialog and
 * button index it receives are ignored.
 */
package com.quavinia.control.activity;

import android.content.DialogInterface;
import android.content.Intent;

class TCPostPicDialogListener implements DialogInterface.OnClickListener {
    final TCActivity activity;

    TCPostPicDialogListener(TCActivity tcActivity) {
        activity = tcActivity;
    }

    public void onClick(DialogInterface dialoginterface, int i1) {
        Intent intent = new Intent(activity, PostPicActivity.class);
        intent.putExtra("from", "");
        activity.startActivity(intent);
    }
}
