/*
 * Long-press handler that records the picture type on the activity, then shows a confirm dialog
 * for the stored position.
 */
package com.quavinia.control.activity;

import android.view.View;

import java.util.ArrayList;

import unnamed.TaskInfo;

class PicLongClickListener implements View.OnLongClickListener {
	
	final MyPicsActivity activity;
	final String picType;
	final ArrayList<TaskInfo> picList;
	final int position;
	
	PicLongClickListener(MyPicsActivity activity, String type, ArrayList<TaskInfo> list, int pos) {
		this.activity = activity;
		picType = type;
		picList = list;
		position = pos;
	}
	
	@Override
	public boolean onLongClick(View v) {
		
		activity.picType = picType;
		activity.showConfirmDialog(picList, position);
		// Returning false leaves the long press unconsumed, so other handlers may still receive
		// it.
		return false;
	}

}
