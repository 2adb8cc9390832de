/*
 * Click listener for a SearchActivity dialog that opens AccountActivity with "from" set to "3" and
 * then closes the dialog.
 */
package com.quavinia.control.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.quavinia.control.activity.AccountActivity;

class OpenAccountDismissListener implements View.OnClickListener {

    private final SearchActivity activity;

    private final AlertDialog dialog;

    OpenAccountDismissListener(SearchActivity activity, AlertDialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, AccountActivity.class);
        intent.putExtra("from", "3");
        activity.startActivity(intent);
        // The dialog is dismissed only after the new screen has been requested.
        dialog.dismiss();
    }
}
