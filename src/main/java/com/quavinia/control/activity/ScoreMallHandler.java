/*
 * Applies results from the score mall callbacks on the handler's thread. Code 3 shows progress,
 * and codes 1 and 2 hide it and toast an error. Code 4 follows a goods load by refreshing the
 * score and the list. Code 5 follows a successful total request by closing the exchange dialog,
 * toasting success and refreshing the score.
 */
package com.quavinia.control.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

class ScoreMallHandler extends Handler{
	
	final ScoreMallActivity activity;
	
	ScoreMallHandler(ScoreMallActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg){
		super.handleMessage(msg);
		
		switch(msg.what){
			case 1:
				activity.hideProgress();
				if(activity != null){
					NewToast.makeText(activity, 
							R.drawable.fail, activity.contact, 
							Toast.LENGTH_SHORT).show();
				}
				break;
			case 2:
				activity.hideProgress();
				if(activity != null){
					NewToast.makeText(activity, 
							R.drawable.fail, "获取数据失败，请稍后重试", 
							Toast.LENGTH_SHORT).show();
				}
				break;
			case 3:
				activity.showProgress();
				break;
			case 4:
				activity.hideProgress();
				
				activity.refreshTotalScore();
				
				if(activity.goodsAdapter != null &&
						activity != null &&
						!activity.isFinishing()){
					// The adapter receives the whole goodsList, which the load callback appends to
					// rather than replaces.
					activity.goodsAdapter.setItems(activity.goodsList);
				}
				break;
			case 5:
				activity.hideProgress();
				
				if(activity.exchangeDialog != null){
					activity.exchangeDialog.dismiss();
				}
				
				NewToast.makeText(activity, 
						R.drawable.suc, "提交成功，稍后客服会联系您，请保持电话畅通", 
						Toast.LENGTH_SHORT).show();
				activity.refreshTotalScore();
				break;
		}
	}
}
