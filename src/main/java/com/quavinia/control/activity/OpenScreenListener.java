/*
 * Click listener that starts whichever activity class it was built with, using the hub screen as
 * the launch context. One class therefore serves every entry that only needs to open a screen.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the screen of a hub entry (the square menu's sixth entry, whose listener was
 * NoOpClickListener2, and the recommendations entry).
 */
class OpenScreenListener implements View.OnClickListener {
	final SquareActivity4 activity;
	final Class<?> screen;
	OpenScreenListener(SquareActivity4 activity, Class<?> screen) {
		this.activity = activity;
		this.screen = screen;
	}

	@Override
	public void onClick(View paramView) {
		activity.startActivity(new Intent(activity, screen));
	}
	
}
