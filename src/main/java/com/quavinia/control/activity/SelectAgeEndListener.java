/*
 * Records the chosen upper age bound as its index plus a value. The value is the entry with its
 * unit removed by stripAgeUnit, or an empty string for the "全部" entry, which means no bound. The
 * position is also committed to preferences under "age_end".
 */
package com.quavinia.control.activity;

import android.view.View;
import android.widget.AdapterView;

class SelectAgeEndListener implements AdapterView.OnItemSelectedListener{
	
	final SelectActivity activity;
	
	SelectAgeEndListener(SelectActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		activity.ageEndIndex = position;
		activity.ageEndValue = activity.ageItems[position];
		
		if(activity.ageEndValue.equals("全部")){
			activity.ageEndValue = "";
		}else{
			activity.ageEndValue = activity.stripAgeUnit(activity.ageItems[position]);
		}
		
		activity.prefsEditor.putInt("age_end", position);
		activity.prefsEditor.commit();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {}
}
