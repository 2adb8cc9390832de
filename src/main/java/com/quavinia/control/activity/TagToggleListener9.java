/*
 * Adds the tag 闷骚 with a trailing space to MoreGxActivity's shared selectedText when checked, and
 * removes it when unchecked.
 */
package com.quavinia.control.activity;

import android.widget.CompoundButton;

class TagToggleListener9 implements android.widget.CompoundButton.OnCheckedChangeListener {

	final MoreGxActivity moreGxActivity;
	
	TagToggleListener9(MoreGxActivity moreGxactivity){
		this.moreGxActivity = moreGxactivity;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			moreGxActivity.selectedText.append("闷骚 ");
		} else {
			if (moreGxActivity.selectedText.toString().contains("闷骚 ")) {
				// Removes the first occurrence: 2 characters plus the space, so 3 characters from
				// its index.
				moreGxActivity.selectedText.delete(moreGxActivity.selectedText.toString().indexOf("闷骚"), moreGxActivity.selectedText.toString().indexOf("闷骚") + 3);
			}
		}
	}

}
