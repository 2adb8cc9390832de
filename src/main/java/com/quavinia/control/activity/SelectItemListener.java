/*
 * Stores the tapped grid position in loadCount and requests private status as "select"; case 400
 * then uses loadCount as the index into picInfoList.
 */
package com.quavinia.control.activity;

import android.view.View;
import android.widget.AdapterView;

class SelectItemListener implements AdapterView.OnItemClickListener{

	final UserDetailActivity2 activity;
	SelectItemListener(UserDetailActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int pos, long id){
		activity.loadCount = pos;
		activity.sourceType = "select";
		activity.requestPrivateStatus();
	}
}
