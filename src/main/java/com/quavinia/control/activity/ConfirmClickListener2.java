/*
 * Dialog confirm handler that reads the gender check box and the two age boxes into SetActivity's
 * text fields. It checks the ages and submits them only when they pass.
 */
package com.quavinia.control.activity;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Toast;

class ConfirmClickListener2 implements DialogInterface.OnClickListener {
	final SetActivity activity;
	
	ConfirmClickListener2(SetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
		if (activity.femaleCheckBox.isChecked()) {
			activity.textValueA = "1";
		} else {
			activity.textValueA = "0";
		}
		
		activity.textValueB = activity.firstEditText.getText().toString().trim();
		activity.textValueC = activity.secondEditText.getText().toString().trim();
		
		// A blank box counts as 0, which skips the lower-bound and upper-bound tests below.
		int min = 0;
		int max = 0;
		
		if (!TextUtils.isEmpty(activity.textValueB)) {
			min = Integer.valueOf(activity.textValueB);
		}
		
		if (!TextUtils.isEmpty(activity.textValueC)) {
			max = Integer.valueOf(activity.textValueC);
		}
		
		// Example: 25 and 30 are submitted; 16 and 30 fail the first test; 30 and 25 fail the
		// third.
		if (min != 0 && min < 18) {
			Toast.makeText(activity, "最小年龄不能低于18岁", Toast.LENGTH_SHORT).show();
		} else if (max != 0 && max > 100) {
			Toast.makeText(activity, "最大年龄不能高于100岁", Toast.LENGTH_SHORT).show();
		} else if (min > max) {
			Toast.makeText(activity, "年龄设置有误", Toast.LENGTH_SHORT).show();
		} else {
			activity.submitFeedback(activity.textValueA, activity.textValueB, activity.textValueC);
		}
	}
	
}
