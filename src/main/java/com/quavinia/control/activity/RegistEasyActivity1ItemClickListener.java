/*
 * Applies a picked age. The label at the clicked position is converted through access$5600 into
 * activity.age, shown in ageText, and then agePopup is dismissed.
 */
package com.quavinia.control.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import java.util.ArrayList;

/** 年龄选择项点击 */
class RegistEasyActivity1ItemClickListener implements OnItemClickListener {

	final RegistEasyActiviy1 activity;
	final ArrayList list;

	RegistEasyActivity1ItemClickListener(RegistEasyActiviy1 activity, ArrayList list) {
		this.activity = activity;
		this.list = list;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View v, int pos, long arg3) {
		// List entries must be Strings, or the cast throws ClassCastException.
		activity.age = RegistEasyActiviy1.access$5600(activity, (String) list.get(pos));
		activity.ageText.setText((CharSequence) list.get(pos));
		activity.agePopup.dismiss();
	}
}
