/*
 * Dialog button listener that starts the save request for imageId through WebApiClient, with a
 * SaveImageCallback reporting back to the activity, and then dismisses the dialog without waiting
 * for the result.
 */
package com.quavinia.control.activity;

import android.content.DialogInterface;

import unnamed.WebApiClient;

class SaveImageDialogClickListener implements DialogInterface.OnClickListener {

    final ChatBigPicActivity activity;

    final String imageId;

    SaveImageDialogClickListener(ChatBigPicActivity activity, String imageId) {
        this.activity = activity;
        this.imageId = imageId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        WebApiClient.getInstance().fetchSingleString(imageId,
                new SaveImageCallback(this));
        dialog.dismiss();
    }
}
