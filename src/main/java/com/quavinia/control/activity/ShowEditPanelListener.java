/*
 * Shows moreTv and hides moreInfoLayout, the inverse of HideEditPanelListener, so taps switch
 * between these two views.
 */
package com.quavinia.control.activity;

import android.view.View;

class ShowEditPanelListener implements View.OnClickListener{
	final UserDetailActivity2 activity;
	ShowEditPanelListener(UserDetailActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.moreTv.setVisibility(View.VISIBLE);
		activity.moreInfoLayout.setVisibility(View.GONE);
	}
}
