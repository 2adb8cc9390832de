/*
 * Click listener that dismisses the AlertDialog given at construction when its view is tapped,
 * leaving the owning MineActivity open.
 */
package com.quavinia.control.fragment;

import android.app.AlertDialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener{

    private final MineActivity activity;

    private final AlertDialog dialog;

    DismissDialogListener(MineActivity activity, AlertDialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
