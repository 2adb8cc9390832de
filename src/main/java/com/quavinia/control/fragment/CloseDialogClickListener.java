/*
 * Click handler that dismisses the one Dialog it was constructed with, whichever view is clicked.
 */
package com.quavinia.control.fragment;

import android.app.Dialog;
import android.view.View;

class CloseDialogClickListener implements View.OnClickListener {

    final HomeActivity3 owner;
    final Dialog dialog;

    CloseDialogClickListener(HomeActivity3 activity, Dialog dialog) {
        this.owner = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
