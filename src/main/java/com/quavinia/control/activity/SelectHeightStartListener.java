/*
 * Records the chosen lower height bound as its index plus a value. The value is the entry with its
 * unit removed by stripHeightUnit, or an empty string for the "全部" entry, meaning no bound. The
 * position is committed under "height_start", and clearing the selection changes nothing.
 */
package com.quavinia.control.activity;

import android.view.View;
import android.widget.AdapterView;

class SelectHeightStartListener implements AdapterView.OnItemSelectedListener{
	
	final SelectActivity activity;
	
	SelectHeightStartListener(SelectActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view,
			int position, long id) {
		activity.heightStartIndex = position;
		activity.heightStartValue = activity.heightItems[position];
		
		if(activity.heightStartValue.equals("全部")){
			activity.heightStartValue = "";
		}else{
			activity.heightStartValue = activity.stripHeightUnit(activity.heightItems[position]);
		}
		
		activity.prefsEditor.putInt("height_start", position);
		activity.prefsEditor.commit();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}
}
