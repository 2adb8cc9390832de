/*
 * Opens MyPayActivity for the order at the activity's selected index, passing that order's values
 * as string extras. Before starting the activity it appends a record of the click to the shared
 * event buffer. Nothing happens while the activity's items list is null.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;

import com.quavinia.control.base.MyLoveApplication;

import unnamed.CommonUtils;
import unnamed.VipOrderInfo;

class AbPayClickListener implements View.OnClickListener {
	
	final AbActivity activity;
	
	AbPayClickListener(AbActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (activity.items!=null) {
			// selected must be a valid index into items, and the element there is cast to
			// VipOrderInfo, so an element of another type fails at this cast.
			VipOrderInfo info = (VipOrderInfo) activity.items.get(activity.selected);
			Intent intent = new Intent(activity, MyPayActivity.class);
			intent.putExtra("from", activity.from);
			intent.putExtra("time", "");
			intent.putExtra("type", "1");
			intent.putExtra("money", info.getTime());
			intent.putExtra("pic", "ab");
			intent.putExtra("typename", info.getDescription());
			// The record is "ab", the order time, "@", a timestamp and "#". For a time of 30 it
			// reads ab30@<stamp>#.
			MyLoveApplication.eventBuffer.append("ab"+info.getTime()+"@"+CommonUtils.getTimeStamp()+"#");
			activity.startActivity(intent);
		}
	}

}
