/*
 * Dialog button that closes its dialog and does nothing else.
 */
package com.quavinia.control.activity;

import android.app.AlertDialog;
import android.view.View;

class ExtendedListDismissListener implements View.OnClickListener {
    final ExtendedListView view;
    final AlertDialog dialog;

    ExtendedListDismissListener(ExtendedListView view, AlertDialog dialog) {
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
