/*
 * Maps the chosen degree entry to a request value. The "无限制" entry becomes an empty string; any
 * other entry becomes the key of degreeList at the same position, so degreeItems and degreeList
 * must share indexing. The position is committed under "degree".
 */
package com.quavinia.control.activity;

import android.view.View;
import android.widget.AdapterView;

class SelectDegreeListener implements AdapterView.OnItemSelectedListener{
	
	final SelectActivity activity;
	
	SelectDegreeListener(SelectActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view,  int position, long id) {
		activity.degreeValue = activity.degreeItems[position];
		
		if(activity.degreeValue.equals("无限制")){
			activity.degreeValue = "";
		}else{
			activity.degreeValue = activity.degreeList.get(position).getKey();
		}
		
		activity.prefsEditor.putInt("degree", position);
		activity.prefsEditor.commit();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {}
}
