/*
 * Animation listener for SquareActivity4 that closes the activity when the animation ends. It does
 * so only if it was created with finish code 0; any other code leaves the activity open.
 */
package com.quavinia.control.activity;

import android.view.animation.Animation;

class FinishAnimationListener implements Animation.AnimationListener {
	final SquareActivity4 activity;
	final int finishCode;
	
	FinishAnimationListener(SquareActivity4 activity, int finishCode) {
		super();
		this.activity = activity;
		this.finishCode = finishCode;
	}

	@Override
	public void onAnimationEnd(Animation paramAnimation) {
		if (this.finishCode == 0) {
			this.activity.finish();
		}
	}

	@Override
	public void onAnimationRepeat(Animation paramAnimation) {
	}

	@Override
	public void onAnimationStart(Animation paramAnimation) {
	}
}
