/*
 * Returns the chosen tags to the caller. The space-separated selectedText goes into extra data_xq
 * with result code 2200, and then the activity finishes.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;

class TagSubmitListener implements android.view.View.OnClickListener{

	final MoreGxActivity moreGxActivity;
	
	TagSubmitListener(MoreGxActivity moregxactivity){
		this.moreGxActivity = moregxactivity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("data_xq", moreGxActivity.selectedText.toString());
		moreGxActivity.setResult(2200, intent);
		moreGxActivity.finish();
	}

}
