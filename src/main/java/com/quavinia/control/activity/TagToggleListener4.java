/*
 * Adds the tag 自我 with a trailing space to MoreGxActivity's shared selectedText when checked, and
 * removes it when unchecked.
 */
package com.quavinia.control.activity;

import android.widget.CompoundButton;

class TagToggleListener4 implements android.widget.CompoundButton.OnCheckedChangeListener {

	final MoreGxActivity moreGxActivity;
	
	TagToggleListener4(MoreGxActivity moreGxactivity){
		this.moreGxActivity = moreGxactivity;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			moreGxActivity.selectedText.append("自我 ");
		} else {
			if (moreGxActivity.selectedText.toString().contains("自我 ")) {
				// Removes the first occurrence: 2 characters plus the space, so 3 characters from
				// its index.
				moreGxActivity.selectedText.delete(moreGxActivity.selectedText.toString().indexOf("自我"), moreGxActivity.selectedText.toString().indexOf("自我") + 3);
			}
		}
	}

}
