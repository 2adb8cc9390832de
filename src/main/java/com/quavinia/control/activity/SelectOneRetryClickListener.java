/*
 * Starts the user fetch again on click by calling activity.fetchUsers.
 */
package com.quavinia.control.activity;

import android.view.View;

class SelectOneRetryClickListener implements View.OnClickListener{
	
	final SelectOneActivity activity;
	
	SelectOneRetryClickListener(SelectOneActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View button) {
		activity.fetchUsers();
	}
}
