/*
 * Button action for the private photo dialog: type "1" opens AccountActivity for a result with
 * from "201" and sm "1"; any other type passes first and second to submitPhoto.
 */
package com.quavinia.control.activity;

import android.content.DialogInterface;
import android.content.Intent;

class PhotoWallDialogListener implements DialogInterface.OnClickListener {

    final NewPhotoWallActivity activity;
    /**
     * type picks the branch; first and second are only read when it is not "1".
     */
    final String type;
    final String first;
    final String second;

    PhotoWallDialogListener(NewPhotoWallActivity activity, String type, String first, String second) {
        this.activity = activity;
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (type.equals("1")) {
            Intent intent = new Intent(activity, AccountActivity.class);
            intent.putExtra("from", "201");
            intent.putExtra("sm", "1");
            activity.startActivityForResult(intent, 100);
        } else {
            activity.submitPhoto(first, second);
        }
    }
}
