/*
 * Click handler that hides closeNoticeView and galleryPager on HomeActivity1 together. They stay
 * hidden until other code shows them.
 */
package com.quavinia.control.fragment;

import android.view.View;

class HomeHideViewsClickListener implements View.OnClickListener {
	final HomeActivity1 activity;

	HomeHideViewsClickListener(HomeActivity1 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.closeNoticeView.setVisibility(View.GONE);
		activity.galleryPager.setVisibility(View.GONE);
	}
}
