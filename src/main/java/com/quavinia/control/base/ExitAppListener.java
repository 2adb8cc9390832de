/*
 * Click listener that dismisses its dialog, finishes the current activity and then asks the
 * MyLoveApplication singleton to exit the whole app, in that order.
 */
package com.quavinia.control.base;

import android.app.AlertDialog;
import android.view.View;

class ExitAppListener implements View.OnClickListener {
    final MainLoveActivity activity;
    final AlertDialog dialog;

    ExitAppListener(MainLoveActivity a, AlertDialog d) {
        activity = a;
        dialog = d;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();

        activity.finish();
        MyLoveApplication.getInstance().exitApp();
    }
}
