/*
 * The activity's group2Selected flag decides which way the toggle goes. Collapsing clears the
 * flag, resets the icon and hides the layout here, while opening is left to showGroupByIcon(2).
 */
package com.quavinia.control.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.sphwhoney.R;

/** Toggles question group 2: collapses it when open, otherwise shows it */
class Group2ClickListener implements OnClickListener {

	final QuestionActivity activity;

	Group2ClickListener(QuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		if (activity.group2Selected) {
			activity.group2Selected = false;
			activity.groupIcon2.setImageResource(R.drawable.rq1);
			activity.groupLayout2.setVisibility(View.GONE);
		} else {
			activity.showGroupByIcon(2);
		}
	}
}
