/*
 * Long-pressing the picture saves activity.imageUrl locally; returning false reports the long
 * click as not consumed.
 */
package com.quavinia.control.activity;

import android.view.View;

class BigPicLongClickListener implements View.OnLongClickListener {

	final ChatBigPicActivity activity;

	BigPicLongClickListener(ChatBigPicActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onLongClick(View v) {
		activity.saveImageToLocal(activity.imageUrl);
		return false;
	}
}
