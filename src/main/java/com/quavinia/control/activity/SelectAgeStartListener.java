/*
 * Records the chosen lower age bound as its index plus a value. The value is the entry with its
 * unit removed by stripAgeUnit, or an empty string for the "全部" entry, meaning no bound. The
 * position is committed under "age_start", and clearing the selection keeps the previous values.
 */
package com.quavinia.control.activity;

import android.view.View;
import android.widget.AdapterView;

class SelectAgeStartListener implements AdapterView.OnItemSelectedListener{
	
	final SelectActivity activity;
	
	SelectAgeStartListener(SelectActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view,
			int position, long id) {
		activity.ageStartIndex = position;
		activity.ageStartValue = activity.ageItems[position];
		
		if(activity.ageStartValue.equals("全部")){
			activity.ageStartValue = "";
		}else{
			activity.ageStartValue = activity.stripAgeUnit(activity.ageItems[position]);
		}
		
		activity.prefsEditor.putInt("age_start", position);
		activity.prefsEditor.commit();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}
}
