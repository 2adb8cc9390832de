package com.quavinia.control.activity;

import android.view.View;

/**
 * Hides moreInfoLayout and shows moreText again when clicked.
 */
class ShowPanelClickListener implements View.OnClickListener{

	final UserDetailActivity activity;
	
	ShowPanelClickListener(UserDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.moreText.setVisibility(View.VISIBLE);
		activity.moreInfoLayout.setVisibility(View.GONE);
	}
	
}
