/*
 * Maps the chosen income entry to a request value. The "无限制" entry becomes an empty string; any
 * other entry becomes the key of incomeList at the same position, so incomeItems and incomeList
 * must share indexing. The position is committed under "money_start".
 */
package com.quavinia.control.activity;

import android.view.View;
import android.widget.AdapterView;

class SelectMoneyListener implements AdapterView.OnItemSelectedListener{
	
	final SelectActivity activity;
	
	SelectMoneyListener(SelectActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		activity.incomeValue = activity.incomeItems[position];
		
		if(activity.incomeValue.equals("无限制")){
			activity.incomeValue = "";
		}else{
			activity.incomeValue = activity.incomeList.get(position).getKey();
		}
		
		activity.prefsEditor.putInt("money_start", position);
		activity.prefsEditor.commit();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {}
}
