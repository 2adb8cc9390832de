/*
 * Click handler that opens CityActivity from HomeActivity3 with request code 100, so the chosen
 * city returns through that activity's onActivityResult.
 */
package com.quavinia.control.fragment;

import android.content.Intent;
import android.view.View;

import com.quavinia.control.activity.CityActivity;

class CitySelectClickListener implements View.OnClickListener {

    final HomeActivity3 activity;

    CitySelectClickListener(HomeActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, CityActivity.class);
        activity.startActivityForResult(intent, 100);
    }
}
