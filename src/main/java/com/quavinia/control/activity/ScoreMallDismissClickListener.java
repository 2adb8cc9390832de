/*
 * Closes the activity's exchange dialog on click and leaves the activity open; exchangeDialog must
 * be non-null at that point.
 */
package com.quavinia.control.activity;

import android.view.View;

class ScoreMallDismissClickListener implements View.OnClickListener{
	
	final ScoreMallActivity activity;
	
	ScoreMallDismissClickListener(ScoreMallActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View button) {
		activity.exchangeDialog.dismiss();
	}
}
