/*
 * Hides moreTv and shows moreInfoLayout; ShowEditPanelListener does the reverse, so the two
 * listeners switch between these views.
 */
package com.quavinia.control.activity;

import android.view.View;

class HideEditPanelListener implements View.OnClickListener{
	final UserDetailActivity2 activity;
	HideEditPanelListener(UserDetailActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.moreTv.setVisibility(View.GONE);
		activity.moreInfoLayout.setVisibility(View.VISIBLE);
	}
}
