/*
 * Adds the tag 讲义气 with a trailing space to MoreGxActivity's shared selectedText when checked, and
 * removes it when unchecked.
 */
package com.quavinia.control.activity;

import android.widget.CompoundButton;

class TagToggleListener10 implements android.widget.CompoundButton.OnCheckedChangeListener {

	final MoreGxActivity moreGxActivity;
	
	TagToggleListener10(MoreGxActivity moreGxactivity){
		this.moreGxActivity = moreGxactivity;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			moreGxActivity.selectedText.append("讲义气 ");
		} else {
			if (moreGxActivity.selectedText.toString().contains("讲义气 ")) {
				// Removes the first occurrence: 3 characters plus the space, so 4 characters from
				// its index.
				moreGxActivity.selectedText.delete(moreGxActivity.selectedText.toString().indexOf("讲义气"), moreGxActivity.selectedText.toString().indexOf("讲义气") + 4);
			}
		}
	}

}
