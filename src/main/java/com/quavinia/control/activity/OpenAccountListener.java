/*
 * Launches AccountActivity with from "12" on click, using the held detail activity as the context
 * for both the intent and startActivity.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;

class OpenAccountListener implements View.OnClickListener{
	final UserDetailActivity2 activity;

	OpenAccountListener(UserDetailActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

        Intent intent = new Intent(activity,AccountActivity.class);
        intent.putExtra("from", "12");
        activity.startActivity(intent);
		
	}
}
