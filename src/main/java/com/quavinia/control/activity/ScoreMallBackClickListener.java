/*
 * Closes ScoreMallActivity with finish when the attached view is clicked; no result is set.
 */
package com.quavinia.control.activity;

import android.view.View;

class ScoreMallBackClickListener implements View.OnClickListener{
	
	final ScoreMallActivity activity;
	
	ScoreMallBackClickListener(ScoreMallActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View button) {
		activity.finish();
	}
}
