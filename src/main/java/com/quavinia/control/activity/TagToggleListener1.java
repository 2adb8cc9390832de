/*
 * Adds the tag 勇敢 with a trailing space to MoreGxActivity's shared selectedText when checked, and
 * removes it when unchecked.
 */
package com.quavinia.control.activity;

import android.widget.CompoundButton;

class TagToggleListener1 implements android.widget.CompoundButton.OnCheckedChangeListener {

	final MoreGxActivity moreGxActivity;
	
	TagToggleListener1(MoreGxActivity moreGxactivity){
		this.moreGxActivity = moreGxactivity;
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			moreGxActivity.selectedText.append("勇敢 ");
		} else {
			if (moreGxActivity.selectedText.toString().contains("勇敢 ")) {
				// Removes the first occurrence: 2 characters plus the space, so 3 characters from
				// its index.
				moreGxActivity.selectedText.delete(moreGxActivity.selectedText.toString().indexOf("勇敢"), moreGxActivity.selectedText.toString().indexOf("勇敢") + 3);
			}
		}
	}

}
