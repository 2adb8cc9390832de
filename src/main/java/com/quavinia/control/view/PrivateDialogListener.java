/*
 * Handles the confirm button of the private-photo dialog. Type "1" opens the account screen with
 * "from" set to "201". Any other type submits a view request for the photo.
 */
package com.quavinia.control.view;

import android.content.DialogInterface;
import android.content.Intent;

import com.quavinia.control.activity.AccountActivity;

class PrivateDialogListener implements DialogInterface.OnClickListener {
    final PhotoWallTask owner;
    final String type;
    final String name;
    /**
     * Holds the photo URL passed in as the dialog's fourth argument.
     */
    final String value;

    PrivateDialogListener(PhotoWallTask owner, String type, String name, String value) {
        super();
        this.owner = owner;
        this.type = type;
        this.name = name;
        this.value = value;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (type.equals("1")) {
            Intent intent = new Intent(owner.scrollView.context, AccountActivity.class);
            intent.putExtra("from", "201");
            owner.scrollView.context.startActivity(intent);
        } else {
            // submitRequest takes the URL first and the name second, the reverse of the field
            // order here.
            owner.submitRequest(value, name);
        }
    }
}
