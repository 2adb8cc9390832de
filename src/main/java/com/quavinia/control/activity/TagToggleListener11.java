/*
 * Adds the tag 有责任心 with a trailing space to MoreGxActivity's shared selectedText when checked,
 * and removes it when unchecked.
 */
package com.quavinia.control.activity;

import android.widget.CompoundButton;

class TagToggleListener11 implements android.widget.CompoundButton.OnCheckedChangeListener {

	final MoreGxActivity moreGxActivity;
	
	TagToggleListener11(MoreGxActivity moreGxactivity){
		this.moreGxActivity = moreGxactivity;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			moreGxActivity.selectedText.append("有责任心 ");
		} else {
			if (moreGxActivity.selectedText.toString().contains("有责任心")) {
				// Removes the first occurrence: 4 characters plus the space, so 5 characters from
				// its index.
				moreGxActivity.selectedText.delete(moreGxActivity.selectedText.toString().indexOf("有责任心"), moreGxActivity.selectedText.toString().indexOf("有责任心") + 5);
			}
		}
	}

}
