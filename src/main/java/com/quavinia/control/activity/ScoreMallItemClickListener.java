/*
 * Opens the exchange dialog for the tapped goods entry, looked up in activity.goodsList by the
 * adapter position. An empty or null list, a negative position and a null entry are ignored.
 */
package com.quavinia.control.activity;

import android.view.View;
import android.widget.AdapterView;

import unnamed.GoodsItem;

class ScoreMallItemClickListener implements AdapterView.OnItemClickListener{
	
	final ScoreMallActivity activity;
	
	ScoreMallItemClickListener(ScoreMallActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, 
			int position, long id) {
		if(activity.goodsList == null || 
				activity.goodsList.size() == 0){
			return;
		}
		
		if(position < 0){
			return;
		}
		
		// The position is used directly as the list index, so goodsList must line up with the
		// adapter's rows.
		GoodsItem item = activity.goodsList.get(position);
		if(item == null || activity == null){
			return;
		}
		
		activity.showExchangeDialog(item);
	}
}
