/*
 * Click listener that dismisses the activity's mainDialog, read from the activity when the click
 * happens.
 */
package com.quavinia.control.base;

import android.view.View;

class DismissPopupListener implements View.OnClickListener{
    final MainLoveActivity activity;

    DismissPopupListener(MainLoveActivity a){
        activity = a;
    }

    @Override
    public void onClick(View view) {
        activity.mainDialog.dismiss();
    }
}
