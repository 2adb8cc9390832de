/*
 * Opens PicturesDetailActivity for a tapped picture, passing its picture type under "from" and its
 * list index under "select" as intent extras.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;

class OpenDetailListener implements View.OnClickListener {
	final MyPicsActivity activity;
	final String picType;
	final int position;
	
	OpenDetailListener(MyPicsActivity activity, String type, int pos) {
		this.activity = activity;
		picType = type;
		position = pos;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, PicturesDetailActivity.class);
		intent.putExtra("from", picType);

		intent.putExtra("select", position);
		activity.startActivity(intent);
		
	}
}
