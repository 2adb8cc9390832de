/*
 * Skips the selection step. It appends a "skip@<timestamp>#" entry to the shared
 * MyLoveApplication.eventBuffer, opens MainLoveActivity with an empty "from" extra and finishes
 * the current activity, so back navigation does not return here.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;

import com.quavinia.control.base.MainLoveActivity;
import com.quavinia.control.base.MyLoveApplication;

import unnamed.CommonUtils;

class SelectOneSkipClickListener implements View.OnClickListener{
	
	final SelectOneActivity activity;
	
	SelectOneSkipClickListener(SelectOneActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View button) {
		// 跳入首页
		MyLoveApplication.eventBuffer.append("skip@" + CommonUtils.getTimeStamp() + "#");
		
		Intent intent = new Intent(activity, MainLoveActivity.class);
		intent.putExtra("from", "");
		activity.startActivity(intent);
		
		activity.finish();
	}
}
