/*
 * Dialog button that opens AccountActivity with the extra from set to "3", then dismisses the
 * dialog it belongs to.
 */
package com.quavinia.control.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

class ExtendedListAccountClickListener implements View.OnClickListener {
    final ExtendedListView view;
    final AlertDialog dialog;

    ExtendedListAccountClickListener(ExtendedListView view, AlertDialog dialog) {
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(view, AccountActivity.class);
        intent.putExtra("from", "3");
        view.startActivity(intent);
        dialog.dismiss();
    }
}
