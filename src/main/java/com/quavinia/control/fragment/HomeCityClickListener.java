/*
 * Opens CityActivity for a result, so its answer returns to HomeActivity1's onActivityResult
 * tagged with request code 100.
 */
package com.quavinia.control.fragment;

import android.content.Intent;
import android.view.View;

import com.quavinia.control.activity.CityActivity;

class HomeCityClickListener implements View.OnClickListener {
	final HomeActivity1 activity;

	HomeCityClickListener(HomeActivity1 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		Intent someActivity = new Intent(activity, CityActivity.class);
		activity.startActivityForResult(someActivity, 100);
	}
}
