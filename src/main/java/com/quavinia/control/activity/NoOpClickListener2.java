/*
 * Click listener for SquareActivity4 whose handler does nothing, so taps on its view have no
 * effect.
 */
package com.quavinia.control.activity;

import android.view.View;

class NoOpClickListener2 implements View.OnClickListener {
	final SquareActivity4 activity;
	NoOpClickListener2(SquareActivity4 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View paramView) {
	}
	
}
