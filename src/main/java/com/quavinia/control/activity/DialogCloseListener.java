/*
 * A click handler that dismisses its dialog and then finishes the host activity, so one tap closes
 * both the dialog and the screen behind it.
 */
package com.quavinia.control.activity;

import android.app.Dialog;
import android.view.View;

class DialogCloseListener implements View.OnClickListener {
    final MoreInfoActivity activity;
    final Dialog dialog;

    DialogCloseListener(MoreInfoActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.finish();
    }
}
