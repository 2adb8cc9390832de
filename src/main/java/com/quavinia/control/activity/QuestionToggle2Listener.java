/*
 * Although the class number is 2, it acts on the group4Selected flag, groupIcon4 and groupLayout4.
 * Collapsing clears the flag, sets the icon to rq1 and hides the layout. Opening is left entirely
 * to showGroupByIcon(4).
 */
package com.quavinia.control.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.sphwhoney.R;

/** Toggles question group 4: collapses it when open, otherwise shows it */
class QuestionToggle2Listener implements OnClickListener {

	final QuestionActivity activity;

	QuestionToggle2Listener(QuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		if (activity.group4Selected) {
			activity.group4Selected = false;
			activity.groupIcon4.setImageResource(R.drawable.rq1);
			activity.groupLayout4.setVisibility(View.GONE);
		} else {
			activity.showGroupByIcon(4);
		}
	}
}
