/*
 * The activity's group1Selected flag decides which way the toggle goes. Collapsing clears the
 * flag, resets the icon and hides the layout here, while opening is left to showGroupByIcon(1).
 */
package com.quavinia.control.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.sphwhoney.R;

/** Toggles question group 1: collapses it when open, otherwise shows it */
class Group1ClickListener implements OnClickListener {

	final QuestionActivity activity;

	Group1ClickListener(QuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		if (activity.group1Selected) {
			activity.group1Selected = false;
			activity.groupIcon1.setImageResource(R.drawable.rq1);
			activity.groupLayout1.setVisibility(View.GONE);
		} else {
			activity.showGroupByIcon(1);
		}
	}
}
