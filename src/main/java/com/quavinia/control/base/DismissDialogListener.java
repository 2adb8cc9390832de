/*
 * Click listener that closes the AlertDialog it was built with; the stored activity reference
 * plays no part in the click.
 */
package com.quavinia.control.base;

import android.app.AlertDialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final MainLoveActivity activity;
    final AlertDialog dialog;

    DismissDialogListener(MainLoveActivity a, AlertDialog d) {
        activity = a;
        dialog = d;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
