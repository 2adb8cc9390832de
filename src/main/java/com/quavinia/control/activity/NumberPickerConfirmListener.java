/*
 * Confirm button for the gift-count picker. The picker's current value indexes options, and that
 * entry is stored as giftType and passed, with the stored text, to confirmSend.
 */
package com.quavinia.control.activity;

import android.content.DialogInterface;
import android.widget.NumberPicker;

class NumberPickerConfirmListener implements DialogInterface.OnClickListener {
	final GiftActivity activity;
	final String[] options;
	final NumberPicker picker;
	final String text;
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The picker's value must lie within the bounds of options. For example, value 2 with
		// options {"1","5","10"} selects "10".
		String selected = options[picker.getValue()];
		activity.giftType =  options[picker.getValue()];
		activity.confirmSend(text, options[picker.getValue()]);
	}
	
	NumberPickerConfirmListener(GiftActivity giftActivity, String[] ss, NumberPicker numberpicker, String s) {
		this.activity = giftActivity;
		this.options = ss;
		this.picker = numberpicker;
		this.text = s;
	}
}
