/*
 * Confirm button of the location dialog: it dismisses the dialog first, then hands the chosen city
 * name to the activity's selectCity.
 */
package com.quavinia.control.activity;

import android.app.AlertDialog;
import android.view.View;

class CitySelectDialogListener implements View.OnClickListener {
    final CityActivity activity;
    final AlertDialog dialog;
    final String cityName;

    CitySelectDialogListener(CityActivity activity, AlertDialog dialog, String cityName) {
        this.activity = activity;
        this.dialog = dialog;
        this.cityName = cityName;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.selectCity(cityName);
    }
}
