/*
 * Click handler that animates out each layout in both of SquareActivity4's groups, from the last
 * index to the first and passing each index along, then rotates the open icon.
 */
package com.quavinia.control.activity;

import android.view.View;

class RefreshListListener implements View.OnClickListener {
	final SquareActivity4 activity;
	RefreshListListener(SquareActivity4 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View paramView) {
		for (int i = activity.group1Layouts.size() - 1; i >= 0; i--) {
			activity.animateGroup1Out(activity.group1Layouts.get(i), i);
		}

		for (int j = activity.group2Layouts.size() - 1; j >= 0; j--) {
			activity.animateGroup2Out(activity.group2Layouts.get(j), j);
		}

		activity.rotateOpenIcon();
	}
	
}
