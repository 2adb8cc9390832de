/*
 * Although the class number is 3, it acts on the group5Selected flag, groupIcon5 and groupLayout5.
 * Collapsing clears the flag, sets the icon to rq1 and hides the layout. Opening is left entirely
 * to showGroupByIcon(5).
 */
package com.quavinia.control.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.sphwhoney.R;

/** Toggles question group 5: collapses it when open, otherwise shows it */
class QuestionToggle3Listener implements OnClickListener {

	final QuestionActivity activity;

	QuestionToggle3Listener(QuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		if (activity.group5Selected) {
			activity.group5Selected = false;
			activity.groupIcon5.setImageResource(R.drawable.rq1);
			activity.groupLayout5.setVisibility(View.GONE);
		} else {
			activity.showGroupByIcon(5);
		}
	}
}
