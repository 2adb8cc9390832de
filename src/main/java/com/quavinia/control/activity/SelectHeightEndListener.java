/*
 * Records the chosen upper height bound as its index plus a value. The value is the entry with its
 * unit removed by stripHeightUnit, or an empty string for the "全部" entry, meaning no bound. The
 * position is committed to preferences under "height_end".
 */
package com.quavinia.control.activity;

import android.view.View;
import android.widget.AdapterView;

class SelectHeightEndListener implements AdapterView.OnItemSelectedListener{
	
	final SelectActivity activity;
	
	SelectHeightEndListener(SelectActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		activity.heightEndIndex = position;
		activity.heightEndValue = activity.heightItems[position];
		
		if(activity.heightEndValue.equals("全部")){
			activity.heightEndValue = "";
		}else{
			activity.heightEndValue = activity.stripHeightUnit(activity.heightItems[position]);
		}
		
		activity.prefsEditor.putInt("height_end", position);
		activity.prefsEditor.commit();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {}
}
