/*
 * Applies the love-list codes on the activity side. Code 20 shows the loading view. Codes 17, 18
 * and 19 hide it: 17 shows the results, while 18 and 19 show the same failure toast.
 */
package com.quavinia.control.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

import unnamed.SquareLoveAdapter;

class LoveListHandler extends Handler {

	final LoveListActivity loveListActivity;
	
	LoveListHandler(LoveListActivity loveListactivity){
		this.loveListActivity = loveListactivity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
			case 17:
				loveListActivity.dismissLoading();
				// A null or empty items list leaves the current adapter in place; otherwise a new
				// SquareLoveAdapter replaces it.
				if((loveListActivity.items != null) && (loveListActivity.items.size() != 0)) {
					SquareLoveAdapter adapter = new SquareLoveAdapter(loveListActivity, loveListActivity.items);
					loveListActivity.loveListView.setAdapter(adapter);
				}
				break;
			case 18:
				loveListActivity.dismissLoading();
				NewToast.makeText(loveListActivity, R.drawable.fail, "获取恋爱秀数据失败，稍后重试", Toast.LENGTH_SHORT).show();
				break;
			case 19:
				loveListActivity.dismissLoading();
				NewToast.makeText(loveListActivity, R.drawable.fail, "获取恋爱秀数据失败，稍后重试", Toast.LENGTH_SHORT).show();
				break;
			case 20:
				loveListActivity.showLoading();
				break;
		}

	}
	
}
