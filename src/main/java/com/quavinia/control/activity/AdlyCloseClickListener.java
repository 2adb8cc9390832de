/*
 * Closes AdlyActivity when the view it is attached to is clicked, by calling finish on the
 * activity passed to the constructor.
 */
package com.quavinia.control.activity;

import android.view.View;
import android.view.View.OnClickListener;

/** ADLY 关闭点击 */
class AdlyCloseClickListener implements OnClickListener {

	final AdlyActivity activity;

	AdlyCloseClickListener(AdlyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
