/*
 * Adds the tag 宅 with a trailing space to MoreGxActivity's shared selectedText when checked, and
 * removes it when unchecked.
 */
package com.quavinia.control.activity;

import android.widget.CompoundButton;

class TagToggleListener7 implements android.widget.CompoundButton.OnCheckedChangeListener {

	final MoreGxActivity moreGxActivity;
	
	TagToggleListener7(MoreGxActivity moreGxactivity){
		this.moreGxActivity = moreGxactivity;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			moreGxActivity.selectedText.append("宅 ");
		} else {
			if (moreGxActivity.selectedText.toString().contains("宅 ")) {
				// Removes the first occurrence: 1 character plus the space, so 2 characters from
				// its index.
				moreGxActivity.selectedText.delete(moreGxActivity.selectedText.toString().indexOf("宅"), moreGxActivity.selectedText.toString().indexOf("宅") + 2);
			}
		}
	}

}
