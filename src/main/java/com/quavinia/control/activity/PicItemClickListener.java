package com.quavinia.control.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Maps a tap in the photo grid to a pending action and starts a balance check; case 400 of the
 * handler acts on the result.
 */
class PicItemClickListener implements AdapterView.OnItemClickListener{

	final UserDetailActivity activity;
	
	PicItemClickListener(UserDetailActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A position equal to the list size means "getpic". With three entries, position 3 gives
		// "getpic", and positions 0–2 are stored in counter as "select".
		if (position == activity.priorityList.size()) {
			activity.actionType = "getpic";
			activity.requestBalance();
		} else {
			activity.counter = position;
			activity.actionType = "select";
			activity.requestBalance();
		}
	}
	
}
