/*
 * Finishes NewPhotoWallActivity when its attached view is clicked.
 */
package com.quavinia.control.activity;

import android.view.View;

class PhotoWallCloseListener implements View.OnClickListener {

    final NewPhotoWallActivity activity;

    PhotoWallCloseListener(NewPhotoWallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
