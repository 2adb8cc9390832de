/*
 * Although the class number is 1, it acts on the group3Selected flag, groupIcon3 and groupLayout3.
 * Collapsing clears the flag, sets the icon to rq1 and hides the layout. Opening is left entirely
 * to showGroupByIcon(3).
 */
package com.quavinia.control.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.sphwhoney.R;

/** Toggles question group 3: collapses it when open, otherwise shows it */
class QuestionToggle1Listener implements OnClickListener {

	final QuestionActivity activity;

	QuestionToggle1Listener(QuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		if (activity.group3Selected) {
			activity.group3Selected = false;
			activity.groupIcon3.setImageResource(R.drawable.rq1);
			activity.groupLayout3.setVisibility(View.GONE);
		} else {
			activity.showGroupByIcon(3);
		}
	}
}
