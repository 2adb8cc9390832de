/*
 * Makes the skip button act like a back press by handing QuestionActivity's own onKeyDown a built
 * back key-down event, so skip and back share one exit path.
 */
package com.quavinia.control.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;

/** Skips the questionnaire: goes on as the back key does */
class SkipClickListener implements OnClickListener {

	final QuestionActivity activity;

	SkipClickListener(QuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}
}
