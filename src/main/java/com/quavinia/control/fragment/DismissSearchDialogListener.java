/*
 * Click listener for SearchActivity dialogs that dismisses the AlertDialog given at construction
 * when tapped, and does nothing else.
 */
package com.quavinia.control.fragment;

import android.app.AlertDialog;
import android.view.View;

class DismissSearchDialogListener implements View.OnClickListener {

    private final SearchActivity activity;

    private final AlertDialog dialog;

    DismissSearchDialogListener(SearchActivity activity, AlertDialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
