/*
 * Click handler that closes the single Dialog passed to its constructor, whichever view was
 * tapped.
 */
package com.quavinia.control.fragment;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {

    final HomeActivity2 owner;
    final Dialog dialog;

    DismissDialogClickListener(HomeActivity2 activity, Dialog dialog) {
        this.owner = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
