/*
 * Confirm button of the delete dialog: it asks the list screen to cancel the relation with
 * targetUuid, then closes the dialog.
 */
package com.quavinia.control.activity;

import android.app.AlertDialog;
import android.view.View;

class ExtendedListDeleteConfirmListener implements View.OnClickListener {
    final ExtendedListView view;
    final String targetUuid;
    final AlertDialog dialog;

    ExtendedListDeleteConfirmListener(ExtendedListView view, String targetUuid, AlertDialog dialog) {
        this.view = view;
        this.targetUuid = targetUuid;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        view.cancelFollow(targetUuid);
        dialog.dismiss();
    }
}
