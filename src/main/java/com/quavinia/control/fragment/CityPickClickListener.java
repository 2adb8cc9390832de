/*
 * Click handler that opens CityActivity from HomeActivity2 with request code 100, so the chosen
 * city comes back through the activity's onActivityResult.
 */
package com.quavinia.control.fragment;

import android.content.Intent;
import android.view.View;

import com.quavinia.control.activity.CityActivity;

class CityPickClickListener implements View.OnClickListener {

    final HomeActivity2 activity;

    CityPickClickListener(HomeActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, CityActivity.class);
        activity.startActivityForResult(intent, 100);
    }
}
